/*
 * Shows an indeterminate circular progress indicator by hosting a CircularProgressDrawable inside
 * a plain View. The constructor resolves a color and builds the drawable, and the view's lifecycle
 * callbacks then drive it: attaching or becoming visible starts its animation, and detaching or
 * becoming hidden stops it. Size changes set its bounds, and draw() paints it over the view.
 * Setting this view as the drawable's callback, together with verifyDrawable, lets the drawable's
 * invalidations redraw this view.
 */
package no.zentevik.android.ui.common.indeterminateDrawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import no.zentevik.android.R;
import no.zentevik.android.utils.ScreenUtils;

public class MaterialProgressBar extends View{

    private static final int PROGRESS_BAR_THICKNESS = 4;

    private CircularProgressDrawable mDrawable;

    public MaterialProgressBar(Context context) {
        this(context, null);
    }

    public MaterialProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        boolean resolved = theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);
        // The theme's colorPrimary is used only when it resolves to a color int; any other value
        // type, or a missing attribute, falls back to the app's colorPrimary color resource.
        int color = (resolved && typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT)
                ? typedValue.data : ContextCompat.getColor(context, R.color.colorPrimary);

        mDrawable = new CircularProgressDrawable(color,
                ScreenUtils.convertPixelsToDp(PROGRESS_BAR_THICKNESS, context));
        mDrawable.setCallback(this);

        if (getVisibility() == VISIBLE) {
            mDrawable.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            mDrawable.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mDrawable.stop();
        super.onDetachedFromWindow();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        mDrawable.draw(canvas);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // onVisibilityChanged can run from the View super constructor before mDrawable is
        // assigned, so the null check is needed.
        if (mDrawable != null) {
            if (visibility == VISIBLE) {
                mDrawable.start();
            } else {
                mDrawable.stop();
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mDrawable.setBounds(0, 0, w, h);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == mDrawable || super.verifyDrawable(who);
    }
}
