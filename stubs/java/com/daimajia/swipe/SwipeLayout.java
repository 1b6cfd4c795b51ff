/*
 * Stand-in for com.daimajia.swipe.SwipeLayout (AndroidSwipeLayout 1.2.0, served only from JCenter,
 * not here). A small working replacement written from the app's calls: the last child is the
 * surface, and the drag views (added with addDrag, or taken from the other children by their
 * layout_gravity) lie behind it. A horizontal drag or fling on the surface moves it aside to show
 * the drag view of that edge.
 */
package com.daimajia.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SwipeLayout extends FrameLayout {

    public enum DragEdge {
        Left,
        Right
    }

    /**
     * LayDown: the drag view stays in place and the surface slides off it. PullOut: the drag view
     * moves in together with the surface.
     */
    public enum ShowMode {
        LayDown,
        PullOut
    }

    public enum Status {
        Middle,
        Open,
        Close
    }

    /**
     * Called on the thread that drives the layout. onStartOpen comes when a drag or open() starts
     * moving towards open; onOpen and onClose come when the surface has settled.
     */
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private static final int SETTLE_DURATION = 200;

    private final Map<DragEdge, View> mDragEdges = new LinkedHashMap<>();
    private final List<SwipeListener> mSwipeListeners = new ArrayList<>();

    private ShowMode mShowMode = ShowMode.PullOut;
    private boolean mSwipeEnabled = true;

    private DragEdge mCurrentDragEdge;
    /**
     * Horizontal offset of the surface: positive shows the left drag view, negative the right one.
     */
    private float mOffset;
    private boolean mOpen;

    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private float mDownX;
    private float mDownY;
    private float mDownOffset;
    private boolean mDragging;
    private VelocityTracker mVelocityTracker;
    private ValueAnimator mAnimator;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    /**
     * Makes child the drag view of the given edge. The child must already be in this layout.
     */
    public void addDrag(DragEdge dragEdge, View child) {
        mDragEdges.put(dragEdge, child);
        requestLayout();
    }

    public void setShowMode(ShowMode mode) {
        mShowMode = mode;
        applyOffset();
    }

    public void setSwipeEnabled(boolean enabled) {
        mSwipeEnabled = enabled;
    }

    public void addSwipeListener(SwipeListener listener) {
        mSwipeListeners.add(listener);
    }

    public Status getOpenStatus() {
        if (mOffset == 0) {
            return Status.Close;
        }
        if (mOffset == openOffset(mCurrentDragEdge)) {
            return Status.Open;
        }
        return Status.Middle;
    }

    private View getSurfaceView() {
        if (getChildCount() == 0) {
            return null;
        }
        return getChildAt(getChildCount() - 1);
    }

    public void open() {
        open(true);
    }

    public void open(boolean smooth) {
        if (mCurrentDragEdge == null) {
            mCurrentDragEdge = firstDragEdge();
        }
        if (mCurrentDragEdge == null) {
            return;
        }
        if (!mOpen) {
            for (SwipeListener listener : new ArrayList<>(mSwipeListeners)) {
                listener.onStartOpen(this);
            }
        }
        settle(true, smooth);
    }

    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        settle(false, smooth);
    }

    /* Layout */

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int height = bottom - top;
        int width = right - left;
        for (Map.Entry<DragEdge, View> entry : getDragEdges().entrySet()) {
            View child = entry.getValue();
            int childWidth = child.getMeasuredWidth();
            if (entry.getKey() == DragEdge.Left) {
                child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + childWidth,
                        height - getPaddingBottom());
            } else {
                child.layout(width - getPaddingRight() - childWidth, getPaddingTop(),
                        width - getPaddingRight(), height - getPaddingBottom());
            }
        }
        // A state set before the first layout (open(false) while binding) is applied here, once
        // the drag views have their sizes.
        if (!mDragging && (mAnimator == null || !mAnimator.isRunning())) {
            mOffset = mOpen ? openOffset(mCurrentDragEdge) : 0;
        }
        applyOffset();
    }

    /**
     * The edges given with addDrag, or else every child but the surface, on the left or right by
     * its layout_gravity (right when none is set).
     */
    private Map<DragEdge, View> getDragEdges() {
        if (!mDragEdges.isEmpty()) {
            return mDragEdges;
        }
        Map<DragEdge, View> edges = new LinkedHashMap<>();
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
            int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection())
                    & Gravity.HORIZONTAL_GRAVITY_MASK;
            edges.put(horizontal == Gravity.LEFT ? DragEdge.Left : DragEdge.Right, child);
        }
        return edges;
    }

    private DragEdge firstDragEdge() {
        Map<DragEdge, View> edges = getDragEdges();
        return edges.isEmpty() ? null : edges.keySet().iterator().next();
    }

    private float openOffset(DragEdge edge) {
        if (edge == null) {
            return 0;
        }
        View dragView = getDragEdges().get(edge);
        if (dragView == null) {
            return 0;
        }
        int width = dragView.getWidth() > 0 ? dragView.getWidth() : dragView.getMeasuredWidth();
        return edge == DragEdge.Left ? width : -width;
    }

    private void setOffset(float offset) {
        mOffset = offset;
        applyOffset();
    }

    private void applyOffset() {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        surface.setTranslationX(mOffset);
        for (Map.Entry<DragEdge, View> entry : getDragEdges().entrySet()) {
            View dragView = entry.getValue();
            if (dragView == surface) {
                continue;
            }
            if (mShowMode == ShowMode.PullOut) {
                float hidden = entry.getKey() == DragEdge.Left ? -dragView.getWidth() : dragView.getWidth();
                dragView.setTranslationX(hidden + (entry.getKey() == mCurrentDragEdge ? mOffset : 0));
            } else {
                dragView.setTranslationX(0);
            }
            // Only the drag view of the current edge is shown, so a hidden one cannot take taps.
            dragView.setVisibility(entry.getKey() == mCurrentDragEdge && mOffset != 0 ? VISIBLE : INVISIBLE);
        }
    }

    /* Settling */

    private void settle(final boolean open, boolean smooth) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        final float target = open ? openOffset(mCurrentDragEdge) : 0;
        mOpen = open;
        if (!smooth || mOffset == target || getWidth() == 0) {
            setOffset(target);
            dispatchSettled(open);
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(SETTLE_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    dispatchSettled(open);
                }
            }
        });
        mAnimator.start();
    }

    private void dispatchSettled(boolean open) {
        for (SwipeListener listener : new ArrayList<>(mSwipeListeners)) {
            if (open) {
                listener.onOpen(this);
            } else {
                listener.onClose(this);
            }
        }
    }

    /* Touch */

    private boolean canSwipe() {
        return mSwipeEnabled && getSurfaceView() != null && !getDragEdges().isEmpty();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canSwipe()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev);
                return checkStartDrag(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endGesture();
                return false;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canSwipe()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                super.onTouchEvent(ev);
                // Kept so the moves that may turn into a drag come here.
                return true;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev);
                if (!mDragging && checkStartDrag(ev)) {
                    // The press that super started is no longer a click.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging) {
                    drag(ev);
                    return true;
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_UP:
                trackVelocity(ev);
                if (mDragging) {
                    finishDrag();
                    endGesture();
                    return true;
                }
                endGesture();
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    settle(mOpen, true);
                }
                endGesture();
                return super.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    private void startGesture(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mDownOffset = mOffset;
        mDragging = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
        }
        mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(ev);
    }

    private void trackVelocity(MotionEvent ev) {
        if (mVelocityTracker != null) {
            mVelocityTracker.addMovement(ev);
        }
    }

    private void endGesture() {
        mDragging = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * A drag starts once the finger has moved further than the touch slop, more sideways than up
     * or down, towards an edge that has a drag view (or back, while open).
     */
    private boolean checkStartDrag(MotionEvent ev) {
        if (mDragging) {
            return true;
        }
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (Math.abs(dx) <= mTouchSlop || Math.abs(dx) <= Math.abs(dy)) {
            return false;
        }
        if (mDownOffset == 0) {
            DragEdge edge = dx > 0 ? DragEdge.Left : DragEdge.Right;
            if (!getDragEdges().containsKey(edge)) {
                return false;
            }
            mCurrentDragEdge = edge;
            for (SwipeListener listener : new ArrayList<>(mSwipeListeners)) {
                listener.onStartOpen(this);
            }
        }
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mDragging = true;
        // From here on the list and the refresh layout must not take the gesture.
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private void drag(MotionEvent ev) {
        float open = openOffset(mCurrentDragEdge);
        float offset = mDownOffset + ev.getX() - mDownX;
        float min = Math.min(0, open);
        float max = Math.max(0, open);
        setOffset(Math.max(min, Math.min(max, offset)));
    }

    private void finishDrag() {
        float open = openOffset(mCurrentDragEdge);
        float velocity = 0;
        if (mVelocityTracker != null) {
            mVelocityTracker.computeCurrentVelocity(1000);
            velocity = mVelocityTracker.getXVelocity();
        }
        boolean shouldOpen;
        if (Math.abs(velocity) > mMinFlingVelocity) {
            // A fling towards the open side opens, one the other way closes.
            shouldOpen = open > 0 ? velocity > 0 : velocity < 0;
        } else {
            shouldOpen = open != 0 && Math.abs(mOffset) > Math.abs(open) / 2;
        }
        settle(shouldOpen, true);
    }
}
