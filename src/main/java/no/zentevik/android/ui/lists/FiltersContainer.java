/*
 * Collapsed filter bar that opens the task filter bottom sheet when tapped. Under a
 * CoordinatorLayout it gets QuickReturnFooterBehavior unless another behaviour is set. On attach
 * it binds the host activity as FilterChangeListener and has the activity component inject the
 * TaskFiltersView, so both fields stay null until then. A click asks the listener for the current
 * filter type and shows the sheet only for TaskFiltersView.
 */
package no.zentevik.android.ui.lists;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import no.zentevik.android.R;
import no.zentevik.android.ui.base.BaseActivity;
import no.zentevik.android.ui.utils.QuickReturnFooterBehavior;
import no.zentevik.android.ui.utils.interfaces.FilterChangeListener;

@CoordinatorLayout.DefaultBehavior(QuickReturnFooterBehavior.class)
public class FiltersContainer extends RelativeLayout implements View.OnClickListener {

    TaskFiltersView tasksFiltersView;
    FilterChangeListener filterChangeListener;

    public FiltersContainer(Context context) {
        super(context);
        init();
    }

    /**
     * Only this constructor, used when inflating from XML, registers the click listener. A view
     * built in code does not react to taps on itself until one is set.
     */
    public FiltersContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
        setOnClickListener(this);
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        final AppCompatActivity context = (AppCompatActivity) getContext();
        if(!(context instanceof FilterChangeListener)) {
            throw new IllegalStateException("Activity must be of type: "+FilterChangeListener.class.getSimpleName());
        }

        // The injection that follows casts the host to BaseActivity and fills tasksFiltersView.
        this.filterChangeListener = (FilterChangeListener)context;
        ((BaseActivity)context).getActivityComponent().inject(this);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_filters_view_collapsed, this, true);
    }

    @Override
    public void onClick(View v) {
        final FragmentManager fragmentManager = ((AppCompatActivity)getContext()).getSupportFragmentManager();
        // A null type means no filter sheet applies, and any type other than TaskFiltersView is
        // ignored.
        final Class filtersType = filterChangeListener.getFilterType();
        if(filtersType == null) return;

        if(TaskFiltersView.class.equals(filtersType)) {
            // The fragment tag is the simple class name. The sheet is added at once, so a second
            // tap finds it added and does not add the same fragment again.
            if(tasksFiltersView.isAdded()) return;
            tasksFiltersView.showNow(fragmentManager, TaskFiltersView.class.getSimpleName());
        }
    }
}
