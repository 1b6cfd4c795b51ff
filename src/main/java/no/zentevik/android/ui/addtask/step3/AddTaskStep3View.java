/*
 * Defines the callbacks AddTaskStep3Controller can call on the step-three screen.
 */
package no.zentevik.android.ui.addtask.step3;

import no.zentevik.android.ui.base.MvcView;

public interface AddTaskStep3View extends MvcView {
    void showResponsibleNotChosenError();
    void showDeviationViewText(String deviations);
    void showNotAllFieldsFilledErrorPopup();

    void disableViews(Integer[] viewsToDisable);
}
