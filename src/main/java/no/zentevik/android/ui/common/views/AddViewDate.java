package no.zentevik.android.ui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import no.zentevik.android.R;

/**
 * Row with an upper-cased title and a date and time. Tapping the row opens BottomSheetDateFragment,
 * which writes the picked time back through setDate.
 */
public class AddViewDate extends AddPaddingWithLineView implements View.OnClickListener {

	private TextView tvTitle;
	private TextView tvDate;

	private String mTitle;

	/**
	 * Milliseconds since the epoch, or 0 while no date is set.
	 */
	private long mDate;

	public AddViewDate(Context context) {
		super(context);
	}

	public AddViewDate(Context context, AttributeSet attrs) {
		super(context, attrs);

		obtainStyledAttributes(context, attrs);
		tvTitle = (TextView) findViewById(R.id.title);
		tvDate = (TextView) findViewById(R.id.description);
		setTitle(mTitle);
		setDate(0);

		setOnClickListener(this);
	}

	@Override
	protected boolean shouldBottomLineBeVisible(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AddViewOpenList);
		boolean isLineVisible = a.getBoolean(R.styleable.AddViewOpenList_viewLineVisible, false);
		a.recycle();

		return isLineVisible;
	}

	private void obtainStyledAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AddViewOpenList);
		mTitle = a.getString(R.styleable.AddViewOpenList_viewTitle);
		a.recycle();
	}

	/**
	 * Shares the open-list row layout: a title and one content line.
	 */
	@Override
	public int getContentViewId() {
		return R.layout.fragment_add_view_open_list;
	}

	private void setTitle(String title) {
		if (title == null) {
			return;
		}

		tvTitle.setText(title.toUpperCase());
	}

	/**
	 * A value of 0 or below (the controllers pass Long.MIN_VALUE for "no date") clears the date,
	 * so getDate returns 0 and the row shows the "not specified" text.
	 */
	public void setDate(long date) {
		if (date <= 0) {
			mDate = 0;
			tvDate.setText(R.string.notSpecified);
			return;
		}

		mDate = date;
		// Same form as the previews: month abbreviation, day, year, two spaces, 24-hour time.
		SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy  HH:mm");
		tvDate.setText(sdf.format(new Date(date)));
	}

	public long getDate() {
		return mDate;
	}

	/**
	 * The sheet starts at the shown date, or at the current time while none is set. The host
	 * must be an AppCompatActivity, whose support fragment manager shows the sheet.
	 */
	@Override
	public void onClick(View view) {
		BottomSheetDateFragment dateFragment = new BottomSheetDateFragment();
		dateFragment.setAddViewDate(this);
		dateFragment.setDate(mDate != 0 ? mDate : System.currentTimeMillis());
		dateFragment.show(((AppCompatActivity) getContext()).getSupportFragmentManager(),
				BottomSheetDateFragment.class.getSimpleName());
	}
}
