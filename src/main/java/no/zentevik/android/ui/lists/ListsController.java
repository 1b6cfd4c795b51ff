/*
 * Controller for the lists screen that forwards add-task and add-deviation requests to its
 * attached view.
 */
package no.zentevik.android.ui.lists;

import no.zentevik.android.ui.base.BaseController;

public class ListsController extends BaseController<ListsView> {

    public void openAddNewTaskView() {
        getView().openNewTaskView();
    }

    public void openAddNewDeviationView() {
        getView().openNewDeviationView();
    }
}
