/*
 * Screen contract: supplies the deviation id and opens the send-to-processing step.
 */
package no.zentevik.android.ui.preview.previewDeviation;

import no.zentevik.android.ui.base.MvcView;

public interface PreviewDeviationView extends MvcView {

    Long getItemId();

    void showSendToProcessing();
}
