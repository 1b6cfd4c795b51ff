/*
 * Builds a vertical row container whose content comes from a subclass layout, with an optional
 * thin colored line underneath. The two-argument constructor runs init, which reads the dimensions
 * first because createViewProperties and addContent use them. It then adds the padded content
 * block and finally the line, so the line sits below the content. Subclasses choose the content
 * layout and whether the line exists, and clearLine and showLine then toggle its visibility.
 */
package no.zentevik.android.ui.common.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import no.zentevik.android.R;

public abstract class AddPaddingWithLineView extends LinearLayout {

    ViewGroup mContent;
    int mContentViewId;

    int viewPadding;
    int contentPadding;
    int lineHeight;
    int minRowHeight;

    ImageView line;


    public AddPaddingWithLineView(Context context) {
        super(context);
    }

    public AddPaddingWithLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        initDimensions(context);

        createViewProperties(context);
        addContent(context, attrs);
        addLine(context, attrs);
    }

    private void initDimensions(Context context) {
        minRowHeight = (int) context.getResources().getDimension(R.dimen.margin_huge);
        contentPadding = (int) context.getResources().getDimension(R.dimen.margin_normal);
        viewPadding = (int) context.getResources().getDimension(R.dimen.margin_giant);
        lineHeight = (int) getContext().getResources().getDimension(R.dimen.margin_micro);

        // Below a density of 1.5, for example at 1.0, lineHeight comes from margin_tiny instead of
        // margin_micro; the int casts truncate the pixel values toward zero.
        if (getContext().getResources().getDisplayMetrics().density < 1.5) {
            lineHeight = (int) getContext().getResources().getDimension(R.dimen.margin_tiny);
        }
    }

    private void createViewProperties(Context context) {
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only horizontal padding is set here; vertical spacing comes from the content block's own
        // padding.
        setPadding(viewPadding, 0, viewPadding, 0);
        setMinimumHeight((int) context.getResources().getDimension(R.dimen.list_row_height));
    }

    private void addContent(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mContent = new RelativeLayout(context, attrs);
        // getContentPadding() gives the left, top and bottom padding, and the right is 0. An override
        // changes all three.
        mContent.setPadding(getContentPadding(), getContentPadding(), 0, getContentPadding());
        // getContentViewId and getContentPadding run while this superclass constructor is still
        // executing, before a subclass's field initializers, so overrides must not depend on
        // subclass instance fields.
        mContentViewId = getContentViewId();
        inflater.inflate(mContentViewId, mContent);
        addView(mContent);
    }

    protected int getContentPadding(){
        return contentPadding;
    }

    private void addLine(Context context, AttributeSet attrs) {
        // When the subclass declines the line, line stays null and both clearLine and showLine do
        // nothing.
        if (!shouldBottomLineBeVisible(context, attrs)) return;
        line = new ImageView(getContext());
        // The line's height comes only from its minimum height, because its layout height is
        // WRAP_CONTENT and an ImageView with no image has no content size.
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        line.setLayoutParams(lineParams);
        line.setMinimumHeight(lineHeight);
        int lineColor = ContextCompat.getColor(getContext(), R.color.primary_text_color);
        line.setBackgroundColor(lineColor);
        addView(line);
    }

    protected abstract boolean shouldBottomLineBeVisible(Context context, AttributeSet attrs);

    public abstract int getContentViewId();

    public void clearLine(){
        if (line == null) return;
        // Both toggles return early when the line is already in the requested state, which skips a
        // redundant setVisibility call.
        if (line.getVisibility() == GONE) return;
        line.setVisibility(GONE);
    }
    public void showLine(){
        if (line == null) return;
        if (line.getVisibility() == VISIBLE) return;
        line.setVisibility(VISIBLE);
    }
}
