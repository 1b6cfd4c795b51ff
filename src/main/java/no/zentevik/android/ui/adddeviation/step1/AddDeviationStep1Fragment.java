/*
 * Shows step 1 of adding a deviation: the process folder, what happened, description, type, date
 * and attachments. It keeps these fields in sync with the activity-level deviation through
 * AddDeviationStep1Controller. onCreateView attaches the controller, which pushes any loaded
 * deviation into this fragment's view setters. onResume then refills the fields from the
 * controller, and onPause writes the edited text, date and type back, so values persist when the
 * user moves between steps. Folder choices arrive through the listener callbacks and go to
 * chooseFolder, while attachment additions and removals go straight to the controller.
 */
package no.zentevik.android.ui.adddeviation.step1;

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
import no.zentevik.android.model.database.Folder;
import no.zentevik.android.model.ui.RowModelActions;
import no.zentevik.android.model.ui.UiFolderStructureModel;
import no.zentevik.android.ui.adddeviation.AddDeviationActivity;
import no.zentevik.android.ui.base.BaseAddFragment;
import no.zentevik.android.ui.common.choosehelpers.folder.FolderFragmentListener;
import no.zentevik.android.ui.common.views.AddViewAttachment;
import no.zentevik.android.ui.common.views.AddViewCheckGroup;
import no.zentevik.android.ui.common.views.AddViewDate;
import no.zentevik.android.ui.common.views.AddViewEditable;
import no.zentevik.android.ui.common.views.AddViewOpenList;
import no.zentevik.android.ui.common.views.AddViewStepNumber;
import no.zentevik.android.ui.common.views.Interfaces.OnStepViewClickListener;
import no.zentevik.android.ui.common.views.attachment.AttachmentChoiceListener;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.ui.utils.interfaces.OnAddViewClickListener;
import no.zentevik.android.ui.utils.interfaces.OnListFragmentObjectListener;

public class AddDeviationStep1Fragment extends BaseAddFragment
        implements AddDeviationStep1View,
        FolderFragmentListener,
        OnStepViewClickListener,
        AttachmentChoiceListener, OnListFragmentObjectListener {

    AddDeviationStep1Controller mController;
    ZentevikApiObjectsParsingUtils mUtils;

    AddViewOpenList mChooseProcessView;
    AddViewEditable mWhatHappenedView, mDescriptionView;
    AddViewCheckGroup mDeviationTypeView;
    AddViewDate mChooseDateView;
    AddViewAttachment mAddViewAttachment;
    AddViewStepNumber addViewStepNumber;

    @Override public void onCreate(Bundle savedInstanceState) {
        // Fixed to true before super.onCreate, so Android keeps this same object, with its
        // injected controller, across configuration changes.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
        // A new fragment returns here without injecting, so mController and mUtils must already be
        // set, for example through the fragment factory's members injector. Only a fragment
        // recreated from saved state injects itself through the activity component.
        if (savedInstanceState == null) {
            return;
        }
        AddDeviationActivity activity = ((AddDeviationActivity) getActivity());
        activity.getActivityComponent().inject(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AddDeviationActivity deviationActivity = (AddDeviationActivity) getActivity();
        mController.attachView(this, deviationActivity.getController());
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_add_deviation_step_1, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // Moves focus to the activity's root layout so that no edit field is focused when the step
        // is shown.
        clearFocus();
        ((AddDeviationActivity) getActivity()).showBackArrow();
    }

    @Override public void onResume() {
        // Runs before super.onResume, so the fields reflect the controller's current values each
        // time the fragment comes back.
        restoreState();
        super.onResume();
    }

    @Override public void onPause() {
        // Writes the values back on every pause, so they reach the activity controller before
        // another step reads them.
        saveState();
        hideKeyboard();
        super.onPause();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Cancels the controller's pending loads. This happens in onDestroy, which a retained
        // fragment reaches only when it is really destroyed.
        mController.detachView();
    }

    private void clearFocus() {
        LinearLayout layout = (LinearLayout) getActivity().findViewById(R.id.layout);
        layout.requestFocus();
    }

    @Override protected int getNextViewButtonText() {
        return R.string.add_next_button_intermediate;
    }

    @Override protected void onNextViewButtonClick() {
        mController.validate();
    }

    @Override protected void finish() {

    }

    private void initViews() {
        // getView() is non-null here because initViews is called from onViewCreated.
        mChooseProcessView = (AddViewOpenList) getView().findViewById(R.id.process_view);
        mChooseProcessView.setOnAddViewClickListener(new OnAddViewClickListener() {
            @Override public void onClick(View view, int id) {
                onProcessViewClick();
            }
        });
        mAddViewAttachment = (AddViewAttachment) getView().findViewById(R.id.add_attachments_view);
        mAddViewAttachment.setAttachmentListener(this);
        mWhatHappenedView = (AddViewEditable) getView().findViewById(R.id.happened_view);
        mDescriptionView = (AddViewEditable) getView().findViewById(R.id.description_view);
        mChooseDateView = (AddViewDate) getView().findViewById(R.id.date_view);
        mDeviationTypeView = (AddViewCheckGroup) getView().findViewById(R.id.deviation_type_view);
        addViewStepNumber = (AddViewStepNumber) getView().findViewById(R.id.step_indicator);
        addViewStepNumber.attachListener(this);
    }

    @Override public int getStepNumber() {
        return 1;
    }

    private void restoreState() {
        mChooseProcessView.setContextText(mController.getChosenFolder());
        mWhatHappenedView.setContextText(mController.getWhatHappened());
        mDescriptionView.setContextText(mController.getDescription());
        setupTypeCheckBox(mController.getType());
        mChooseDateView.setDate(mController.getDate());
        // With no attachments, the method still restores the title before returning.
        if (mController.getAttachments() == null || mController.getAttachments().size() <= 0) {
            mController.restoreTitle();
            return;
        }
        // Icons are added only while the attachment view is empty, so resuming repeatedly does not
        // add the same Uris again. A null list from the view adds nothing.
        if (mAddViewAttachment.getAttachmentUris() != null && mAddViewAttachment.getAttachmentUris().size() == 0) {
            List<Uri> uris = new ArrayList<>(mController.getAttachments());
            for (Uri uri : uris) {
                mAddViewAttachment.setAppropriateAttachmentUriIcon(uri);
            }
        
        }
        mController.restoreTitle();
    }

    private void saveState() {
        mController.setWhatHappened(mWhatHappenedView.getContentText());
        mController.setDescription(mDescriptionView.getContentText());
        // A date of 0 from the date view counts as no date, so the stored date stays unchanged.
        if (mChooseDateView.getDate() != 0) {
            mController.saveDate(mChooseDateView.getDate());
        }
        // getType never returns null, so every pause writes a type, and "incident" is written when
        // nothing is selected.
        mController.setType(getType());
    }

    /**
     * Maps a stored type string to an option index, for example "nearmiss" to 1. The null check is
     * needed because a switch on a null String throws NullPointerException. An unknown string
     * leaves the selection unchanged.
     */
    private void setupTypeCheckBox(String deviationType) {
        if (deviationType == null) {
            return;
        }
        switch (deviationType) {
            case "condition":
                mDeviationTypeView.setSelectedOption(2);
                return;
            case "nearmiss":
                mDeviationTypeView.setSelectedOption(1);
                return;
            case "incident":
                mDeviationTypeView.setSelectedOption(0);
                break;
        }
    }

    /**
     * Inverse of setupTypeCheckBox. Any index outside 0 to 2, such as -1, falls back to
     * "incident".
     */
    private String getType() {
        String type;
        switch (mDeviationTypeView.getSelectedOption()) {
            case 0:
                type = "incident";
                break;
            case 1:
                type = "nearmiss";
                break;
            case 2:
                type = "condition";
                break;
            default:
                type = "incident";
        }
        return type;
    }

    private void onProcessViewClick() {
        ((FolderFragmentListener) getActivity()).openFolderFragment();
    }

    @Override public void openFolderFragment() {

    }

    @Override public void setDescription(String description) {
        mDescriptionView.setContextText(description);
    }

    @Override public void setChooseProcess(Folder folder) {
        mChooseProcessView.setContextText(mUtils.getFolderName(folder));
    }

    @Override public void setWhatHappened(String value) {
        mWhatHappenedView.setContextText(value);
    }

    @Override public void setAttachments(List<Uri> imageUri) {
        for (Uri uri : imageUri) {
            mAddViewAttachment.setAppropriateAttachmentUriIcon(uri);
        }
    }

    @Override public void setType(String type) {
        setupTypeCheckBox(type);
    }

    @Override public void setDate(long date) {
        mChooseDateView.setDate(date);
    }

    @Override public void onObjectChosen(int sender, RowModelActions object) {
        // The row text is shown at once. When the folder loads, FolderSubscriber replaces it with
        // the name from mUtils.getFolderName.
        mController.chooseFolder(object.getId());
        mChooseProcessView.setContextText(object.text);
    }

    @Override public void showProcessFieldError() {

    }

    @Override public void showDateFieldError() {

    }

    @Override public void onFolderChosen(UiFolderStructureModel matchedFolder) {
        // Unlike onObjectChosen, this sets no text directly, so the field updates only when the
        // folder load delivers a result.
        mController.chooseFolder(matchedFolder.getId());
    }

    @Override public void onAttachmentAdded(Uri uri) {
        mController.setAttachment(uri);
    }

    @Override public void onAttachmentRemoved(Uri uri) {
        mController.removeAttachment(uri);
    }

    private void hideKeyboard() {
        // The focused view's window token is needed to hide the soft keyboard. When nothing has
        // focus, the keyboard is left alone.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override public void onStepClick(int stepNumber) {
        AddDeviationActivity activity = ((AddDeviationActivity) getActivity());
        // Step 1 is the current step, so clicking it does nothing. Steps 2 and 3 navigate, and any
        // other number is ignored.
        switch (stepNumber) {
            case 1:
                return;
            case 2:
                activity.navigateToFragmentWithNumber(2);
                return;
            case 3:
                activity.navigateToFragmentWithNumber(3);
        }
    }
}
