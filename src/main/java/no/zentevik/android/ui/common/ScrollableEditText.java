package no.zentevik.android.ui.common;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Multi-line EditText inside a scrolling parent: it keeps the drag while its own text can scroll
 * and hands it back at the ends.
 */
public class ScrollableEditText extends AppCompatEditText {
	public ScrollableEditText(Context context) {
		super(context);
		addOnTouchListener();
	}

	public ScrollableEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		addOnTouchListener();
	}

	public ScrollableEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		addOnTouchListener();
	}

	@Override
	protected void onTextChanged(final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		// Relayout on every edit so the measured size can follow the line count.
		requestLayout();
		invalidate();
	}

	private void addOnTouchListener() {
		setOnTouchListener(new ScrollableOnTouchListener());
	}

	private class ScrollableOnTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (v.getId() != getId()) {
				return false;
			}

			// Claim the gesture first; a MOVE at either end of the text releases it again, and UP
			// always does.
			v.getParent().requestDisallowInterceptTouchEvent(true);

			switch (event.getAction() & MotionEvent.ACTION_MASK) {

				case MotionEvent.ACTION_UP:
					v.getParent().requestDisallowInterceptTouchEvent(false);
					break;

				case MotionEvent.ACTION_MOVE:
					if (checkIfEditTextOnTopAndScrollUp(v, event)) {
						v.getParent().requestDisallowInterceptTouchEvent(false);
					}
					if (checkIfEditTextOnBottomAndScrollDown(v, event)) {
						v.getParent().requestDisallowInterceptTouchEvent(false);
					}
					break;
			}

			/**
			 * Return false, so other touch events can be handled.
			 */
			return false;
		}

		private boolean checkIfEditTextOnTopAndScrollUp(View v, MotionEvent event) {
			/**
			 * Only when already at the top of the text.
			 */
			if (v.getScrollY() == 0) {
				// Without batched history there is no earlier sample to compare with, so the
				// parent is not released.
				if (event.getHistorySize() > 0) {
					/**
					 * Scroll up -> historicalY value is <= event.getY()
					 */
					return event.getHistoricalY(0) <= event.getY();
				}
			}
			return false;
		}

		private boolean checkIfEditTextOnBottomAndScrollDown(View v, MotionEvent event) {
			/**
			 * Check whether the end of the text has been reached.
			 */
			float scrollY = v.getScrollY();
			if (scrollY == 0.0f) {
				return !v.canScrollVertically(1);
			}
			float contentHeight = (computeVerticalScrollRange() - (getLineHeight() * getMaxLines()));
			float densityMultiplier = getContext().getResources().getDisplayMetrics().scaledDensity;
			// Worked number: scaledDensity 2 adds 10 to the per-mille ratio, so scrollY / contentHeight
			// must reach about 0.99 to count as the bottom.
			float scrollRatio = (Math.round((scrollY / contentHeight) * 1000) + 20 / densityMultiplier) / 1000.f;
			if (scrollRatio >= 1.0f) {
				if (event.getHistorySize() > 0) {
					/**
					 * Scroll down -> historicalY value is >= event.getY()
					 */
					return event.getHistoricalY(0) >= event.getY();
				}
			}
			return false;
		}
	}
}
