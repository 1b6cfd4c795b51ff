/*
 * Heading row that reads viewTitle and viewLineVisible from the AddViewOpenList styleable, the
 * same one the open-list rows use, and shows the title upper-cased in
 * fragment_add_view_group_title.
 */
package no.zentevik.android.ui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import no.zentevik.android.R;

/**
 * Upper-cased heading of a group of rows. The rows of the group are the siblings that follow it.
 */
public class AddViewGroupTitle extends AddPaddingWithLineView {

	private TextView tvTitle;

	private String mTitle;

	public AddViewGroupTitle(Context context) {
		super(context);
	}

	public AddViewGroupTitle(Context context, AttributeSet attrs) {
		super(context, attrs);

		obtainStyledAttributes(context, attrs);
		tvTitle = (TextView) findViewById(R.id.title);
		setTitle(mTitle);
	}

	@Override
	protected boolean shouldBottomLineBeVisible(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AddViewOpenList);
		// The default is false, so a heading draws its line only when the XML sets
		// viewLineVisible.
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
		return R.layout.fragment_add_view_group_title;
	}

	private void setTitle(String title) {
		// A heading with no viewTitle keeps whatever text the layout gives the title view.
		if (title == null) {
			return;
		}

		tvTitle.setText(title.toUpperCase());
	}
}
