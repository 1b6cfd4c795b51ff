/*
 * Bottom sheet dialog fragment for filters, which binds to its host activity as
 * FilterChangeListener once its view exists. On each resume it waits for the next layout of its
 * view, then sets the sheet's peek height to the view's measured height so that the collapsed
 * sheet shows all of its content. Looking up the sheet's BottomSheetBehavior also installs a
 * callback that dismisses the fragment when the sheet is hidden.
 */
package no.zentevik.android.ui.lists;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import no.zentevik.android.R;
import no.zentevik.android.ui.utils.interfaces.FilterChangeListener;

public class BaseFiltersView extends BottomSheetDialogFragment {
    private FilterChangeListener filterChangeListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before super builds the dialog, because the dialog takes its theme
        // when it is created.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Picker);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final AppCompatActivity context = (AppCompatActivity) getContext();
        // A host that does not implement FilterChangeListener fails here, and until this step
        // getFilterChangeListener returns null.
        if(!(context instanceof FilterChangeListener)) {
            throw new IllegalStateException("Activity must be of type: "+FilterChangeListener.class.getSimpleName());
        }
        this.filterChangeListener = (FilterChangeListener)context;
    }

    @Override
    public void onResume() {
        super.onResume();
        addGlobaLayoutListener(getView());
    }

    /**
     *
     * @return bottom sheet behaviour if found
     */
    private BottomSheetBehavior getBottomSheetBehaviour() {
        // The behaviour sits on the layout params of the view's parent, which are cast to
        // CoordinatorLayout's. Each successful lookup also installs the dismiss callback again.
        final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View)getView().getParent()).getLayoutParams();
        final CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior == null || !(behavior instanceof BottomSheetBehavior))
            return null;
        BottomSheetBehavior bt = (BottomSheetBehavior) behavior;
        bt.setBottomSheetCallback(mBottomSheetBehaviorCallback);
        return bt;
    }

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // Dismissing on hidden removes the fragment instead of leaving a hidden sheet behind.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {}
    };


    /**
     * Add a layout listener which will be removed automatically right after the view has been laid out
     * @param view the view to listen on
     */
    private void addGlobaLayoutListener(View view) {
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The listener removes itself after its first call, so it runs once per resume.
                // For example, content measured at 600 px gives a peek height of 600 px.
                setPeekHeight(view.getMeasuredHeight());
                view.removeOnLayoutChangeListener(this);
            }
        });

    }

    public void setPeekHeight(int peakHeight) {
        BottomSheetBehavior behaviour = getBottomSheetBehaviour();
        if(behaviour == null) return;
        behaviour.setPeekHeight(peakHeight);
    }

    public FilterChangeListener getFilterChangeListener() {
        return filterChangeListener;
    }
}
