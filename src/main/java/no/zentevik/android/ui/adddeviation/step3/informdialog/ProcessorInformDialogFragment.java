/*
 * Shows a titled dialog with one switch and an action button, and pressing the button passes the
 * switch's checked state to the listener set through setActionButtonListener before the dialog
 * closes.
 */
package no.zentevik.android.ui.adddeviation.step3.informdialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import no.zentevik.android.R;
import no.zentevik.android.ui.common.views.AddViewSwitch;
import no.zentevik.android.ui.utils.interfaces.ActionButtonListener;

public class ProcessorInformDialogFragment extends DialogFragment {
	AddViewSwitch informProcessorSwitch;

	ActionButtonListener actionButtonListener;

	public ProcessorInformDialogFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.dialog_fragment_inform_processor, container, false);

		// getDialog() is non-null only when the fragment is shown as a dialog, so this fragment
		// must be displayed with show() and not embedded in a layout.
		getDialog().setTitle(getString(R.string.sendToProcessing));
		informProcessorSwitch = (AddViewSwitch) view.findViewById(R.id.dialog_switch);

		view.findViewById(R.id.action_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// setActionButtonListener must have been called before the user can press the
				// button, because the listener field starts empty.
				actionButtonListener.actionButtonClicked(informProcessorSwitch.isChecked());
				dismiss();
			}
		});
		return view;
	}

	public void setActionButtonListener(ActionButtonListener actionButtonListener) {
		this.actionButtonListener = actionButtonListener;
	}
}
