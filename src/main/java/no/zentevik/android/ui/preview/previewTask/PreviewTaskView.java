/*
 * Contract between the task preview controller, which reads the task id, and the activity that
 * switches task-action screens.
 */
package no.zentevik.android.ui.preview.previewTask;

import no.zentevik.android.ui.base.MvcView;

public interface PreviewTaskView extends MvcView {

    Long getItemId();
    void showAccept();
    void showSendToAcceptance();
    void showAnotherPerson();
    void showComplete();
    void showVerify();
}
