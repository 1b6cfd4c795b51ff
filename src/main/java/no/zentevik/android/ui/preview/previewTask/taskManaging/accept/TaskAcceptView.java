/*
 * Callbacks TaskAcceptController uses to drive the acceptance screen: reading the comment, showing
 * and hiding progress, reporting errors per operation and cause, and closing the screen.
 */
package no.zentevik.android.ui.preview.previewTask.taskManaging.accept;

import no.zentevik.android.ui.base.MvcView;

public interface TaskAcceptView extends MvcView {

    String getOpenComment();

    void finish();

    void showAcceptLoading();

    void showAcceptErrorDueToServerFault();

    void showAcceptError();

    void showNoInternetError();

    void showSendBackLoading();

    void showSendBackErrorDueToServerFault();

    void showSendBackError();

    void hideLoading();
}
