/*
 * A tappable settings row that shows an upper-cased title above a content line and passes taps to
 * an OnAddViewClickListener. The two-argument constructor reads the viewTitle, viewContentText and
 * viewSingleLine attributes and binds the title and description TextViews from the row's layout.
 * It then sizes the row and fills in the content text. The bottom line's visibility comes from
 * viewLineVisible, read in shouldBottomLineBeVisible. When the content text is missing, a "not
 * specified" string is shown, and setEnabled(false) greys the title and blocks clicks.
 */
package no.zentevik.android.ui.common.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import no.zentevik.android.R;
import no.zentevik.android.ui.utils.interfaces.OnAddViewClickListener;

public class AddViewOpenList extends AddPaddingWithLineView
		implements View.OnClickListener {
	TextView tvContentText;
	TextView tvTitle;
	ColorStateList mTitleColors;

	String mTitle;
	String mContentText;
	boolean isSingleLine;
	Context mContext;

	OnAddViewClickListener mOnAddViewClickListener;

	/**
	 * This constructor skips all setup, so tvTitle, tvContentText and mContext stay null and the
	 * setters depend on the two-argument constructor.
	 */
	public AddViewOpenList(Context context) {
		super(context);
	}

	public AddViewOpenList(Context context, AttributeSet attrs) {
		super(context, attrs);

		mContext = context;

		// Attributes must be read before setTitle and setContextText use mTitle and mContentText.
		// initContentText must run before setContextText because it binds tvContentText.
		obtainStyledAttributes(context, attrs);
		setTitle();
		createViewProperties();
		initContentText();
		setContextText(mContentText);

		if (isInEditMode()) {
			setContextText(mContentText);
		}

		setMultiLine();
		setOnClickListener(this);

	}

	@Override
	protected boolean shouldBottomLineBeVisible(Context context, AttributeSet attrs) {
		// viewLineVisible defaults to false, so the line is hidden unless the XML turns it on.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AddViewOpenList);
		boolean isLineVisible = a.getBoolean(R.styleable.AddViewOpenList_viewLineVisible, false);
		a.recycle();

		return isLineVisible;
	}

	private void obtainStyledAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AddViewOpenList);
		mTitle = a.getString(R.styleable.AddViewOpenList_viewTitle);
		mContentText = a.getString(R.styleable.AddViewOpenList_viewContentText);
		// The row is single-line unless viewSingleLine is explicitly false.
		isSingleLine = a.getBoolean(R.styleable.AddViewOpenList_viewSingleLine, true);

		a.recycle();
	}

	private void setMultiLine() {
		tvContentText.setSingleLine(isSingleLine);
	}

	private void initContentText() {
		// Before the row is attached, getRootView returns this view itself, so the lookup searches
		// the row's own inflated layout.
		tvContentText = (TextView) getRootView().findViewById(R.id.description);
	}

	public void setContextText(String contentText) {
		// Null or empty text shows the notSpecified string and leaves mContentText unchanged.
		// Visibility is not touched, so a line hidden by the Spannable overload stays hidden.
		if (contentText == null || contentText.isEmpty()) {
			tvContentText.setText(mContext.getText(R.string.notSpecified));
		} else {
			tvContentText.setVisibility(VISIBLE);
			mContentText = contentText;
			tvContentText.setText(contentText);
		}
	}

	public void setContextText(Spannable spannableContentText) {
		// Unlike the String overload, empty input hides the content line with GONE. mContentText
		// keeps only the plain text, without spans.
		if (spannableContentText == null || spannableContentText.length() == 0) {
			tvContentText.setVisibility(GONE);
		} else {
			tvContentText.setVisibility(VISIBLE);
			mContentText = spannableContentText.toString();
			tvContentText.setText(spannableContentText, TextView.BufferType.SPANNABLE);
		}
	}

	private void setTitle() {
		tvTitle = (TextView) getRootView().findViewById(R.id.title);
		// The layout's original title colors are captured before any greying, so setEnabled(true)
		// can restore them.
		mTitleColors = tvTitle.getTextColors();
		setTitle(mTitle);
	}

	@Override
	public int getContentViewId() {
		return R.layout.fragment_add_view_open_list;
	}

	public void setTitle(String title) {
		// A null title leaves whatever text the layout already holds.
		if (title == null) {
			return;
		}

		tvTitle.setText(title.toUpperCase());
	}

	private void createViewProperties() {
		// The row fills its parent's width and wraps its height. minRowHeight and viewPadding are
		// supplied by the base class.
		setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
		setMinimumHeight(minRowHeight);
		setGravity(Gravity.CENTER_VERTICAL);
		setPadding(viewPadding, 0, viewPadding, 0);
	}

	public void setOnAddViewClickListener(OnAddViewClickListener mOnAddViewClickListener) {
		this.mOnAddViewClickListener = mOnAddViewClickListener;
	}

	@Override
	public void onClick(View view) {
		// A listener is required here: tapping before setOnAddViewClickListener throws
		// NullPointerException. The listener receives the clicked view and its id.
		if (mOnAddViewClickListener == null) {
			throw new NullPointerException("Listener cannot be null. There is no reason for this field to exist without listener");
		}

		mOnAddViewClickListener.onClick(view, view.getId());
	}

	@Override
	public void setEnabled(boolean enabled) {
		if (!enabled) {
			// Disabled state is shown by greying out the title and blocking clicks
			setClickable(false);
			tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.grey));

			super.setEnabled(true);
		} else {
			setClickable(true);
			if (mTitleColors != null) {
				tvTitle.setTextColor(mTitleColors);
			}
			super.setEnabled(enabled);
		}
	}
}
