/*
 * Hosts a folder picker that walks a folder tree one level at a time, showing the current level in
 * an inner list fragment and the path so far in a FolderPath bar. Row taps, path taps, toolbar
 * home, back and the choose action go to the controller, which loads levels and calls back through
 * the view interface. onChildFoldersLoaded swaps the list in with a slide animation, and
 * onPathLoaded refreshes the path bar and hides the progress bar. The first load is posted from
 * onActivityCreated, after the controller has been attached in onCreateView, and a final choice
 * goes to the hosting activity.
 */
package no.zentevik.android.ui.common.choosehelpers.folder;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import javax.inject.Inject;

import no.zentevik.android.R;
import no.zentevik.android.model.ui.UiFolderStructureModel;
import no.zentevik.android.ui.base.BaseActivity;
import no.zentevik.android.ui.common.FolderPath;
import no.zentevik.android.ui.common.indeterminateDrawable.MaterialProgressBar;
import no.zentevik.android.ui.utils.DialogUtil;
import no.zentevik.android.ui.utils.UiUtils;

public class FolderChoiceFragment extends android.app.Fragment
		implements FolderChoiceFragmentView, FolderChoiceListener {

	@Inject
	FolderChoiceFragmentController mController;

	@Inject
	FolderChoiceInnerFragment listFragment;

    @Inject
    UiUtils uiUtils;
	@Inject
	DialogUtil mDialogUtil;

	MaterialProgressBar materialProgressBar;
	private FolderPath mFolderPath;


	private Handler childFragmentHandler = new Handler();
	private Runnable runChildFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// On first creation this returns without injecting, so the injected fields must already be
		// set, as FolderChoiceFragment_Factory does; only a restored fragment is injected here.
		if (savedInstanceState == null) {
			return;
		}

		((BaseActivity) getActivity()).getActivityComponent().inject(this);

		// After a restore the manager may still hold the inner fragment under the tag addFragment
		// gives it. Reusing it keeps the list shown and the list updated the same object.
		FolderChoiceInnerFragment fragmentChild = (FolderChoiceInnerFragment) getFragmentManager()
				.findFragmentByTag(FolderChoiceInnerFragment.class.getSimpleName());
		if (fragmentChild == null) {
			return;
		}

		listFragment = fragmentChild;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mController.attachView(this);
		setHasOptionsMenu(true);

		listFragment.setListener(this);
		super.onCreateView(inflater, container, savedInstanceState);

		getActivity().setTitle(getString(R.string.choose_process));

		final View root = inflater.inflate(R.layout.fragment_add_folder_choice, container, false);
		materialProgressBar = (MaterialProgressBar) root.findViewById(R.id.folder_progress_bar);

		return root;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		initViews();
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Posting defers adding the child fragment and the first load until the current
		// main-thread message finishes.
		runChildFragment = new Runnable() {
			@Override
			public void run() {
				addFragment(listFragment);

				// true empties the controller's path stack so the walk starts from the top level.
				mController.getFolderStructure(true);
			}
		};
		childFragmentHandler.post(runChildFragment);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// invalidateOptionsMenu rebuilds the menu each time, and clearing first stops items from
		// being added twice.
		if (menu.size() > 0) {
			menu.clear();
		}
		inflater.inflate(R.menu.menu_folder, menu);

		for (int i=0; i<menu.size(); i++) {
			MenuItem item = menu.getItem(i);

			String title = item.getTitle().toString();
			item.setTitle(uiUtils.foldMenuText(title));
		}

		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// false means the path holds fewer than two folders; the picker then resets its
				// path and list and pops two back-stack entries, starting with the inner
				// fragment's.
				if (!mController.choosePreviousFolder()) {
					mFolderPath.clear();
					listFragment.clear();
					getFragmentManager().popBackStackImmediate();
					getFragmentManager().popBackStackImmediate();
				}
				break;

			case R.id.action_choose:
				mController.chooseCurrentFolder();
				break;
		}

		return true;
	}


	public void setProgressBarVisibility(boolean visible) {
		if (materialProgressBar == null) {
			return;
		}

		if (visible) {
			materialProgressBar.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the bar's space in the layout, so the views below do not shift.
			materialProgressBar.setVisibility(View.INVISIBLE);
		}
	}

	private void initViews(){
		View root = getView();
		// getView is null before onCreateView has returned a view.
		if (root == null) {
			return;
		}

		mFolderPath = (FolderPath) root.findViewById(R.id.folder_path);
		mFolderPath.setListener(this);

		setProgressBarVisibility(true);
	}

	protected void addFragment(Fragment fragment) {
		FragmentManager fragmentManager = getFragmentManager();
		if (fragmentManager == null) {
			return;
		}

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.add(R.id.fragment_list, fragment, fragment.getClass().getSimpleName());
		transaction.addToBackStack(fragment.getClass().getSimpleName());
		transaction.commit();
	}

	public void openFragment(Fragment newFragment, boolean goingBack){
		FragmentManager fm = getFragmentManager();
		if (fm == null) {
			return;
		}

		FragmentTransaction transaction = fm.beginTransaction();
		if (goingBack) {
			transaction.setCustomAnimations(R.animator.left_slide_in_with_fade, R.animator.right_slide_out_with_fade);
		} else {
			transaction.setCustomAnimations(R.animator.right_slide_in_with_fade, R.animator.left_slide_out_with_fade);
		}

		// Removing and re-adding the same fragment in one transaction replays it with the slide
		// animations, and with no addToBackStack a change of level does not grow the back stack.
		transaction.remove(newFragment);
		transaction.add(R.id.fragment_list, newFragment);
		transaction.commit();
	}

	@Override
	public void onBackPressed() {
		if (!mController.choosePreviousFolder()) {
			mFolderPath.clear();
			listFragment.clear();
			getFragmentManager().popBackStackImmediate();
			getFragmentManager().popBackStackImmediate();
		}
	}



	/* Fragment View implementation */
	@Override
	public void onChildFoldersLoaded(List<UiFolderStructureModel> folderStructureModels, boolean goingBack) {
		// The list is only stored here; rows are rebuilt when submitList runs from onPathLoaded or
		// onResume.
		listFragment.setValuesList(folderStructureModels);
		openFragment(listFragment, goingBack);


		if (getActivity() == null) {
			return;
		}

		// Rebuilds the toolbar menu through onCreateOptionsMenu now that a new level is shown.
		getActivity().invalidateOptionsMenu();
	}

	@Override
	public void onPathLoaded(List<UiFolderStructureModel> folderStructureModels) {
		mFolderPath.setItems(folderStructureModels);
		listFragment.submitList();
		setProgressBarVisibility(false);
	}

	@Override
	public void onPathLoadingError() {
		setProgressBarVisibility(false);
	}

	@Override
	public void onFolderChosen(UiFolderStructureModel uiFolderStructureModel) {
		mController.chooseFolder(uiFolderStructureModel);
	}

	@Override
	public void chooseFolder(UiFolderStructureModel folderStructureModel) {
		mFolderPath.clear();
		listFragment.clear();
		// One pop removes the inner list entry. The hosting activity must implement
		// FolderFragmentListener, or the cast throws ClassCastException.
		getFragmentManager().popBackStackImmediate();
		((FolderFragmentListener) getActivity()).onFolderChosen(folderStructureModel);
	}

	@Override
	public void showInfoFolderNotChosable() {
		mDialogUtil.showSimpleDialog(getActivity(), null,
				getString(R.string.msg_add_process_choice_error), getString(R.string.ok));
	}
}
