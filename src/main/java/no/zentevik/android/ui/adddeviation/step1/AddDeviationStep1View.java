/*
 * Setters the step 1 controller calls to push a loaded deviation into the form. The controller
 * skips the call when the description, label, type, date or folder reference is null.
 */
package no.zentevik.android.ui.adddeviation.step1;

import android.net.Uri;

import java.util.List;

import no.zentevik.android.model.database.Folder;
import no.zentevik.android.ui.base.MvcView;

public interface AddDeviationStep1View extends MvcView {
    void setChooseProcess(Folder folderName);

    void setWhatHappened(String happened);

    void setDescription(String description);

    void setAttachments(List<Uri> imageUri);

    void setType(String type);

    void setDate(long creationDate);

    void showProcessFieldError();

    void showDateFieldError();
}
