/*
 * Builds a one-line row with an uppercased, colored title and a right arrow that callers can show
 * or hide. The attribute constructor reads the title and its color from the AddViewSwitch
 * styleable, while the bottom line is read from the PreviewOneLineView styleable. Only the
 * attribute constructor finds the title view, so setTitle(String) and changeTextViewColor need
 * that constructor to have run.
 */
package no.zentevik.android.ui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import no.zentevik.android.R;

public class PreviewOneLineView extends AddPaddingWithLineView {

    private ImageView rightArrowImageView;

    private TextView tvTitle;
    private String mTitle;
    private int mTextColor;


    public PreviewOneLineView(Context context) {
        super(context);

    }

    public PreviewOneLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs);
        setTitle();
    }

    @Override
    protected boolean shouldBottomLineBeVisible(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PreviewOneLineView);
        boolean shouldBottomLineBeVisible = attributes.getBoolean(R.styleable.PreviewOneLineView_viewLineVisible, false);
        attributes.recycle();
        return shouldBottomLineBeVisible;

    }

    /**
     * Finds the arrow again on every call. Passing false uses GONE, so the row reclaims the
     * arrow's width.
     */
    public void setRightArrowVisibilty(boolean visibility) {
        rightArrowImageView = (ImageView) findViewById(R.id.right_arrow_imageView);
        if(visibility) {
            rightArrowImageView.setVisibility(View.VISIBLE);
        } else {
            rightArrowImageView.setVisibility(View.GONE);
        }
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AddViewSwitch);
        mTitle = attributes.getString(R.styleable.AddViewSwitch_viewTitle);
        TypedValue typedValue = new TypedValue();
        // The theme's textColorPrimary is the fallback when AddViewSwitch_viewTitleColor is
        // absent.
        TypedArray themeTextColors = context.obtainStyledAttributes(typedValue.data, new int[] { android.R.attr.textColorPrimary });
        // If the theme has no textColorPrimary, the fallback is 0, a fully transparent color.
        int defaultTextColor = themeTextColors.getColor(0, 0);
        themeTextColors.recycle();
        mTextColor = attributes.getColor(R.styleable.AddViewSwitch_viewTitleColor, defaultTextColor);
        attributes.recycle();
    }




    private void setTitle() {
        tvTitle = (TextView) getRootView().findViewById(R.id.title);
        tvTitle.setTextColor(mTextColor);
        // Calls the overridable setTitle(String), so a subclass override runs here, during
        // construction.
        setTitle(mTitle);
    }

    /**
     * Null is ignored and keeps the current text; anything else is shown uppercased, so "Home"
     * becomes "HOME".
     */
    public void setTitle(String text) {
        if(text == null) {
            return;
        }
        tvTitle.setText(text.toUpperCase());
    }

    /**
     * Also stores the color, so mTextColor stays in step with what the title shows.
     */
    protected void changeTextViewColor( int color) {
        mTextColor = color;
        tvTitle.setTextColor(mTextColor);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_preview_one_line;
    }
}
