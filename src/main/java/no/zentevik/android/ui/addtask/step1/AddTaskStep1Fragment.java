/*
 * Screen for the first add-task step. It shows folder, description, comment and attachment views,
 * forwards user edits to AddTaskStep1Controller and implements AddTaskStep1View so the controller
 * can write back into those views. The controller is attached in onCreateView, but the child
 * widgets are looked up only in onViewCreated, so view setters work only after that. Text is
 * pushed to the controller on every pause and pulled back on every resume, together with task
 * data, folder and attachments, so the draft survives leaving and returning. Folder picking goes
 * through the hosting activity as FolderFragmentListener, and the result comes back through
 * onObjectChosen or onFolderChosen.
 */
package no.zentevik.android.ui.addtask.step1;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import no.zentevik.android.R;
import no.zentevik.android.model.ui.RowModelActions;
import no.zentevik.android.model.ui.UiFolderStructureModel;
import no.zentevik.android.ui.addtask.AddTaskActivity;
import no.zentevik.android.ui.base.BaseAddFragment;
import no.zentevik.android.ui.common.choosehelpers.folder.FolderFragmentListener;
import no.zentevik.android.ui.common.views.AddViewAttachment;
import no.zentevik.android.ui.common.views.AddViewEditable;
import no.zentevik.android.ui.common.views.AddViewOpenList;
import no.zentevik.android.ui.common.views.AddViewStepNumber;
import no.zentevik.android.ui.common.views.Interfaces.OnStepViewClickListener;
import no.zentevik.android.ui.common.views.attachment.AttachmentChoiceListener;
import no.zentevik.android.ui.utils.interfaces.OnAddViewClickListener;
import no.zentevik.android.ui.utils.interfaces.OnListFragmentObjectListener;

public class AddTaskStep1Fragment extends BaseAddFragment
        implements AddTaskStep1View,
            FolderFragmentListener,
            OnStepViewClickListener,
            AttachmentChoiceListener,
            OnListFragmentObjectListener {

    AddTaskStep1Controller mController;

    AddViewOpenList mChooseProcessView;
    AddViewStepNumber addViewStepNumber;
    AddViewEditable mDescriptionView;
    AddViewEditable mCommentView;
    AddViewAttachment mAddViewAttachment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With a retained instance, mController and its subscriptions carry over across
        // configuration changes. Injection through the activity component runs only when
        // savedInstanceState is non-null; a first creation returns before it.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
        if(savedInstanceState==null)
            return;
        AddTaskActivity activity = (AddTaskActivity) getActivity();
        activity.getActivityComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        AddTaskActivity activity = (AddTaskActivity) getActivity();
        // The controller gets its parent controller here, before inflation; the widgets it writes
        // to are bound later in initViews.
        mController.attachView(this,activity.getController());
        super.onCreateView(inflater,container,savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_add_task_step_1,container,false);

        return view;
    }


    /**
     * Refills the attachment view from the parent's list only when the view holds an empty,
     * non-null list. Example: view list null, return; view list of 2, return; empty view list and
     * parent list of 3, three icons added. The loop walks a copy, so the parent's list may change
     * meanwhile without breaking iteration.
     */
    private void restoreAttachments() {


        List<Uri> attachments = mController.getAttachments();
        List<Uri> attachmentsCopy = new ArrayList<>(attachments);

        if(attachmentsCopy.size()==0)
            return;
        if(mAddViewAttachment.getAttachmentUris()==null || mAddViewAttachment.getAttachmentUris().size()>0){
            return;
        }

        for(Uri uri : attachmentsCopy)
            mAddViewAttachment.setAppropriateAttachmentUriIcon(uri);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        initViews();
        clearFocus();
        AddTaskActivity activity = (AddTaskActivity) getActivity();
        activity.showBackArrow();

  }

    @Override
    protected int getNextViewButtonText() {
        return 0;
    }

    @Override
    public int getStepNumber() {
        return 1;
    }

    private void clearFocus(){

        // R.id.layout is looked up in the activity, not in this fragment's view, and takes focus
        // so no text field holds it when the screen opens.
        LinearLayout clearFocus = (LinearLayout) getActivity().findViewById(R.id.layout);
        clearFocus.requestFocus();

    }
    @Override
    public void onResume() {
        // State is restored before super.onResume, in the order set out in restoreState.
        restoreState();
        mController.restoreTitle();
        super.onResume();
    }


    @Override
    public void onPause() {
        // Pushes both fields' current text to the parent so the next restoreState reads it back.
        saveState();
        hideKeyboard();
        super.onPause();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Cancels the controller's subscriptions; with a retained instance this runs only on real
        // destruction, not on configuration changes.
        mController.detachView();
    }

    @Override
    protected void onNextViewButtonClick() {
        // The attachments shown in the view replace the parent's list before the controller moves
        // on to the next step.
        mController.setAttachments(mAddViewAttachment.getAttachmentUris());
        mController.validate();
    }

    @Override
    protected void finish() {

    }

    private void initViews(){

        mChooseProcessView = (AddViewOpenList)getView().findViewById(R.id.process_view);

        mChooseProcessView.setOnAddViewClickListener(new OnAddViewClickListener() {
            @Override
            public void onClick(View view, int id) {
                onProcessViewClick();
            }

        });

        mAddViewAttachment = (AddViewAttachment)getView().findViewById(R.id.add_attachments_view);
        mAddViewAttachment.setAttachmentListener(this);
        mDescriptionView = (AddViewEditable) getView().findViewById(R.id.description_view);
        mCommentView = (AddViewEditable) getView().findViewById(R.id.comment_view);

        addViewStepNumber = (AddViewStepNumber)getView().findViewById(R.id.step_indicator);
        addViewStepNumber.attachListener(this);
    }

    /**
     * Order: task load, attachment icons, folder name, then comment and description from the
     * parent's draft.
     */
    private void restoreState(){

        mController.getViewsState();
        restoreAttachments();
        mController.getChosenFolder();
        mCommentView.setContextText(mController.getComment());
        mDescriptionView.setContextText(mController.getDescription());
    }


    private void saveState() {

        mController.setDescription(mDescriptionView.getContentText());
        mController.setComment(mCommentView.getContentText());
    }


    /**
     * Left empty; a tap on the folder view goes to the activity in onProcessViewClick.
     */
    @Override
    public void openFolderFragment() {

    }

    private void onProcessViewClick() {
        // The hosting activity must implement FolderFragmentListener, or this cast throws
        // ClassCastException.
        FolderFragmentListener parent = (FolderFragmentListener) getActivity();
        parent.openFolderFragment();
    }

    private void hideKeyboard(){

        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }



    @Override
    public void setFolderName(String folderName) {

        mChooseProcessView.setContextText(folderName);
    }

    @Override
    public void setAttachments(List<Uri> attachments) {
        for(Uri uri : attachments){
            mAddViewAttachment.setAppropriateAttachmentUriIcon(uri);
        }
    }

    @Override
    public void setDescription(String description) {
        mDescriptionView.setContextText(description);
    }

    @Override
    public void setComment(String comment) {
        mCommentView.setContextText(comment);
    }

    /**
     * Maps each id to its widget and disables it; ids other than the four known views are ignored,
     * e.g. {R.id.comment_view, R.id.step_indicator} disables only the comment field.
     */
    @Override
    public void disableViews(Integer[] disabledIds) {

        View view;

        for(int disabledId : disabledIds){
            switch (disabledId){
                case R.id.process_view:
                    view = mChooseProcessView;
                    break;
                case R.id.add_attachments_view:
                    view = mAddViewAttachment;
                    break;
                case R.id.description_view:
                    view = mDescriptionView;
                    break;
                case R.id.comment_view:
                    view = mCommentView;
                    break;
                default:
                    view = null;
            }
            if(view!=null){
                view.setEnabled(false);
            }

        }
    }


    /**
     * The row's text is shown at once; when chooseFolder's query returns, it is replaced with the
     * first folder's label.
     */
    @Override
    public void onObjectChosen(int id, RowModelActions object) {

        mController.chooseFolder(object.getId());
        mChooseProcessView.setContextText(object.text);
    }

    @Override
    public void onFolderChosen(UiFolderStructureModel chosenModel) {

        mController.chooseFolder(chosenModel.getId());

    }

    @Override
    public void onAttachmentAdded(Uri currentImageUri) {

        mController.setAttachment(currentImageUri);
    }

    @Override
    public void onAttachmentRemoved(Uri removedAttachment){

        mController.removeAttachment(removedAttachment);
    }


    /**
     * Step 1 is this screen, so its click does nothing, and any id outside 1 to 3 is ignored too.
     */
    @Override
    public void onStepClick(int stepId) {
        AddTaskActivity activity = (AddTaskActivity) getActivity();
        switch (stepId){
            case 1:
                break;
            case 2:
                activity.navigateToFragmentWithNumber(2);
                break;
            case 3:
                activity.navigateToFragmentWithNumber(3);
                break;
        }
    }
}
