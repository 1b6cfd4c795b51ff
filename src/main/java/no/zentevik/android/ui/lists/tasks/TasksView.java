/*
 * Callbacks the task controller uses to drive the task list screen: loading state, delivery of row
 * models, the error text, and the connection error popup.
 */
package no.zentevik.android.ui.lists.tasks;

import java.util.List;

import no.zentevik.android.model.ui.TasksRowModel;
import no.zentevik.android.ui.base.MvcView;

public interface TasksView extends MvcView {

    public void showLoading();

    public void hideLoading();

    public void onTasksLoaded(List<TasksRowModel> tasks);

    public void showErrorTextView();

    public void showConnectionErrorPopup();

    public void hideErrorTextView();

}
