/*
 * Callbacks the step-one controller uses to push task data into its screen; disableViews receives
 * the view ids to switch off.
 */
package no.zentevik.android.ui.addtask.step1;

import android.net.Uri;

import java.util.List;

import no.zentevik.android.ui.base.MvcView;

public interface AddTaskStep1View extends MvcView {

    void setFolderName(String folder);
    void setAttachments(List<Uri> attachments);
    void setDescription(String description);
    void setComment(String comment);
    void disableViews(Integer[] integers);
}
