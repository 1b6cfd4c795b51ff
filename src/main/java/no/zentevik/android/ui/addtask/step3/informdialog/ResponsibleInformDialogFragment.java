/*
 * Shows a titled dialog with one switch and an action button; pressing the button passes the
 * switch's checked state to the listener given to setActionButtonListener and then dismisses the
 * dialog. The listener has to be set before the button is pressed, because onClick calls it
 * without a null check.
 */
package no.zentevik.android.ui.addtask.step3.informdialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import no.zentevik.android.R;
import no.zentevik.android.ui.common.views.AddViewSwitch;
import no.zentevik.android.ui.utils.interfaces.ActionButtonListener;

public class ResponsibleInformDialogFragment extends DialogFragment
{
    /**
     * Receives the switch state on each button press.
     */
    ActionButtonListener actionButtonListener;
	AddViewSwitch informProcessorSwitch;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.dialog_fragment_inform_responsible, container, false);
		getDialog().setTitle(getString(R.string.acceptance));

		informProcessorSwitch = (AddViewSwitch) view.findViewById(R.id.dialog_switch);

		view.findViewById(R.id.action_button).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				actionButtonListener.actionButtonClicked(informProcessorSwitch.isChecked());
				dismiss();
			}
		});

		return view;
	}

	public void setActionButtonListener(ActionButtonListener actionButtonListener)
	{
		this.actionButtonListener = actionButtonListener;
	}
}
