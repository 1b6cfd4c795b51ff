/*
 * Row with a title and a free-text field. The attribute constructor reads viewTitle from the
 * AddViewEditable styleable, then finds the title and edit views, and only then calls setTitle,
 * which needs both the text and the view. viewLineVisible defaults to false, so the line under the
 * row appears only when the XML asks for it.
 */
package no.zentevik.android.ui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import no.zentevik.android.R;

/**
 * Row with an upper-cased title and a free-text field.
 */
public class AddViewEditable extends AddPaddingWithLineView {

	private TextView tvTitle;
	private EditText etContent;

	private String mTitle;

	public AddViewEditable(Context context) {
		super(context);
	}

	public AddViewEditable(Context context, AttributeSet attrs) {
		super(context, attrs);

		obtainStyledAttributes(context, attrs);
		initViews();
		// A missing viewTitle leaves whatever text the layout gives the title view.
		setTitle(mTitle);
	}

	@Override
	protected boolean shouldBottomLineBeVisible(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AddViewEditable);
		boolean isLineVisible = a.getBoolean(R.styleable.AddViewEditable_viewLineVisible, false);
		a.recycle();

		return isLineVisible;
	}

	private void obtainStyledAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AddViewEditable);
		mTitle = a.getString(R.styleable.AddViewEditable_viewTitle);
		a.recycle();
	}

	private void initViews() {
		tvTitle = (TextView) findViewById(R.id.title);
		etContent = (EditText) findViewById(R.id.edit_text);
	}

	@Override
	public int getContentViewId() {
		return R.layout.fragment_add_view_editable;
	}

	private void setTitle(String title) {
		if (title == null) {
			return;
		}

		// For example, "Place" is shown as "PLACE", upper-cased with the default locale.
		tvTitle.setText(title.toUpperCase());
	}

	/**
	 * The field takes typing only while the row is enabled.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// View.setEnabled does not reach child views, so the edit field has to be enabled or
		// disabled here as well.
		etContent.setEnabled(enabled);
	}

	/**
	 * Null empties the field.
	 */
	public void setContextText(String contentText) {
		etContent.setText(contentText == null ? "" : contentText);
	}

	/**
	 * The typed text, empty (not null) when nothing was typed.
	 */
	public String getContentText() {
		return etContent.getText().toString();
	}
}
