package no.zentevik.android.ui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import no.zentevik.android.R;

/**
 * Row with an upper-cased title and a group of options of which one can be checked. The options
 * are the RadioButtons written inside this view in the layout XML; they are moved into the group
 * in their XML order, and an option's index is its place in that order.
 */
public class AddViewCheckGroup extends AddPaddingWithLineView {

	private TextView tvTitle;
	private RadioGroup mCheckGroup;

	private String mTitle;

	public AddViewCheckGroup(Context context) {
		super(context);
	}

	public AddViewCheckGroup(Context context, AttributeSet attrs) {
		super(context, attrs);

		obtainStyledAttributes(context, attrs);
		tvTitle = (TextView) findViewById(R.id.title);
		mCheckGroup = (RadioGroup) findViewById(R.id.check_group);
		setTitle(mTitle);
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

	@Override
	public int getContentViewId() {
		return R.layout.fragment_add_view_check_group;
	}

	/**
	 * The XML children are added after the content and the line, so the options are moved from
	 * here into the group above the line.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		List<RadioButton> options = new ArrayList<>();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof RadioButton) {
				options.add((RadioButton) child);
			}
		}
		for (RadioButton option : options) {
			removeView(option);
			// RadioGroup checks by id, so an option without one gets one.
			if (option.getId() == View.NO_ID) {
				option.setId(View.generateViewId());
			}
			mCheckGroup.addView(option);
		}
	}

	/**
	 * A null title keeps whatever text the title view already has.
	 */
	public void setTitle(String title) {
		if (title == null) {
			return;
		}

		tvTitle.setText(title.toUpperCase());
	}

	/**
	 * Index of the checked option, or -1 while none is checked.
	 */
	public int getSelectedOption() {
		View checked = mCheckGroup.findViewById(mCheckGroup.getCheckedRadioButtonId());
		if (checked == null) {
			return -1;
		}
		return mCheckGroup.indexOfChild(checked);
	}

	/**
	 * Checks the option at this index. An index outside the options changes nothing.
	 */
	public void setSelectedOption(int index) {
		if (index < 0 || index >= mCheckGroup.getChildCount()) {
			return;
		}
		mCheckGroup.check(mCheckGroup.getChildAt(index).getId());
	}
}
