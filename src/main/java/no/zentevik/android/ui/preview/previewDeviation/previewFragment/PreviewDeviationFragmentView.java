/*
 * Contract the controller uses to push deviation fields, related lists and loading states to the
 * screen. The controller calls startRefreshing when a load chain begins and stopRefreshing when it
 * ends or fails early. It brackets a single download with showAttachmentLoading and
 * hideAttachmentLoading.
 */
package no.zentevik.android.ui.preview.previewDeviation.previewFragment;

import java.util.List;

import no.zentevik.android.model.database.Area;
import no.zentevik.android.model.database.Attachment;
import no.zentevik.android.model.database.Department;
import no.zentevik.android.model.database.Deviation;
import no.zentevik.android.model.database.Folder;
import no.zentevik.android.model.database.Place;
import no.zentevik.android.model.database.User;
import no.zentevik.android.model.ui.ReferenceModel;
import no.zentevik.android.ui.base.MvcView;

public interface PreviewDeviationFragmentView extends MvcView {

  void setDescription(String description);

  void setChooseProcess(Folder chooseProcess);

  void setWhatHappened(String whatHappened);

  void setType(String type);

  void setArea(Area area);

  void setProcessedBy(User processedBy);

  void setReportedBy(User reportedBy);

  void setDepartment(Department department);

  void setPlace(Place place);

  /**
   * Takes a primitive long, so the controller filters out a null date before calling.
   */
  void setWhenDidHappenedDate(long whenDidHappenedDate);

  void setRegistrationDate(long registrationDate);

  void setTasks(List<ReferenceModel> taskReferences);

  void hideTasks();

  void startRefreshing();

  void stopRefreshing();

  /**
   * Receives either the send-to-processing menu item id or 0.
   */
  void invalidateMenu(int menuItem);

  void setNotifications(Deviation deviation);

  /**
   * Called only with a non-empty array; a null or empty result goes to hideAttachments instead.
   */
  void setAttachments(Attachment[] attachments);

  void hideAttachments();

  void setConsequences(List<ReferenceModel> consequences);

  void hideConsequences();

  /**
   * Receives the first element of the downloaded array.
   */
  void onAttachmentDownloaded(Attachment attachment);

  void showAttachmentLoading();

  void hideAttachmentLoading();

  void showAttachmentLoadingError();
}
