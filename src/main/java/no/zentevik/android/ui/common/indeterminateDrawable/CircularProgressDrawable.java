package no.zentevik.android.ui.common.indeterminateDrawable;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * Indeterminate spinner: an arc of one colour that turns round the centre of the bounds while it
 * grows and shrinks. It draws only between start and stop, redrawing through its callback.
 */
public class CircularProgressDrawable extends Drawable implements Animatable {

    private static final int ROTATION_DURATION = 2000;
    private static final int SWEEP_DURATION = 600;
    private static final float MIN_SWEEP_ANGLE = 30f;
    private static final float MAX_SWEEP_ANGLE = 270f;

    private final RectF fBounds = new RectF();
    private final Paint mPaint;
    private final float mBorderWidth;

    private ValueAnimator mRotationAnimator;
    private ValueAnimator mSweepAnimator;

    private float mCurrentGlobalAngle;
    private float mCurrentSweepAngle;
    /**
     * Grows by the shrunk length after each shrink, so the next growth starts where the arc is.
     */
    private float mCurrentGlobalAngleOffset;
    private boolean mModeAppearing = true;
    private boolean mRunning;

    /**
     * @param color       colour of the arc
     * @param borderWidth stroke width of the arc in pixels
     */
    public CircularProgressDrawable(int color, float borderWidth) {
        mBorderWidth = borderWidth;

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(borderWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(color);

        setupAnimations();
    }

    private void setupAnimations() {
        mRotationAnimator = ValueAnimator.ofFloat(0f, 360f);
        mRotationAnimator.setInterpolator(new LinearInterpolator());
        mRotationAnimator.setDuration(ROTATION_DURATION);
        mRotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mRotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurrentGlobalAngle = (Float) animation.getAnimatedValue();
                invalidateSelf();
            }
        });

        mSweepAnimator = ValueAnimator.ofFloat(0f, MAX_SWEEP_ANGLE - MIN_SWEEP_ANGLE);
        mSweepAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mSweepAnimator.setDuration(SWEEP_DURATION);
        mSweepAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mSweepAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurrentSweepAngle = (Float) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
        mSweepAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // Each round the arc switches between growing and shrinking.
                mModeAppearing = !mModeAppearing;
                if (mModeAppearing) {
                    mCurrentGlobalAngleOffset = (mCurrentGlobalAngleOffset + MAX_SWEEP_ANGLE - MIN_SWEEP_ANGLE) % 360;
                }
            }
        });
    }

    @Override
    public void draw(Canvas canvas) {
        if (!mRunning) {
            return;
        }

        float startAngle = mCurrentGlobalAngle + mCurrentGlobalAngleOffset;
        float sweepAngle;
        if (mModeAppearing) {
            // The tail stays, the head runs ahead: from MIN_SWEEP_ANGLE to MAX_SWEEP_ANGLE.
            sweepAngle = MIN_SWEEP_ANGLE + mCurrentSweepAngle;
        } else {
            // The head stays, the tail catches up: from MAX_SWEEP_ANGLE back to MIN_SWEEP_ANGLE.
            startAngle += mCurrentSweepAngle;
            sweepAngle = MAX_SWEEP_ANGLE - mCurrentSweepAngle;
        }
        canvas.drawArc(fBounds, startAngle, sweepAngle, false, mPaint);
    }

    /**
     * The arc is the largest circle centred in the bounds, inset by half the stroke so the stroke
     * stays inside.
     */
    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        float size = Math.min(bounds.width(), bounds.height());
        float left = bounds.left + (bounds.width() - size) / 2f;
        float top = bounds.top + (bounds.height() - size) / 2f;
        fBounds.left = left + mBorderWidth / 2f + .5f;
        fBounds.right = left + size - mBorderWidth / 2f - .5f;
        fBounds.top = top + mBorderWidth / 2f + .5f;
        fBounds.bottom = top + size - mBorderWidth / 2f - .5f;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public void start() {
        if (isRunning()) {
            return;
        }
        mRunning = true;
        mRotationAnimator.start();
        mSweepAnimator.start();
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (!isRunning()) {
            return;
        }
        mRunning = false;
        mRotationAnimator.cancel();
        mSweepAnimator.cancel();
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }
}
