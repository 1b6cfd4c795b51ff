/*
 * A bottom-sheet dialog with a date picker and a 24-hour time picker that passes the chosen
 * moment, in milliseconds, to an AddViewDate when it closes. setDate seeds the pickers, but only
 * if it is called before onCreateView, because the pickers read the calendar field only there.
 * Closing through the accept button, or dragging the sheet until it is hidden, both go through
 * hide, which dismisses the dialog and then reads the pickers through getCalendar. On resume, the
 * peek height is set to the sheet's measured height after the next layout.
 */
package no.zentevik.android.ui.common.views;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;

import no.zentevik.android.R;

public class BottomSheetDateFragment extends BottomSheetDialogFragment {

	protected TextView tvAcceptClick;
	/**
	 * This field is optional; when it is null, closing only dismisses the dialog.
	 */
	AddViewDate mAddViewDate;
	protected DatePicker datePicker;
	protected TimePicker timePicker;
	protected Calendar calendar;

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The style is set before super builds the dialog, so AppTheme_Picker applies to it.
		setStyle(STYLE_NORMAL, R.style.AppTheme_Picker);
		return super.onCreateDialog(savedInstanceState);
	}

	protected void setupTimePicker(View dialogView) {
		timePicker = (TimePicker) dialogView.findViewById(R.id.time_picker);
		timePicker.setIs24HourView(true);
		// Without setDate, the time picker keeps its own initial values.
		if (calendar == null) {
			return;
		}

		setTimePickerHour(timePicker, calendar.get(Calendar.HOUR_OF_DAY));
		setTimePickerMinute(timePicker, calendar.get(Calendar.MINUTE));
	}


	public void setAddViewDate(AddViewDate addViewDate) {
		this.mAddViewDate = addViewDate;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View dialogView = View.inflate(getContext(), R.layout.dialog_date_picker, null);
		setupDatePicker(dialogView);
		setupTimePicker(dialogView);
		setupAccept(dialogView);

		return dialogView;
	}

	@Override
	public void onResume() {
		super.onResume();

		addGlobaLayoutListener(getView());
	}

	private BottomSheetBehavior getBottomSheetBehaviour() {
		CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)
				((View) getView().getParent()).getLayoutParams();

		// The hidden-state callback is registered here, so drag-to-hide handling begins only once
		// setPeekHeight has run.
		CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

		// Null is returned when the parent has no BottomSheetBehavior, and setPeekHeight then does
		// nothing.
		if (behavior != null && behavior instanceof BottomSheetBehavior) {
			BottomSheetBehavior bsb = (BottomSheetBehavior) behavior;
			bsb.setBottomSheetCallback(mBottomSheetBehaviorCallback);

			return bsb;
		}

		return null;
	}

	private void addGlobaLayoutListener(View view) {
		view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

			@Override
			public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
				// Show the whole sheet once its height is known, then stop listening
				setPeekHeight(view.getMeasuredHeight());
				// The listener is removed after its first call, so later layouts do not reset the
				// peek height.
				view.removeOnLayoutChangeListener(this);
			}
		});
	}

	public void setPeekHeight(int peekHeight) {
		BottomSheetBehavior bsb = getBottomSheetBehaviour();
		if (bsb == null) {
			return;
		}
		bsb.setPeekHeight(peekHeight);
	}

	private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

		@Override
		public void onStateChanged(@NonNull View bottomSheet, int newState) {
			// Hiding the sheet by dragging is treated like accept, so the picked value is still
			// delivered.
			if (newState == BottomSheetBehavior.STATE_HIDDEN) {
				hide();
			}
		}

		@Override
		public void onSlide(@NonNull View bottomSheet, float slideOffset) {
		}
	};

	protected void setupDatePicker(View dialogView) {
		datePicker = (DatePicker) dialogView.findViewById(R.id.date_picker);

		if (calendar == null) {
			return;
		}

		datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
	}

	private void setupAccept(View dialogView) {
		tvAcceptClick = (TextView) dialogView.findViewById(R.id.accept);
		tvAcceptClick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				hide();
			}
		});
	}

	private void hide() {
		dismiss();

		if (mAddViewDate == null) {
			return;
		}

		// getCalendar rebuilds the value from the pickers at the moment of closing.
		mAddViewDate.setDate(getCalendar().getTimeInMillis());
	}

	public Calendar getCalendar() {
		// Each call replaces the calendar field with a new instance. If the pickers are not set
		// up, the current time is returned.
		calendar = Calendar.getInstance();

		if (timePicker == null || datePicker == null) {
			return calendar;
		}

		calendar.set(Calendar.YEAR, datePicker.getYear());
		// DatePicker months are zero-based like Calendar.MONTH, so they are copied as is.
		calendar.set(Calendar.MONTH, datePicker.getMonth());
		calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
		calendar.set(Calendar.HOUR_OF_DAY, getTimePickerHour());
		calendar.set(Calendar.MINUTE, getTimePickerMinute());
		// Seconds and milliseconds are zeroed, so picking 14:05 yields exactly 14:05:00.000.
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		return calendar;
	}

	private int getTimePickerHour() {
		int hour;

		// API 23 added getHour. Older releases only offer getCurrentHour, and the other three
		// helpers branch the same way.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			hour = timePicker.getHour();
		} else {
			hour = timePicker.getCurrentHour();
		}

		return hour;
	}

	private int getTimePickerMinute() {
		int minute;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			minute = timePicker.getMinute();
		} else {
			minute = timePicker.getCurrentMinute();
		}

		return minute;
	}


	private void setTimePickerHour(TimePicker timePicker, int hour) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			timePicker.setHour(hour);
		} else {
			timePicker.setCurrentHour(hour);
		}
	}

	private void setTimePickerMinute(TimePicker timePicker, int minute) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			timePicker.setMinute(minute);
		} else {
			timePicker.setCurrentMinute(minute);
		}
	}

	public void setDate(long timeInMillis) {
		// This only stores the value; the pickers pick it up in onCreateView.
		calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timeInMillis);
	}
}
