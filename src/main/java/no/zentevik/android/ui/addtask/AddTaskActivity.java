/*
 * Runs a three-step wizard for adding or editing a task inside one container, sliding between
 * injected step fragments and temporarily covering them with single-choice, multi-choice or folder
 * pickers. The integer activeFragment (0 to 2) records the current step and drives forward,
 * backward and direct navigation. It is saved across recreation together with the controller's
 * serialized state. The controller is attached right after injection in onCreate and detached in
 * onDestroy, and it calls back through the AddTaskView methods to change step, set the title and
 * show progress or error dialogs. A picker's result reaches the step fragment beneath once the
 * picker has been popped off the back stack.
 */
package no.zentevik.android.ui.addtask;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import no.zentevik.android.R;
import no.zentevik.android.model.ui.RowModelActions;
import no.zentevik.android.model.ui.UiFolderStructureModel;
import no.zentevik.android.ui.addtask.step1.AddTaskStep1Fragment;
import no.zentevik.android.ui.addtask.step2.AddTaskStep2Fragment;
import no.zentevik.android.ui.addtask.step3.AddTaskStep3Fragment;
import no.zentevik.android.ui.base.BaseActivity;
import no.zentevik.android.ui.base.BaseAddFragment;
import no.zentevik.android.ui.common.choosehelpers.ListMultiChooseFragment;
import no.zentevik.android.ui.common.choosehelpers.ListSingleChooseFragment;
import no.zentevik.android.ui.common.choosehelpers.folder.FolderChoiceFragment;
import no.zentevik.android.ui.common.choosehelpers.folder.FolderFragmentListener;
import no.zentevik.android.ui.menu.MenuActivity;
import no.zentevik.android.ui.utils.DialogUtil;
import no.zentevik.android.ui.utils.interfaces.OnListFragmentObjectListener;
import no.zentevik.android.ui.utils.interfaces.OnOpenMultiChooseFragmentListener;
import no.zentevik.android.ui.utils.interfaces.OnOpenSingleChooseListFragmentListener;

public class AddTaskActivity extends MenuActivity implements AddTaskView,
        FolderFragmentListener, OnListFragmentObjectListener, OnOpenMultiChooseFragmentListener,
        OnOpenSingleChooseListFragmentListener {
    // DAGGER

    AddTaskController mController;
    /**
     * On a fresh start the step fragments come from injection; after recreation restoreFragments
     * replaces them with the instances the FragmentManager restored.
     */
    AddTaskStep1Fragment step1Fragment;
    AddTaskStep2Fragment step2Fragment;
    AddTaskStep3Fragment step3Fragment;
    /**
     * Each picker is one reused instance, and its listener, items and selection are set again
     * every time it is opened.
     */
    ListSingleChooseFragment listSingleChooseFragment;
    FolderChoiceFragment folderChoiceFragment;
    ListMultiChooseFragment listMultiChooseFragment;
    DialogUtil mDialogUtil;

    /**
     * Zero-based step index where 0 is step 1 and 2 is step 3; navigateToFragmentWithNumber takes
     * the one-based number instead.
     */
    private int activeFragment = 0;
    /**
     * Simple class name of the fragment on screen when state was saved, read back in
     * onRestoreInstanceState.
     */
    private String currentFragmentName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first, because mController and every fragment field stay null until
        // it runs.
        getActivityComponent().inject(this);

        mController.attachView(this);

        // Step 1 is shown only on a fresh start; after recreation the FragmentManager re-adds the
        // earlier fragments itself, so only the fields are rebound.
        if (savedInstanceState == null) {
            replaceFragment(step1Fragment);
        } else {
            restoreFragments();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These three keys must match the ones read in onRestoreInstanceState, and the
        // controller's whole state travels as one string.
        outState.putInt("SaveInstanceFragmentNumber", activeFragment);
        outState.putString("SaveInstanceFragmentName", getCurrentFragment().getClass().getSimpleName());
        outState.putString("SaveInstanceAddState", mController.saveState());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        activeFragment = savedInstanceState.getInt("SaveInstanceFragmentNumber");
        currentFragmentName = savedInstanceState.getString("SaveInstanceFragmentName");
        mController.restoreState(savedInstanceState.getString("SaveInstanceAddState"));

        // A restored step after the first gets its back arrow again, as showNextView or
        // navigateToFragmentWithNumber would have shown it.
        if (activeFragment > 0) {
            showBackArrow();
        }

        // A list picker is not kept across recreation: onBackPressed sees it on top and pops it
        // off the back stack, leaving the step fragment underneath.
        if (ListMultiChooseFragment.class.getSimpleName().equals(currentFragmentName)
                || ListSingleChooseFragment.class.getSimpleName().equals(currentFragmentName)) {
            onBackPressed();
        }

        // When the folder picker is on top or directly beneath, it gets the same back handling as
        // a back press.
        if (getCurrentFragment() instanceof FolderChoiceFragment
                || getPreviousFragment() instanceof FolderChoiceFragment) {
            folderChoiceFragment.onBackPressed();
        }
    }

    /**
     * Each step field and the folder field is pointed at the fragment found under its class tag,
     * and the injected instance is kept when none is found; the list pickers are not rebound here.
     */
    private void restoreFragments() {
        Fragment foundStep1Fragment = findFragmentByTag(AddTaskStep1Fragment.class);
        if (foundStep1Fragment != null) {
            step1Fragment = (AddTaskStep1Fragment) foundStep1Fragment;
        }

        Fragment foundStep2Fragment = findFragmentByTag(AddTaskStep2Fragment.class);
        if (foundStep2Fragment != null) {
            step2Fragment = (AddTaskStep2Fragment) foundStep2Fragment;
        }

        Fragment foundStep3Fragment = findFragmentByTag(AddTaskStep3Fragment.class);
        if (foundStep3Fragment != null) {
            step3Fragment = (AddTaskStep3Fragment) foundStep3Fragment;
        }

        Fragment foundFolderChoiceFragment = findFragmentByTag(FolderChoiceFragment.class);
        if (foundFolderChoiceFragment != null) {
            folderChoiceFragment = (FolderChoiceFragment) foundFolderChoiceFragment;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_task;
    }

    @Override
    protected int getFragmentId() {
        return R.id.fragment_add;
    }

    public int getActiveFragment() {
        return activeFragment;
    }

    public AddTaskController getController() {
        return mController;
    }

    /**
     * Moves one step forward. From index 0 it goes to step 2 and shows the back arrow, from 1 it
     * goes to step 3, and from 2 it finishes the activity without sliding.
     */
    @Override
    public void showNextView() {
        BaseAddFragment nextFragment = null;
        if (activeFragment == 0) {
            nextFragment = step2Fragment;
            showBackArrow();
            activeFragment++;
        } else if (activeFragment == 1) {
            nextFragment = step3Fragment;
            activeFragment++;
        } else if (activeFragment == 2) {
            finish();
            return;
        }

        slideToFragment(BaseActivity.SlideDirection.RIGHT, nextFragment);
    }

    @Override
    public void navigateToFragmentWithNumber(int fragmentNumber) {
        BaseAddFragment viewFragment = null;
        // fragmentNumber is one-based, so activeFragment is shifted by one to compare on the same
        // scale.
        int currentViewNo = activeFragment + 1;
        switch (fragmentNumber) {
            case 1:
                viewFragment = step1Fragment;
                activeFragment = 0;
                break;

            case 2:
                viewFragment = step2Fragment;
                showBackArrow();
                activeFragment = 1;
                break;

            case 3:
                viewFragment = step3Fragment;
                showBackArrow();
                activeFragment = 2;
                break;
        }
        // A number outside 1 to 3 leaves both activeFragment and the screen unchanged.
        if (viewFragment == null) {
            return;
        }
        // Going back slides left and anything else slides right. For example, from step 3
        // (activeFragment 2, currentViewNo 3) to 1 slides left, while choosing the current step
        // itself slides right.
        if (currentViewNo > fragmentNumber) {
            slideToFragment(BaseActivity.SlideDirection.LEFT, viewFragment);
        } else {
            slideToFragment(BaseActivity.SlideDirection.RIGHT, viewFragment);
        }
    }

    @Override
    public Long getItemId() {
        Intent intent = getIntent();

        if (intent == null) {
            return null;
        }

        Bundle extras = intent.getExtras();

        if (extras == null) {
            return null;
        }

        // Bundle.getLong gives 0 when EDIT_ID is absent, so null comes back only when there is no
        // intent or no extras. Removing the key means later calls no longer see this id.
        Long actionId = extras.getLong("EDIT_ID");

        intent.removeExtra("EDIT_ID");

        return actionId;
    }

    @Override
    public void setTitleEdit() {
        setTitle(getString(R.string.edit_action));
    }

    @Override
    public void setTitleAdd() {
        setTitle(getString(R.string.addMeasure));
    }

    @Override
    public void showNoInternetConnectionError() {
        mDialogUtil.showSimpleDialog(this, null, getString(R.string.cannot_connect_to_server), getString(R.string.dialog_ok));
    }

    @Override
    public void showNoInternetWhenFetchingMostRecentAction() {
        mDialogUtil.showSimpleDialog(this, null, getString(R.string.msg_no_internet_refreshing_during_edit_action), getString(R.string.dialog_ok));
    }


    @Override
    public void onBackPressed() {
        // Back presses are handled in priority order: a folder picker on top or just beneath, then
        // a list picker popped off the back stack, then one step back, and on step 1 an exit
        // confirmation.
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof FolderChoiceFragment
                || getPreviousFragment() instanceof FolderChoiceFragment) {
            folderChoiceFragment.onBackPressed();
        } else if (currentFragment instanceof ListSingleChooseFragment
                || currentFragment instanceof ListMultiChooseFragment) {
            getFragmentManager().popBackStack();
        } else if (activeFragment != 0) {
            activeFragment--;
            backToProperFragment();
        } else {
            showConfirmationExitDialog();
        }
    }


    /**
     * Expects onBackPressed to have already decremented activeFragment, and always slides left to
     * the step the new index names.
     */
    private void backToProperFragment() {
        switch (activeFragment) {
            case 0:
                slideToFragment(BaseActivity.SlideDirection.LEFT, step1Fragment);
                break;

            case 1:
                slideToFragment(BaseActivity.SlideDirection.LEFT, step2Fragment);
                break;

            case 2:
                slideToFragment(BaseActivity.SlideDirection.LEFT, step3Fragment);
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        System.gc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mController.detachView();
    }

    @Override
    public void showAddingTaskLoadingDialog() {
        mDialogUtil.showProgressDialog(this, null, getString(R.string.msg_saving_task), false, null);
    }

    @Override
    public void showSendingActionToAcceptanceLoadingDialog() {
        // Only replaces the text of the progress dialog opened by showAddingTaskLoadingDialog, so
        // that dialog is expected to be showing.
        mDialogUtil.changeProgressDialogText(null, getString(R.string.msg_sending_to_acceptance));
    }

    @Override
    public void showAddingTaskError(boolean isServerError) {
        // A server error appends a suffix, after a space, to the same base message.
        if (isServerError) {
            mDialogUtil.showSimpleDialog(this, null, getString(R.string.msg_adding_task_error) + " " + getString(R.string.due_to_server_error), getString(R.string.dialog_ok));
        } else {
            mDialogUtil.showSimpleDialog(this, null, getString(R.string.msg_adding_task_error), getString(R.string.dialog_ok));
        }
    }

    @Override
    public void showAddingAttachmentError() {
        mDialogUtil.showSimpleDialog(this, null, getString(R.string.msg_adding_task_attachment_error), getString(R.string.dialog_ok));
    }

    @Override
    public void cancelAddingTaskLoadingDialog() {
        mDialogUtil.dismissDialog();
    }

    @Override
    public void onObjectChosen(int position, RowModelActions model) {
        // The picker is popped synchronously so that getCurrentFragment returns the fragment that
        // opened it. That fragment must implement OnListFragmentObjectListener or the cast throws.
        getFragmentManager().popBackStackImmediate();
        ((OnListFragmentObjectListener) getCurrentFragment()).onObjectChosen(position, model);
    }


    private void onNormalFragmentList(Bundle bundle, List<?> itemsList) {
        showBackArrow();
        // The activity becomes the picker's listener, so a choice comes back through
        // onObjectChosen, which forwards it to the step beneath.
        listSingleChooseFragment.setListener(this);
        listSingleChooseFragment.setItemsList(itemsList);
        replaceFragment(listSingleChooseFragment, bundle);
    }

    @Override
    public void openFolderFragment() {
        replaceFragment(folderChoiceFragment);
    }

    @Override
    public void onFolderChosen(UiFolderStructureModel model) {
        // As in onObjectChosen, the picker is popped at once so the choice reaches the fragment
        // under it, which must implement FolderFragmentListener.
        getFragmentManager().popBackStackImmediate();
        ((FolderFragmentListener) getCurrentFragment()).onFolderChosen(model);
    }

    @Override
    public void openSingleChooseFragment(Bundle extras, List<?> list) {
        // A null or empty list opens nothing, so no empty picker is ever shown.
        if (list == null || list.size() == 0) return;
        onNormalFragmentList(extras, list);
    }

    @Override
    public void openMultiChooseFragment(Bundle extras, List<?> list, List<?> selectedItems) {
        if (list == null || list.size() == 0) return;
        onMultiChooseFragmentList(extras, list, selectedItems);
    }

    @Override
    public void setToolbarText(String text) {
        getSupportActionBar().setTitle(text);
    }

    private void onMultiChooseFragmentList(Bundle bundle, List<?> itemsList, List<?> selectedItemsList) {
        showBackArrow();
        listMultiChooseFragment.setListener(this);
        listMultiChooseFragment.setItemsList(itemsList);
        // A null or empty selection becomes a fresh empty list, so the picker always gets a
        // non-null selection and the one from its last use is overwritten.
        if (selectedItemsList == null || selectedItemsList.isEmpty()) {
            listMultiChooseFragment.setActuallySelected(new ArrayList<>());
        } else {
            listMultiChooseFragment.setActuallySelected(selectedItemsList);
        }
        replaceFragment(listMultiChooseFragment, bundle);
    }
}
