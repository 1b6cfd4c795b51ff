package no.zentevik.android.ui.preview.previewTask.taskManaging.complete;

import no.zentevik.android.ui.base.MvcView;

/**
 * Complete task view
 * @see no.zentevik.android.ui.base.MvcView
 */
public interface TaskCompleteView extends MvcView {

    /**
     * error on no internet connection
     */
    void showNoInternetError();

    /**
     * Loading views
     */
    void showLoading();

    void hideLoading();

    /**
     * task completed successfully
     */
    void finish();

    /**
     * Shown for failures that are neither server faults nor unknown-host errors.
     */
    void showCompleteTaskError();

    /**
     * Used when the request fails with an HttpServerException.
     */
    void showCompleteTaskErrorDueToServerFault();
}
