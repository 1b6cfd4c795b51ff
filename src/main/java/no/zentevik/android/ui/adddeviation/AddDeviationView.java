/*
 * Operations the add or edit deviation screen offers its controller: the add or edit title, the id
 * to edit, loading dialogs, save and network error messages, moving on and closing.
 */
package no.zentevik.android.ui.adddeviation;

import no.zentevik.android.ui.base.MvcView;

public interface AddDeviationView extends MvcView {
    void setTitleAdd();

    void setTitleEdit();

    Long getItemId();

    void showNextView();

    void showAddingDeviationLoadingDialog();

    void cancelAddingDeviationLoadingDialog();

    void showSendingDeviationToProcessingLoadingDialog();

    void showAddingAttachmentError();

    void showAddingDeviationError(boolean wait);

    void showNoInternetConnectionError();

    void showNoInternetWhenFetchingMostRecentDeviation();

    void finish();
}
