/*
 * Screen operations that AddTaskController calls: reading the item id, setting the add or edit
 * title, showing and cancelling loading dialogs, reporting errors and finishing the screen.
 */
package no.zentevik.android.ui.addtask;

import no.zentevik.android.ui.base.MvcView;

public interface AddTaskView extends MvcView {
  void showNextView();
  void navigateToFragmentWithNumber(int number);

  /**
   * isApiException is true when the controller received an HttpServerException.
   */
  void showAddingTaskError(boolean isApiException);
  void showNoInternetConnectionError();
  void showAddingAttachmentError();
  Long getItemId();
  void setTitleAdd();
  void setTitleEdit();
  void showAddingTaskLoadingDialog();
  void cancelAddingTaskLoadingDialog();
  void setToolbarText(String text);
  void finish();
  void showSendingActionToAcceptanceLoadingDialog();

  void showNoInternetWhenFetchingMostRecentAction();
}
