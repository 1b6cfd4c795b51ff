/*
 * Base for the steps of an add flow. Each step's view must contain next_action_button, whose
 * clicks go to onNextViewButtonClick. The fragment adds menu_add to the options menu, and its
 * cancel item asks for confirmation through the injected dialogUtil; accepting calls the subclass
 * finish() and then finishes the host activity. dialogUtil is filled by
 * BaseAddFragment_MembersInjector and must be injected before the cancel item is used.
 */
package no.zentevik.android.ui.base;

import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import no.zentevik.android.R;
import no.zentevik.android.ui.utils.DialogUtil;

public abstract class BaseAddFragment extends Fragment {

	protected Button nextViewButton;
	DialogUtil dialogUtil;

	public abstract int getStepNumber();

	protected abstract int getNextViewButtonText();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Turns on the options menu so that onCreateOptionsMenu is called; the view itself has to
		// come from the subclass.
		setHasOptionsMenu(true);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs here because initViews reads getView(), which exists only once the view has been
		// created.
		initViews();
	}

	protected abstract void onNextViewButtonClick();

	private void initViews() {
		nextViewButton = (Button) getView().findViewById(R.id.next_action_button);
		nextViewButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onNextViewButtonClick();
			}
		});
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_add, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_cancel:
				// The dialog has an empty title, and its OK button runs onDissmisAcceptHandler.
				dialogUtil.showOkCancelDialog(getActivity(), "", getString(R.string.ask_dismiss),
						getString(R.string.ok), getString(R.string.cancel), onDissmisAcceptHandler);
				return true;

		}
		return super.onOptionsItemSelected(item);
	}

	protected abstract void finish();

	/**
	 * on accept click in Dialog
	 */
	protected DialogInterface.OnClickListener onDissmisAcceptHandler = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// The subclass's finish() runs before the host activity is closed.
			finish();
			getActivity().finish();
		}
	};


}
