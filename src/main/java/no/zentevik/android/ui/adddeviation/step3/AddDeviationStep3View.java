/*
 * Callbacks the step-three controller uses to update the consequence and task texts and to show
 * the missing-fields or missing-processor warning.
 */
package no.zentevik.android.ui.adddeviation.step3;

import no.zentevik.android.ui.base.MvcView;

public interface AddDeviationStep3View extends MvcView {

    void showConsequenceViewText(String text);

    void showTaskViewText(CharSequence text);

    void showNotAllFieldsFilledErrorPopup();

    void showNotProcessedByChoosenError();
}
