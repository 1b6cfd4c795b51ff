/*
 * Pairs an AddViewSwitch with an AddViewOpenList inside a container whose height animates between
 * 74dp and 160dp as the switch is turned off or on. Taps on this layout or on the switch row both
 * reach onClick, which toggles the switch through AddViewSwitch.onClick and then resizes. The
 * switch's checked-change listener also resizes, so programmatic setChecked calls expand or
 * collapse the container too. setSwitchValue sets the height instantly before checking the switch,
 * and restoreOverdueTimeState fills the list row's text from a count of days.
 */
package no.zentevik.android.ui.common.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import no.zentevik.android.R;
import no.zentevik.android.ui.utils.interfaces.OnAddViewClickListener;
import no.zentevik.android.utils.ScreenUtils;

public class AddViewOverdueSwitch extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    private AddViewOpenList mAddViewOpenListNotificationWhenOverdue;
    private LinearLayout mContainer;
    private AddViewSwitch mAddViewSwitch;

    public AddViewOverdueSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // The layout is inflated into this view, so the findViewById calls below find its
        // children.
        LayoutInflater.from(context).inflate(R.layout.add_task_3_action_overdue_row_layout, this);

        mAddViewOpenListNotificationWhenOverdue = (AddViewOpenList)
                findViewById(R.id.add_task_view_notification_overdue_aditional);

        mContainer = (LinearLayout) findViewById(R.id.container);
        this.setOnClickListener(this);

        mAddViewSwitch = (AddViewSwitch) findViewById(R.id.add_task_view_notification_overdue);
        // This replaces AddViewSwitch's own click handler, so taps on the switch row are routed
        // through onClick here, which calls back into AddViewSwitch.onClick to do the toggle.
        mAddViewSwitch.setOnClickListener(this);
        // mSwitch is reached directly because it is protected in the same package. The listener
        // fires on every checked change, including setChecked from code.
        mAddViewSwitch.mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked)
                    expandView();
                else
                    collapseView();
            }
        });

    }

    /**
     * Taps on the list row go to the given listener. AddViewOpenList throws if a tap arrives
     * before a listener is set.
     */
    public void setOnAddViewClickListener(OnAddViewClickListener onAddViewClickListener) {
        mAddViewOpenListNotificationWhenOverdue.setOnAddViewClickListener(onAddViewClickListener);
    }

    public void restoreOverdueTimeState(int timeInDays) {
        String days = mContext.getString(R.string.days);
        // Only 7, 15, 30 and 60 produce text; for example, 30 gives "30 " followed by the days
        // string. Zero and every other value pass null, which makes the row show its not-specified
        // text.
        switch (timeInDays) {
            case 0:
                mAddViewOpenListNotificationWhenOverdue.setContextText((String) null);
                break;
            case 7:
                mAddViewOpenListNotificationWhenOverdue.setContextText("7 " + days);
                break;
            case 15:
                mAddViewOpenListNotificationWhenOverdue.setContextText("15 " + days);
                break;
            case 30:
                mAddViewOpenListNotificationWhenOverdue.setContextText("30 " + days);
                break;
            case 60:
                mAddViewOpenListNotificationWhenOverdue.setContextText("60 " + days);
                break;
            default:
                mAddViewOpenListNotificationWhenOverdue.setContextText((String) null);
        }
    }

    public boolean isSwitchEnabled() {
        return mAddViewSwitch.mSwitch.isChecked();
    }

    public void setSwitchValue(boolean value) {
        // The height is set first, so when setChecked fires the change listener, expandView or
        // collapseView finds the height already at its target and returns without animating.
        if (value)
            expandViewWithoutAnimation();
        else
            collapseViewWithoutAnimation();

        mAddViewSwitch.mSwitch.setChecked(value);
    }

    public void setContextText(String text) {
        mAddViewOpenListNotificationWhenOverdue.setContextText(text);
    }

    @Override
    public void onClick(View view) {
        // This toggles the switch and notifies the switch's own listener, if one is set, so
        // isChecked below reads the new state.
        mAddViewSwitch.onClick(view);

        if (mAddViewSwitch.isChecked())
            expandView();
        else
            collapseView();
    }

    private void expandView() {
        // The start value is read from the layout params, not the measured height, so an animation
        // starts from the last height written there.
        int currentHeight = mContainer.getLayoutParams().height;
        int newHeight = ScreenUtils.convertDpToPixels(160.0F, mContext);

        // If the container is already at the target, nothing is restarted.
        if (newHeight == currentHeight)
            return;

        ValueAnimator valueAnimator =
                ValueAnimator.ofInt(currentHeight, newHeight);

        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer value = (Integer) valueAnimator.getAnimatedValue();

                // Each frame writes the animated height into the params and requests a layout, so
                // the container grows over the 500 ms run.
                mContainer.getLayoutParams().height = value.intValue();
                mContainer.requestLayout();
            }
        });

        valueAnimator.start();
        // The switch's bottom line is cleared as soon as expansion starts, whereas collapseView
        // brings it back only near the end.
        mAddViewSwitch.clearLine();
    }

    private void expandViewWithoutAnimation() {
        mContainer.getLayoutParams().height = ScreenUtils.convertDpToPixels(160.0F, mContext);
        mContainer.requestLayout();
    }

    private void collapseView() {
        int currentHeight = mContainer.getLayoutParams().height;
        // 74dp is the collapsed height, shared with collapseViewWithoutAnimation.
        int newHeight = ScreenUtils.convertDpToPixels(74.0F, mContext);

        if (newHeight == currentHeight)
            return;

        final ValueAnimator valueAnimator =
                ValueAnimator.ofInt(currentHeight, newHeight);

        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer value = (Integer) valueAnimator.getAnimatedValue();

                mContainer.getLayoutParams().height = value;
                mContainer.requestLayout();

                // Bring the switch's bottom line back once the collapse is nearly finished
                if (valueAnimator.getAnimatedFraction() > 0.95)
                    mAddViewSwitch.showLine();
            }
        });

        valueAnimator.start();

    }

    private void collapseViewWithoutAnimation() {
        mContainer.getLayoutParams().height = ScreenUtils.convertDpToPixels(74.0F, mContext);
        mContainer.requestLayout();
        // An instant collapse has no animation to wait for, so the line is shown at once.
        mAddViewSwitch.showLine();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // View.setEnabled does not reach child views, so each child is enabled or disabled
        // explicitly here.
        super.setEnabled(enabled);

        if (enabled) {
            mAddViewOpenListNotificationWhenOverdue.setClickable(true);
            mAddViewOpenListNotificationWhenOverdue.setEnabled(true);
            mContainer.setClickable(true);
            mAddViewSwitch.setClickable(true);
            mAddViewSwitch.setEnabled(true);
        } else {
            mAddViewOpenListNotificationWhenOverdue.setClickable(false);
            mAddViewOpenListNotificationWhenOverdue.setEnabled(false);
            mContainer.setClickable(false);
            mAddViewSwitch.setClickable(false);
            mAddViewSwitch.setEnabled(false);
        }
    }
}
