/*
 * Operations the preview controller calls to fill and update the task preview screen, covering
 * field values, deviation rows, refresh state and attachment-download state.
 */
package no.zentevik.android.ui.preview.previewTask.previewFragment;

import java.util.List;

import no.zentevik.android.model.database.Attachment;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.model.ui.ReferenceModel;
import no.zentevik.android.ui.base.MvcView;

public interface PreviewTaskFragmentView extends MvcView {

    /**
     * Receives one menu item id chosen from the task status, or 0 when the status is outside 0 to
     * 3.
     */
    void invalidateMenu(int actionReplace);

    void setDescription(String description);

    void setComment(String comment);

    /**
     * Receives 0 when the task has no creation time.
     */
    void setRegistrationDate(long registrationDate);

    void setPlannedFinishedDate(long plannedFinishedDate);

    void showAttachmentLoading();

    void hideAttachmentLoading();

    void showAttachmentLoadingError();

    void setResponsible(String responsible);

    void setCategory(String category);

    /**
     * The controller passes the task's folder label here, or null.
     */
    void setProcess(String category);

    void setArea(String area);

    void setDepartment(String department);

    void setPlace(String place);

    void setDeviations(List<ReferenceModel> deviations);

    void setAttachments(Attachment[] attachments);

    void setNotifications(Task task);

    void hideAttachments();

    void hideDeviations();

    void startRefreshing();

    void stopRefreshing();

    void onAttachmentDownloaded(Attachment attachment);
}
