package no.zentevik.android.ui.utils.interfaces;

import android.support.design.widget.BottomSheetDialogFragment;

import no.zentevik.android.model.ui.Filters;

/**
 * Implemented by the lists activity and its list fragments. getFilterType may return null when
 * the list has no filter sheet.
 */
public interface FilterChangeListener {

    Class<? extends BottomSheetDialogFragment> getFilterType();

    void onFilterChanged(Filters filters);

    Filters getPredefinedFilters();

    boolean areFiltersVisible();
}
