package no.zentevik.android.ui.utils.interfaces;

/**
 * Search callbacks. An emptied query is reported as a cancel, not as a change.
 */
public interface TextChangedListener {

    void onSearchTextChanged(String query);

    void onSearchCancelled();
}
