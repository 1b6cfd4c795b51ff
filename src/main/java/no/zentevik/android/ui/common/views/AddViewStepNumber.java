/*
 * Shows a three-step progress indicator: steps before the current one get a tickmark, the current
 * one an in-progress icon, and later ones a not-viewed icon. The current step comes from the
 * stepNumber XML attribute and is fixed at construction. Once attachListener is called, tapping a
 * step icon reports 1, 2 or 3 to an OnStepViewClickListener.
 */
package no.zentevik.android.ui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import no.zentevik.android.R;
import no.zentevik.android.ui.common.views.Interfaces.OnStepViewClickListener;

public class AddViewStepNumber extends LinearLayout {
	Context context;
	ViewGroup mContent;
	ImageView step1_iv;
	ImageView step2_iv;
	ImageView step3_iv;
	OnStepViewClickListener onStepViewClickListener;

	/**
	 * obtainStepNumber overwrites this with a value from 1 to 3.
	 */
	int stepNumber = 0;

	/**
	 * This constructor inflates nothing, so the step ImageViews stay null.
	 */
	public AddViewStepNumber(Context context) {
		super(context);
	}

	public AddViewStepNumber(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		// The layout must be inflated before bindImageViews can find the icons, and the step must
		// be read before the icons are chosen.
		attachView(attrs);
		obtainStepNumber(attrs);
		bindImageViews();
		setProperIconsNumbers(this.stepNumber);

	}

	/**
	 * Until this is called, the icons have no click listeners, so taps do nothing. The listener
	 * field is read at click time, so calling this again swaps in the new listener.
	 */
	public void attachListener(OnStepViewClickListener listener) {
		onStepViewClickListener = listener;
		setOnClickListeners();
	}

	private void obtainStepNumber(AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AddViewStepNumber);
		// A missing attribute gives 1, and out-of-range values such as 0 or 5 are reset to 1.
		stepNumber = a.getInteger(R.styleable.AddViewStepNumber_stepNumber, 1);
		if (stepNumber < 1 || stepNumber > 3) {
			stepNumber = 1;
		}
		a.recycle();
	}

	private void attachView(AttributeSet attrs) {
		// The step layout is inflated into a new RelativeLayout, which is then added as a child of
		// this LinearLayout.
		mContent = new RelativeLayout(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.fragment_step_number, mContent);
		addView(mContent);
	}

	private void bindImageViews() {
		step1_iv = (ImageView) findViewById(R.id.iv_step1);
		step2_iv = (ImageView) findViewById(R.id.iv_step2);
		step3_iv = (ImageView) findViewById(R.id.iv_step3);
	}

	private void setOnClickListeners() {
		step1_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onStepViewClickListener.onStepClick(1);
			}
		});

		step2_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onStepViewClickListener.onStepClick(2);
			}
		});

		step3_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onStepViewClickListener.onStepClick(3);
			}
		});
	}

	/**
	 * For example, step 2 shows a tickmark on step 1, the in-progress icon on step 2 and the
	 * not-viewed icon on step 3.
	 */
	private void setProperIconsNumbers(int stepNumber) {
		switch (stepNumber) {
			case 1:
				step1_iv.setImageResource(R.drawable.icon_step_1_in_progress);
				step2_iv.setImageResource(R.drawable.icon_step_2_not_viewed);
				step3_iv.setImageResource(R.drawable.icon_step_3_not_viewed);
				break;
			case 2:
				step1_iv.setImageResource(R.drawable.icon_step_tickmark);
				step2_iv.setImageResource(R.drawable.icon_step_2_in_progress);
				step3_iv.setImageResource(R.drawable.icon_step_3_not_viewed);
				break;
			case 3:
				step1_iv.setImageResource(R.drawable.icon_step_tickmark);
				step2_iv.setImageResource(R.drawable.icon_step_tickmark);
				step3_iv.setImageResource(R.drawable.icon_step_3_in_progress);

				break;
			default:
				break;
		}
	}
}
