/*
 * Hosts one task's preview screen and swaps in fragments for accepting it, sending it to
 * acceptance, passing it to another person, completing it or verifying it, plus a single-choice
 * list picker. Dagger fills the controller and fragment fields in onCreate. The controller is then
 * attached and reads the task id back through getItemId. The activeFragment counter tracks how
 * many back-stack steps sit above the preview: each show method sets it, onBackPressed pops and
 * decrements it, and showPreview unwinds it to zero. The depth and the current fragment's class
 * name survive recreation through the saved-state bundle.
 */
package no.zentevik.android.ui.preview.previewTask;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import no.zentevik.android.R;
import no.zentevik.android.model.ui.RowModelActions;
import no.zentevik.android.ui.common.choosehelpers.ListSingleChooseFragment;
import no.zentevik.android.ui.menu.MenuActivity;
import no.zentevik.android.ui.preview.previewTask.previewFragment.PreviewTaskFragment;
import no.zentevik.android.ui.preview.previewTask.taskManaging.accept.TaskAcceptFragment;
import no.zentevik.android.ui.preview.previewTask.taskManaging.accept.TaskSendToAnotherPersonFragment;
import no.zentevik.android.ui.preview.previewTask.taskManaging.complete.TaskCompleteFragment;
import no.zentevik.android.ui.preview.previewTask.taskManaging.sendToAcceptance.TaskSendToAcceptanceFragment;
import no.zentevik.android.ui.preview.previewTask.taskManaging.verify.TaskVerifyFragment;
import no.zentevik.android.ui.utils.interfaces.OnListFragmentObjectListener;
import no.zentevik.android.ui.utils.interfaces.OnOpenSingleChooseListFragmentListener;

public class PreviewTaskActivity extends MenuActivity implements PreviewTaskView, OnListFragmentObjectListener, OnOpenSingleChooseListFragmentListener {

	/**
	 * Simple class name of the fragment that was shown when state was saved; it is only read in
	 * onRestoreInstanceState, to detect the list picker.
	 */
	private String currentFragmentName;
	/**
	 * Depth above the preview: 0 for the preview itself, 1 for the accept, send-to-acceptance,
	 * complete and verify screens, and 2 for the another-person screen. onBackPressed uses it to
	 * choose between popping a fragment and leaving the activity.
	 */
	private int activeFragment = 0;

	/* Injectors */
	PreviewTaskController mController;
	/**
	 * These fields are package-private so PreviewTaskActivity_MembersInjector can assign them, and
	 * all of them are null until inject runs in onCreate.
	 */
	PreviewTaskFragment previewTaskFragment;
	TaskSendToAcceptanceFragment taskSendToAcceptanceFragment;
	TaskAcceptFragment taskAcceptanceFragment;
	TaskSendToAnotherPersonFragment taskAnotherPersonFragment;
	TaskCompleteFragment taskCompleteFragment;
	TaskVerifyFragment taskVerifyFragment;
	ListSingleChooseFragment listSingleChooseFragment;

	@Override
	public int getContentViewId() {
		return R.layout.activity_preview_task;
	}

	@Override
	protected int getFragmentId() {
		return R.id.fragment_add;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Injection must come before attachView, because mController and the fragment fields are
		// null until it runs.
		getActivityComponent().inject(this);
		// attachView makes the controller call back into getItemId, so the task id from the intent
		// is picked up here.
		mController.attachView(this);

		showBackArrow();

		// On a fresh start the preview fragment is shown. After recreation the framework has
		// already restored the old fragments, so the fields are pointed at those instances instead
		// of the newly injected ones.
		if (savedInstanceState == null) {
			setTitle(getString(R.string.title_preview_task));
			replaceFragment(previewTaskFragment);
		} else {
			restoreFragments();
		}
	}

	/**
	 * Swaps each injected field for the matching fragment found by class, and keeps the injected
	 * instance when none is found, so later show calls reuse the live fragments.
	 */
	private void restoreFragments() {
		Fragment savedFragment = findFragmentByTag(PreviewTaskFragment.class);
		if (savedFragment != null) {
			previewTaskFragment = (PreviewTaskFragment) savedFragment;
		}

		savedFragment = findFragmentByTag(TaskSendToAcceptanceFragment.class);
		if (savedFragment != null) {
			taskSendToAcceptanceFragment = (TaskSendToAcceptanceFragment) savedFragment;
		}

		savedFragment = findFragmentByTag(TaskAcceptFragment.class);
		if (savedFragment != null) {
			taskAcceptanceFragment = (TaskAcceptFragment) savedFragment;
		}

		savedFragment = findFragmentByTag(TaskSendToAnotherPersonFragment.class);
		if (savedFragment != null) {
			taskAnotherPersonFragment = (TaskSendToAnotherPersonFragment) savedFragment;
		}

		savedFragment = findFragmentByTag(TaskCompleteFragment.class);
		if (savedFragment != null) {
			taskCompleteFragment = (TaskCompleteFragment) savedFragment;
		}

		savedFragment = findFragmentByTag(TaskVerifyFragment.class);
		if (savedFragment != null) {
			taskVerifyFragment = (TaskVerifyFragment) savedFragment;
		}
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		// getCurrentFragment must not return null here, or getClass throws.
		outState.putInt("SaveInstanceFragmentNumber", activeFragment);
		outState.putString("SaveInstanceFragmentName", getCurrentFragment().getClass().getSimpleName());

		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(final Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		activeFragment = savedInstanceState.getInt("SaveInstanceFragmentNumber");
		currentFragmentName = savedInstanceState.getString("SaveInstanceFragmentName");

		// If the list picker was on screen when state was saved, it is dismissed through
		// onBackPressed, which pops the top entry and lowers activeFragment only when it is above
		// 0.
		if (ListSingleChooseFragment.class.getSimpleName().equals(currentFragmentName)) {
			onBackPressed();
		}
	}

	@Override
	public void onBackPressed() {
		// Example: on the another-person screen activeFragment is 2, so two presses pop two
		// entries and the third press leaves the activity.
		if (activeFragment != 0) {
			getFragmentManager().popBackStack();
			activeFragment--;
		} else {
			super.onBackPressed();
		}
	}

	public PreviewTaskController getController() {
		return mController;
	}

	@Override
	protected void onNewIntent(final Intent intent) {
		super.onNewIntent(intent);
		// The new intent is stored first so that getItemId reads its id; setup then drops the
		// cached task if the id differs.
		setIntent(intent);
		mController.setup(getItemId());
	}

	@Override
	public int getMenuLayout() {
		return R.menu.menu_preview_task;
	}

	@Override
	public Long getItemId() {
		// Returns null when there is no intent, no extras, or a GET_TASK_ID extra that is missing
		// or not a Long, for example one that was put as an int.
		Intent intent = getIntent();
		if (intent == null) {
			return null;
		}

		Bundle bundle = intent.getExtras();
		if (bundle == null) {
			return null;
		}

		Object value = bundle.get("GET_TASK_ID");
		if ((value != null) && (value instanceof Long)) {
			return (Long) value;
		}

		return null;
	}

	@Override
	public void showAccept() {
		activeFragment = 1;
		replaceFragment(taskAcceptanceFragment);
	}

	public void showPreview() {
		// Each branch below pops one back-stack entry per level of depth, and activeFragment always
		// ends at 0.
		if (getCurrentFragment() instanceof PreviewTaskFragment) {
			return;
		} else if (activeFragment == 2) {
			onBackPressed();
			onBackPressed();
		} else if (activeFragment == 1) {
			onBackPressed();
		}
		activeFragment = 0;
	}

	@Override
	public void showSendToAcceptance() {
		activeFragment = 1;
		replaceFragment(taskSendToAcceptanceFragment);
	}

	@Override
	public void showAnotherPerson() {
		// At depth 2, back or showPreview needs two pops to reach the preview.
		activeFragment = 2;
		replaceFragment(taskAnotherPersonFragment);
	}

	@Override
	public void showComplete() {
		activeFragment = 1;
		replaceFragment(taskCompleteFragment);
	}

	@Override
	public void showVerify() {
		activeFragment = 1;
		replaceFragment(taskVerifyFragment);
	}

	private void onNormalFragmentList(final Bundle bundle, final List<?> list) {
		// The activity is set as the listener, so a picked row comes back through onObjectChosen.
		listSingleChooseFragment.setListener(this);
		listSingleChooseFragment.setItemsList(list);
		replaceFragment(listSingleChooseFragment, bundle);
	}

	@Override
	public void onObjectChosen(final int index, final RowModelActions rowModel) {
		// Popping synchronously makes getCurrentFragment return the fragment under the list, which
		// must implement OnListFragmentObjectListener or the cast throws ClassCastException.
		getFragmentManager().popBackStackImmediate(); //delete fragment from a backStack
		((OnListFragmentObjectListener) getCurrentFragment()).onObjectChosen(index, rowModel);
	}

	@Override
	public void openSingleChooseFragment(final Bundle bundle, final List<?> list) {
		// An empty list shows nothing, and a null list throws NullPointerException on size.
		if (list.size() == 0) {
			return;
		}
		onNormalFragmentList(bundle, list);
	}
}
