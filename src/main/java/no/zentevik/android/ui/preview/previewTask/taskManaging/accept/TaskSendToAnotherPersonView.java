package no.zentevik.android.ui.preview.previewTask.taskManaging.accept;

import no.zentevik.android.ui.base.MvcView;

/**
 * Contract the send-to-another-person screen implements so its controller can show loading, show
 * errors and close it.
 */
public interface TaskSendToAnotherPersonView extends MvcView {

    /**
     * Error when user didn't choose the person
     */
    void showPersonNotChoosenPopup();

    /**
     * task sent successfully
     */
    void finish();

    /**
     * error on sending task to the server
     *
     * @param errorMsg - error message
     */
    void showSendToPersonError(String errorMsg);

    void showNoInternetError();
    /**
     * Loading views
     */
    void showLoading(String loadingText);

    void hideLoading();
}
