/*
 * Navigation actions that the lists controller invokes on the activity implementing this view.
 */
package no.zentevik.android.ui.lists;

import no.zentevik.android.ui.base.MvcView;

public interface ListsView extends MvcView {

    void openTasks();

    void openNewTaskView();
    
    void openNewDeviationView();
}
