/*
 * Builds a row with an uppercased title, an optional description and an arrow icon shown by
 * default, set up from the PreviewSimpleView styleable. The attribute constructor reads the
 * attributes into fields and applies them to child views. It then sets full width, content height,
 * minRowHeight and horizontal viewPadding. All child lookups go through getRootView(), which is
 * this view itself before it is added to a parent.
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

public class PreviewSimpleView extends AddPaddingWithLineView {


    TextView tvTitle;
    String mTitle;

    TextView tvContentText;
    String mContentText;

    ImageView ivArrow;
    Boolean isArrow;



    public PreviewSimpleView(Context context) {
        super(context);
    }

    public PreviewSimpleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs);
        // Runs after obtainStyledAttributes because these setters read the fields it fills.
        setTitle();
        setDescription();
        setArrow();
        createViewProperties(context);
    }

    @Override
    protected boolean shouldBottomLineBeVisible(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PreviewSimpleView);
        boolean shouldBottomLineBeVisible = attributes.getBoolean(R.styleable.PreviewSimpleView_viewLineVisible, false);
        attributes.recycle();
        return shouldBottomLineBeVisible;

    }

    private void setDescription() {
        if (mContentText == null || mContentText.equals("")) {
            //nothing
        } else {
            tvContentText = (TextView) getRootView().findViewById(R.id.description);
            tvContentText.setText(mContentText);
        }
    }

    /**
     * Null or empty text is ignored. When no description attribute was given, tvContentText is
     * still null and is found now. If the row is already attached, getRootView() starts the search
     * at the top of the hierarchy and returns the first view with that id found there.
     */
    public void setDescription(String text) {
        if (text == null || text.isEmpty()) {
            //nothing
        } else {
            mContentText = text;
            if (tvContentText == null) {
                tvContentText = (TextView) getRootView().findViewById(R.id.description);
            }
            if (tvContentText == null) {
                return;
            }
            tvContentText.setText(mContentText);
        }
    }

    /**
     * Here the arrow defaults to visible; only viewArrowVisible set to false hides the icon with
     * GONE.
     */
    private void setArrow() {
        if(isArrow) {
            //nothing
        } else {
            ivArrow = (ImageView) getRootView().findViewById(R.id.icon);
            ivArrow.setVisibility(View.GONE);
        }
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PreviewSimpleView);
        mTitle = attributes.getString(R.styleable.PreviewSimpleView_viewTitle);
        mContentText = attributes.getString(R.styleable.PreviewSimpleView_viewDescription);
        isArrow = attributes.getBoolean(R.styleable.PreviewSimpleView_viewArrowVisible, true);
        attributes.recycle();
    }

    private void setTitle() {
        tvTitle = (TextView) getRootView().findViewById(R.id.title);
        setTitle(mTitle);
    }

    /**
     * Null keeps the current title; anything else is shown uppercased, so "Profile" displays as
     * "PROFILE".
     */
    public void setTitle(String text) {
        if(text == null) {
            return;
        }
        tvTitle.setText(text.toUpperCase());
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
        return R.layout.fragment_add_view_open_list;
    }
}
