/*
 * Callbacks through which the deviations controller drives the list screen: loading indicators,
 * loaded rows, empty-list text and the connection-error dialog.
 */
package no.zentevik.android.ui.lists.deviations;

import java.util.List;

import no.zentevik.android.model.ui.DeviationRowModel;
import no.zentevik.android.ui.base.MvcView;

public interface DeviationsView extends MvcView {
	void showLoading();

	void hideLoading();

	void onDeviationsLoaded(List<DeviationRowModel> deviations);

	void showErrorTextView();

	void showConnectionErrorPopup();

	void hideErrorTextView();
}
