/*
 * A Button that drops any click arriving within 500 ms of the last accepted one, returning false
 * without running its click listener.
 */
package no.zentevik.android.ui.common.views;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Button;

public class MultipleClickingDisabledButton extends Button {
	public MultipleClickingDisabledButton(Context context) {
		super(context);
	}

	public MultipleClickingDisabledButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MultipleClickingDisabledButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * This field is static, so it is shared by every instance: a tap on one of these buttons also
	 * blocks taps on any other for 500 ms.
	 */
	static long mLastClickTime;

	@Override
	public boolean performClick() {
		// elapsedRealtime is monotonic, so changes to the wall clock do not affect the gap.
		Long currentTime = SystemClock.elapsedRealtime();

		// Ignore clicks coming within 500 ms of the previous one
		if (currentTime - mLastClickTime < 500)
			return false;

		// Only accepted clicks update the timestamp, so rejected taps do not extend the window:
		// accepted at 10000 ms, rejected at 10300, accepted at 10600.
		mLastClickTime = currentTime;
		return super.performClick();
	}
}
