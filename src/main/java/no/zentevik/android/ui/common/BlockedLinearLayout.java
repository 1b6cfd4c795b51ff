/*
 * A LinearLayout whose onInterceptTouchEvent returns true for every event, so it takes each touch
 * gesture for itself and its children do not get the touch stream.
 */
package no.zentevik.android.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class BlockedLinearLayout extends LinearLayout {

	public BlockedLinearLayout(Context context) {
		super(context);
	}

	public BlockedLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BlockedLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return true;
	}
}
