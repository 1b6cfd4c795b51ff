/*
 * Runs a three-step add-or-edit deviation flow by swapping step fragments in one container, with
 * choose lists and a folder picker laid over them. activeFragment holds the zero-based step.
 * showNextView, navigateToFragmentWithNumber, onBackPressed and backToProperFragment each read and
 * move it, then slide to the matching fragment. The injected controller is attached in onCreate
 * and detached in onDestroy, and it drives the flow through the AddDeviationView callbacks. Its
 * state is saved and restored as a string alongside the step index. Choose and folder fragments
 * report picks back here; the activity pops them and forwards the pick to the step fragment
 * beneath.
 */
package no.zentevik.android.ui.adddeviation;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import no.zentevik.android.R;
import no.zentevik.android.model.ui.RowModelActions;
import no.zentevik.android.model.ui.UiFolderStructureModel;
import no.zentevik.android.ui.adddeviation.step1.AddDeviationStep1Fragment;
import no.zentevik.android.ui.adddeviation.step2.AddDeviationStep2Fragment;
import no.zentevik.android.ui.adddeviation.step3.AddDeviationStep3Fragment;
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

public class AddDeviationActivity extends MenuActivity implements AddDeviationView,
        FolderFragmentListener, OnListFragmentObjectListener,
        OnOpenMultiChooseFragmentListener, OnOpenSingleChooseListFragmentListener {

    AddDeviationController mController;
    AddDeviationStep1Fragment step1Fragment;
    AddDeviationStep2Fragment step2Fragment;
    AddDeviationStep3Fragment step3Fragment;
    ListMultiChooseFragment listMultiChooseFragment;
    FolderChoiceFragment folderChoiceFragment;
    ListSingleChooseFragment listSingleChooseFragment;

    DialogUtil mDialogUtil;

    /**
     * Zero-based index of the visible step, from 0 to 2; numbers passed to
     * navigateToFragmentWithNumber are one-based, so step 3 is index 2.
     */
    int activeFragment = 0;
    /**
     * Simple class name of the fragment that was on screen when state was saved; it is only set in
     * onRestoreInstanceState.
     */
    private String currentFragmentName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before attachView, since mController and the step fragments are
        // null until the component fills them.
        getActivityComponent().inject(this);

        mController.attachView(this);

        // A fresh start shows step 1; after recreation the fragment manager already holds the old
        // fragments, so the fields are pointed at those instead of adding new ones.
        if(savedInstanceState == null) {
            replaceFragment(step1Fragment);
        } else {
            restoreFragments();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys are read back under the same names in onRestoreInstanceState; renaming either
        // side loses that piece of state.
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

        // Any step past the first shows the back arrow, matching what showNextView and
        // navigateToFragmentWithNumber do on the way forward.
        if (activeFragment > 0){
            showBackArrow();
        }

        // A single or multi choose list that was open at save time is closed by going through
        // onBackPressed, which pops it off the back stack.
        if (ListMultiChooseFragment.class.getSimpleName().equals(currentFragmentName) || ListSingleChooseFragment.class.getSimpleName().equals(currentFragmentName)) {
            onBackPressed();
        }

        // When the folder picker is on screen or directly beneath the current fragment, back
        // handling goes to folderChoiceFragment itself.
        if (getCurrentFragment() instanceof FolderChoiceFragment || getPreviousFragment() instanceof FolderChoiceFragment) {
            folderChoiceFragment.onBackPressed();
        }
    }

    public AddDeviationController getController() {
        return mController;
    }

    //Re-binds fragment fields to the instances already held by the fragment manager
    private void restoreFragments(){
        // A null lookup leaves the injected instance in place, so a step that was never added
        // before the save keeps its fresh fragment.
        Fragment fragment = findFragmentByTag(AddDeviationStep1Fragment.class);
        if(fragment != null){
            step1Fragment = (AddDeviationStep1Fragment) fragment;
        }

        fragment = findFragmentByTag(AddDeviationStep2Fragment.class);
        if(fragment != null){
            step2Fragment = (AddDeviationStep2Fragment) fragment;
        }

        fragment = findFragmentByTag(AddDeviationStep3Fragment.class);
        if(fragment != null){
            step3Fragment = (AddDeviationStep3Fragment) fragment;
        }

        fragment = findFragmentByTag(FolderChoiceFragment.class);
        if(fragment != null){
            folderChoiceFragment = (FolderChoiceFragment) fragment;
        }
    }

    @Override
    public void showNextView() {
        // At step index 2 the activity finishes instead of sliding, so completing step 3 closes
        // the flow; indices 0 and 1 advance by one and slide in from the right.
        BaseAddFragment fragment = null;
        if(activeFragment == 0){
            fragment = step2Fragment;
            showBackArrow();
            activeFragment = 1;
        } else if(activeFragment == 1){
            fragment = step3Fragment;
            activeFragment = 2;
        } else if(activeFragment == 2){
            finish();
            return;
        }

        slideToFragment(BaseActivity.SlideDirection.RIGHT, fragment);
    }

    public void navigateToFragmentWithNumber(int number) {
        BaseAddFragment newFragment;
        // Converts the zero-based index to the argument's one-based numbering so the two can be
        // compared; from step 3 (index 2), a request for 1 gives 3 > 1 and slides left.
        int oldFragment = activeFragment + 1;
        switch (number) {
            case 1:
                newFragment = step1Fragment;
                activeFragment = 0;
                break;
            case 2:
                newFragment = step2Fragment;
                showBackArrow();
                activeFragment = 1;
                break;
            case 3:
                newFragment = step3Fragment;
                showBackArrow();
                activeFragment = 2;
                break;
            // Numbers outside 1 to 3 leave both the step index and the screen unchanged.
            default:
                newFragment = null;
                break;
        }
        if (newFragment == null) {
            return;
        }
        if (oldFragment > number) {
            slideToFragment(BaseActivity.SlideDirection.LEFT, newFragment);
        } else {
            // Asking for the step already shown also lands here and slides right.
            slideToFragment(BaseActivity.SlideDirection.RIGHT, newFragment);
        }

    }

    @Override
    public void showNoInternetConnectionError() {
        mDialogUtil.showSimpleDialog(this, null, getString(R.string.cannot_connect_to_server), getString(R.string.dialog_ok));
    }

    @Override
    public void showNoInternetWhenFetchingMostRecentDeviation() {
        mDialogUtil.showSimpleDialog(this, null, getString(R.string.msg_no_internet_refreshing_during_edit_deviation), getString(R.string.dialog_ok));
    }

    @Override
    public void onBackPressed() {
        // Checks run from the topmost overlay down: folder picker first, then a choose list, then
        // stepping back, and the exit confirmation only at step index 0.
        Fragment f = getCurrentFragment();
        if (f instanceof FolderChoiceFragment || getPreviousFragment() instanceof FolderChoiceFragment) {
            folderChoiceFragment.onBackPressed();
        }else if(f instanceof ListSingleChooseFragment || f instanceof ListMultiChooseFragment) {
            // Popping the list reveals the step fragment that opened it, without changing
            // activeFragment.
            getFragmentManager().popBackStack();
        } else if(activeFragment != 0){
            // The decrement must happen first, because backToProperFragment slides to whatever
            // step the new index names.
            activeFragment--;
            backToProperFragment();
        } else {
            showConfirmationExitDialog();
        }
    }

    private void backToProperFragment(){
        // Every case slides left, since this method only ever moves back one step.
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
        // Pairs with attachView in onCreate, so the controller holds no view after the activity is
        // gone.
        mController.detachView();
    }

    @Override
    public void showAddingDeviationLoadingDialog() {
        mDialogUtil.showProgressDialog(this,null, getString(R.string.msg_saving_deviation),false, null);
    }

    @Override
    public void showSendingDeviationToProcessingLoadingDialog() {
        // Changes the text of the progress dialog already opened for saving instead of opening
        // another one.
        mDialogUtil.changeProgressDialogText(null, getString(R.string.msg_sending_to_processing));
    }

    @Override
    public void showAddingDeviationError(boolean withServerError) {
        // The server-error variant appends its extra sentence to the base message after a single
        // space.
        if(withServerError) {
            mDialogUtil.showSimpleDialog(this, null, getString(R.string.msg_adding_deviation_error) + " " + getString(R.string.due_to_server_error), getString(R.string.dialog_ok));
        } else {
            mDialogUtil.showSimpleDialog(this, null, getString(R.string.msg_adding_deviation_error), getString(R.string.dialog_ok));
        }
    }

    @Override
    public void showAddingAttachmentError() {
        mDialogUtil.showSimpleDialog(this,null, getString(R.string.msg_adding_deviation_attachment_error), getString(R.string.dialog_ok));
    }

    @Override
    protected int getFragmentId() {
        return R.id.fragment_add;
    }

    @Override
    public void cancelAddingDeviationLoadingDialog() {
        mDialogUtil.dismissDialog();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_deviation;
    }

    @Override
    public void setTitleEdit() {
        setTitle(getString(R.string.edit_deviation));
    }

    @Override
    public void setTitleAdd() {
        setTitle(getString(R.string.addDeviation));
    }

    @Override
    public Long getItemId() {
        // Returns null when there is no intent or no extras; if extras exist without EDIT_ID,
        // Bundle.getLong yields 0, not null.
        Long id = null;
        Intent intent = getIntent();
        if(intent == null) {
            return id;
        }

        Bundle bundle = intent.getExtras();
        if(bundle == null) {
            return id;
        }

        id = bundle.getLong("EDIT_ID");
        // Because the key is removed, a later call on the same intent no longer finds the id.
        intent.removeExtra("EDIT_ID");
        return id;
    }

    @Override
    public void onObjectChosen(int position, RowModelActions rowModelActions) {
        // popBackStackImmediate runs synchronously, so getCurrentFragment on the next line already
        // returns the step fragment underneath; that fragment must implement
        // OnListFragmentObjectListener or the cast throws.
        getFragmentManager().popBackStackImmediate();
        //Pass object to previous fragment
        ((OnListFragmentObjectListener) getCurrentFragment()).onObjectChosen(position, rowModelActions);
    }


    //==============================================================================================
    // SINGLE or MULTI CHOOSE FRAGMENT
    //==============================================================================================
    @Override
    public void openSingleChooseFragment(Bundle params, List<?> items) {
        // A null or empty list opens nothing, and the caller gets no callback.
        if(items == null || items.size() == 0){
            return ;
        }
        onSingleChooseFragmentList(params, items);
    }

    @Override
    public void openMultiChooseFragment(Bundle params, List<?> items, List<?> selectedItems) {
        if(items == null || items.size() == 0){
            return ;
        }
        onMultiChooseFragmentList(params, items, selectedItems);
    }

    private void onMultiChooseFragmentList(Bundle params, List<?> items, List<?> selectedItems){
        showBackArrow();
        listMultiChooseFragment.setListener(this);
        listMultiChooseFragment.setItemsList(items);
        // A null selection becomes a new empty list, so the fragment is never handed null.
        if (selectedItems == null || selectedItems.isEmpty()) {
            listMultiChooseFragment.setActuallySelected(new ArrayList<>());
        } else {
            listMultiChooseFragment.setActuallySelected(selectedItems);
        }
        replaceFragment(listMultiChooseFragment, params);

    }

    private void onSingleChooseFragmentList(Bundle params, List<?> items){
        showBackArrow();
        listSingleChooseFragment.setListener(this);
        listSingleChooseFragment.setItemsList(items);
        replaceFragment(listSingleChooseFragment, params);
    }

    @Override
    public void openFolderFragment() {
        replaceFragment(folderChoiceFragment);
    }

    @Override
    public void onFolderChosen(UiFolderStructureModel folderChosen) {
        // Same pattern as onObjectChosen: the pop runs synchronously, and the fragment underneath
        // must implement FolderFragmentListener or the cast throws.
        getFragmentManager().popBackStackImmediate();
        //Pass object to previous fragment
        ((FolderFragmentListener) getCurrentFragment()).onFolderChosen(folderChosen);
    }
}
