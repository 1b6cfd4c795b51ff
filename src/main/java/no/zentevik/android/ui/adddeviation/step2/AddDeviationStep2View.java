/*
 * Callbacks a step-two screen implements so its controller can mark the site, processed-by, area
 * or place field as invalid and fill in the department, processed-by, reported-by, area and place
 * values.
 */
package no.zentevik.android.ui.adddeviation.step2;

import no.zentevik.android.ui.base.MvcView;

public interface AddDeviationStep2View extends MvcView{

    void showSiteFieldError();

    void showProcessedByFieldError();

    void showAreaFieldError();

    void showPlaceFieldError();

    void setDepartment(String department);

    void setProcessedBy(String processedBy);

    void setReportedBy(String reportedBy);

    void setArea(String area);

    void setPlace(String place);
}
