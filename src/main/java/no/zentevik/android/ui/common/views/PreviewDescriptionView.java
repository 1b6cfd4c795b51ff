/*
 * Builds a settings-style row with an uppercased title, an optional description and an arrow icon,
 * set up from XML attributes of the PreviewSimpleView styleable. The attribute constructor first
 * reads every attribute into fields. It then pushes those values into the child views found by id,
 * and finally sets its own layout params, minimum height and horizontal padding. The one-argument
 * constructor skips all of this, so only setDescription(String) can fill that row later, finding
 * the description view lazily.
 */
package no.zentevik.android.ui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import no.zentevik.android.R;

public class PreviewDescriptionView extends AddPaddingWithLineView {


    TextView tvTitle;
    String mTitle;

    TextView tvContentText;
    String mContentText;

    ImageView ivArrow;
    Boolean isArrow;


    public PreviewDescriptionView(Context context) {
        super(context);
    }

    public PreviewDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before the three setters below, because they read mTitle, mContentText and
        // isArrow rather than the attributes.
        obtainStyledAttributes(context, attrs);
        setTitle();
        setDescription();
        setArrow();
        createViewProperties(context);
    }

    @Override
    protected boolean shouldBottomLineBeVisible(Context context, AttributeSet attrs) {
        // This reuses the PreviewSimpleView attribute set, so XML for this view takes the same
        // attributes and indices. A missing PreviewSimpleView_viewLineVisible means no bottom line.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PreviewSimpleView);
        boolean shouldBottomLineBeVisible = attributes.getBoolean(R.styleable.PreviewSimpleView_viewLineVisible, false);
        attributes.recycle();
        return shouldBottomLineBeVisible;

    }

    /**
     * A missing or empty viewDescription leaves the description text as inflated and tvContentText
     * null.
     */
    private void setDescription() {
        if (mContentText == null || mContentText.equals("")) {
            //nothing
        } else {
            tvContentText = (TextView) findViewById(R.id.description);
            tvContentText.setText(mContentText);
        }
    }

    /**
     * Null or empty input is ignored, so this cannot clear a description. If the description view
     * cannot be found, the text is kept in mContentText but not shown.
     */
    public void setDescription(String text) {
        if (text == null || text.isEmpty()) {
            //nothing
        } else {
            mContentText = text;
            if (tvContentText == null) {
                tvContentText = (TextView) findViewById(R.id.description);
            }
            if (tvContentText == null) {
                return;
            }
            tvContentText.setText(mContentText);
        }
    }

    /**
     * Here the arrow defaults to hidden: unless viewArrowVisible is true, the icon is set GONE,
     * which also removes its space from the row.
     */
    private void setArrow() {
        if (isArrow) {
            //nothing
        } else {
            ivArrow = (ImageView) findViewById(R.id.icon);
            ivArrow.setVisibility(View.GONE);
        }
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PreviewSimpleView);
        mTitle = attributes.getString(R.styleable.PreviewSimpleView_viewTitle);
        mContentText = attributes.getString(R.styleable.PreviewSimpleView_viewDescription);
        isArrow = attributes.getBoolean(R.styleable.PreviewSimpleView_viewArrowVisible, false);
        attributes.recycle();
    }

    /**
     * Uppercases the attribute title, so "Notes" shows as "NOTES". The title is searched from
     * getRootView(), while description and icon use findViewById.
     */
    private void setTitle() {
        tvTitle = (TextView) getRootView().findViewById(R.id.title);
        if (mTitle != null) {
            mTitle = mTitle.toUpperCase();
        }
        tvTitle.setText(mTitle);
    }

    private void createViewProperties(Context context) {
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        setMinimumHeight(minRowHeight);
        setGravity(Gravity.CENTER_VERTICAL);
        this.setPadding(viewPadding, 0, viewPadding, 0);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_preview_description;
    }


}
