/*
 * Lists the callbacks DeviationSendToProcessingController makes on its screen: showing the chosen
 * processor, the loading state, closing after success, and one message for each kind of failure.
 */
package no.zentevik.android.ui.preview.previewDeviation.deviationManaging;

import no.zentevik.android.model.database.User;
import no.zentevik.android.ui.base.MvcView;

public interface DeviationSendToProcessingView extends MvcView {
    void showNoInternetError();
    void setUserNameText(String name);

    void showProcessedByPerson(User deviation);

    void showLoading();

    void hideLoading();

    void finish();

    void showSendToProcessingError();

    void showNotUserChoosengError();

    void showSendToProcessingErrorDueToServerFault();
}
