/*
 * Callbacks for the second add-task screen: flag an error on a single field, show the chosen value
 * for each picker, and disable fields given by integer ids.
 */
package no.zentevik.android.ui.addtask.step2;

import no.zentevik.android.ui.base.MvcView;

public interface AddTaskStep2View extends MvcView {
    void showAreaFieldError();
    void showPlaceFieldError();
    void showSiteFieldError();
    void showResponsibleFieldError();
    void chooseResponsible(String name);

    void chooseDepartment(String saved);

    void chooseArea(String saved);

    void choosePlace(String saved);

    void chooseCategory(String saved);

    void disableViews(Integer fields[]);
}
