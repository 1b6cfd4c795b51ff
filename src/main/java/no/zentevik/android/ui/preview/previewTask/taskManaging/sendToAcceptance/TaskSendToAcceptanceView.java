/*
 * Callbacks that TaskSendToAcceptanceController uses to drive the screen: show the responsible
 * user, show and hide a progress dialog, close the screen, and report a missing choice, a generic
 * send failure, a server fault or no connection.
 */
package no.zentevik.android.ui.preview.previewTask.taskManaging.sendToAcceptance;

import no.zentevik.android.model.database.User;
import no.zentevik.android.ui.base.MvcView;

public interface TaskSendToAcceptanceView extends MvcView {

    void showAcceptedByPerson(User user);

    void showLoading();

    void hideLoading();

    void finish();

    void showNotResponsibleChoosedError();

    void showSendToAcceptanceError();

    void showSendToAcceptanceErrorDueToServerFault();

    void showNoInternetError();
}
