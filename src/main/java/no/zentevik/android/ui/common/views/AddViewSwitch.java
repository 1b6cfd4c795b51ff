/*
 * A settings row with an upper-cased title and a SwitchCompat. Tapping anywhere on the row flips
 * the switch and then notifies an optional OnAddViewClickListener. Title text, title color and
 * switch color come from XML attributes, with theme colors as fallbacks. setEnabled greys the
 * title and disables the switch, and re-enabling restores the stored title color.
 */
package no.zentevik.android.ui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import no.zentevik.android.R;
import no.zentevik.android.ui.utils.interfaces.OnAddViewClickListener;

public class AddViewSwitch extends AddPaddingWithLineView
		implements View.OnClickListener {

	private TextView tvTitle;
	private String mTitle;

	protected OnAddViewClickListener mOnAddViewClickListener;
	/**
	 * mSwitch is protected so AddViewOverdueSwitch can read it and attach its own checked-change
	 * listener.
	 */
	protected SwitchCompat mSwitch;

	private int mSwitchAccentColor;
	private int mTextColor;

	public AddViewSwitch(Context context) {
		super(context);
	}

	public AddViewSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);

		obtainStyledAttributes(context, attrs);
		setTitle();
		initSwitch();

		setOnClickListener(this);
	}

	@Override
	protected boolean shouldBottomLineBeVisible(Context context, AttributeSet attrs) {
		// Line visibility is read from viewLineVisible in the AddViewEditable styleable and
		// defaults to false.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AddViewEditable);
		boolean isLineVisible = a.getBoolean(R.styleable.AddViewEditable_viewLineVisible, false);
		a.recycle();

		return isLineVisible;
	}

	private void obtainStyledAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AddViewSwitch);
		mTitle = a.getString(R.styleable.AddViewSwitch_viewTitle);

		TypedValue typedValue = new TypedValue();
		// Each theme lookup supplies a fallback color, which is 0 if unresolved. The
		// viewSwitchColor and viewTitleColor attributes override these fallbacks when present.
		TypedArray aa = context.obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorAccent});

		int defaultColor = aa.getColor(0, 0);
		aa.recycle();
		mSwitchAccentColor = a.getColor(R.styleable.AddViewSwitch_viewSwitchColor, defaultColor);

		aa = context.obtainStyledAttributes(typedValue.data, new int[]{android.R.attr.textColorPrimary});

		defaultColor = aa.getColor(0, 0);
		aa.recycle();
		mTextColor = a.getColor(R.styleable.AddViewSwitch_viewTitleColor, defaultColor);

		a.recycle();
	}

	private void setTitle() {
		tvTitle = (TextView) findViewById(R.id.title);
		// The color is applied even when the title is null, in which case the layout's own text is
		// kept.
		tvTitle.setTextColor(mTextColor);
		setTitle(mTitle);
	}

	@Override
	public int getContentViewId() {
		return R.layout.fragment_add_view_switch;
	}

	public void setTitle(String title) {
		if (title == null) {
			return;
		}

		tvTitle.setText(title.toUpperCase());
	}

	private void initSwitch() {
		mSwitch = (SwitchCompat) findViewById(R.id.add_switch);
	}


	public void setOnAddViewClickListener(OnAddViewClickListener onAddViewClickListener) {
		this.mOnAddViewClickListener = onAddViewClickListener;
	}

	@Override
	public void onClick(View view) {
		// The switch is flipped first, so the listener sees the new state through isChecked.
		mSwitch.setChecked(!mSwitch.isChecked());

		// Unlike AddViewOpenList, a missing listener is allowed here.
		if (mOnAddViewClickListener == null) {
			return;
		}

		mOnAddViewClickListener.onClick(view, view.getId());
	}

	public boolean isChecked() {
		return mSwitch.isChecked();
	}

	public void setChecked(boolean value) {
		// This fires the switch's OnCheckedChangeListener, which in AddViewOverdueSwitch resizes
		// the container.
		mSwitch.setChecked(value);
	}

	@Override
	public void setEnabled(boolean enabled) {
		if (!enabled) {
			// Disabled state is shown by greying out the title and blocking clicks
			setClickable(false);
			tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.grey));
			mSwitch.setEnabled(false);
			super.setEnabled(false);
		} else {
			setClickable(true);
			// Re-enabling restores the title color resolved from attributes at construction.
			tvTitle.setTextColor(mTextColor);
			mSwitch.setEnabled(true);
			super.setEnabled(enabled);
		}
	}
}
