/*
 * Shows step three of adding a deviation: list rows for picking consequences and tasks, a switch
 * for being notified when the deviation is closed, a save button and a step indicator. It leaves
 * all data to AddDeviationStep3Controller, which it attaches in onCreateView together with the
 * activity's controller. The switch value is pushed into the controller on pause and before saving
 * or sending, and the chosen items and switch state are read back on resume. Opening a row asks
 * the hosting activity to show a multi-choose list, and the result returns through onObjectChosen,
 * tagged with the position put in the bundle.
 */
package no.zentevik.android.ui.adddeviation.step3;

import android.os.Bundle;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import no.zentevik.android.R;
import no.zentevik.android.model.ui.RowModelActions;
import no.zentevik.android.ui.adddeviation.AddDeviationActivity;
import no.zentevik.android.ui.adddeviation.step3.informdialog.ProcessorInformDialogFragment;
import no.zentevik.android.ui.base.BaseAddFragment;
import no.zentevik.android.ui.common.views.AddViewOpenList;
import no.zentevik.android.ui.common.views.AddViewStepNumber;
import no.zentevik.android.ui.common.views.AddViewSwitch;
import no.zentevik.android.ui.common.views.Interfaces.OnStepViewClickListener;
import no.zentevik.android.ui.utils.DialogUtil;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.ui.utils.TaskUtils;
import no.zentevik.android.ui.utils.interfaces.ActionButtonListener;
import no.zentevik.android.ui.utils.interfaces.OnAddViewClickListener;
import no.zentevik.android.ui.utils.interfaces.OnListFragmentObjectListener;
import no.zentevik.android.ui.utils.interfaces.OnOpenMultiChooseFragmentListener;

public class AddDeviationStep3Fragment extends BaseAddFragment implements AddDeviationStep3View, OnStepViewClickListener,
        ActionButtonListener, OnAddViewClickListener, OnListFragmentObjectListener {

    AddDeviationStep3Controller mController;
    TaskUtils mTaskUtils;
    ZentevikApiObjectsParsingUtils mUtils;
    DialogUtil dialogUtil;

    private AddViewOpenList mConsequencesView;
    private AddViewSwitch mAddViewNotificationWhenClosed;
    private AddViewOpenList mAddTasksView;
    private AddViewStepNumber addViewStepNumber;

    //<editor-fold desc="LIFECYCLE">

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fragment built through the factory is injected when it is constructed; only a fragment
        // re-created from saved state is injected here.
        if (savedInstanceState == null) return;

        ((AddDeviationActivity) getActivity()).getActivityComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        AddDeviationActivity activity = ((AddDeviationActivity) getActivity());
        // Attached before inflation, so the controller can reach the activity controller by the
        // time onViewCreated and onResume run.
        mController.attachView(this, activity.getController());

        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(R.layout.fragment_add_deviation_step_3, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are bound here, after inflation; restoreState in onResume relies on these fields
        // being set.
        initViews();
    }

    @Override
    public void onResume() {
        // Fills the widgets from the activity controller each time the fragment resumes.
        restoreState();

        super.onResume();
    }

    @Override
    public void onPause() {
        // Pushes the switch state into the controller before leaving, so restoreState can show it
        // again later.
        saveState();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaching clears the controller's load subscriptions.
        mController.detachView();
    }

    //</editor-fold>

    //<editor-fold desc="BUTTONS HANDLER">

    @Override
    protected void onNextViewButtonClick() {
        // The inform dialog opens only once a processor is chosen; otherwise only the warning is
        // shown.
        if (mController.isProcessedByChoosen()) {
            showProcessedByInformDialog();
        }
        else
            showNotProcessedByChoosenError();
    }

    private void showProcessedByInformDialog() {
        ProcessorInformDialogFragment dialog = new ProcessorInformDialogFragment();
        // The dialog reports its action back through actionButtonClicked, which carries the
        // sendImmediately choice.
        dialog.setActionButtonListener(this);
        dialog.setStyle(0, R.style.ZentevikDialog);
        dialog.show(getFragmentManager(), "");
    }

    @Override
    protected int getNextViewButtonText() {
        return 0;
    }

    @Override
    protected void finish() {

    }

    public void onSaveButtonClicked() {
        // Save is refused with the list of missing fields unless process and reported-by are set;
        // unlike the next button, this path does not require a processor.
        if (!mController.checkIfAllInformationAreFilled()) {
            showNotAllFieldsFilledErrorPopup();
        } else {
            // The switch is stored first so the saved deviation includes its current value.
            saveState();
            mController.saveDeviation();
        }
    }

    //</editor-fold>

    //<editor-fold desc="FRAGMENT INITIALIZATION">

    /**
     * This method is responsible for binding views, setting on click listeners for buttons, etc.
     */
    private void initViews() {
        View view = getView();
        if (view == null) return;

        mConsequencesView = (AddViewOpenList) view.findViewById(R.id.consequences_view);
        mConsequencesView.setOnAddViewClickListener(this);

        mAddTasksView = (AddViewOpenList) view.findViewById(R.id.add_tasks_view);
        mAddTasksView.setOnAddViewClickListener(this);

        mAddViewNotificationWhenClosed = (AddViewSwitch) view.findViewById(R.id.add_task_view_notification_accepted);

        view.findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveButtonClicked();
            }
        });
        addViewStepNumber = (AddViewStepNumber) getView().findViewById(R.id.step_indicator);
        addViewStepNumber.attachListener(this);
    }

    private void saveState() {
        // Only the switch needs storing here; consequences and tasks reach the controller as soon
        // as they are chosen.
        mController.setNotificationDeviationClosed(mAddViewNotificationWhenClosed.isChecked());
    }

    /**
     * This method is responsible for doing all necessary things to restore state from last save.
     */
    private void restoreState() {
        // Each list is shown only if the activity controller already holds one; a null list leaves
        // the field's current text in place.
        if (mController.getChosenConsequence() != null) {
            mConsequencesView.setContextText(mUtils.getListConsequenceText
                    (mController.getChosenConsequence()));
        }

        if (mController.getChosenTasks() != null) {
            // The cast depends on getListTasksText returning a Spannable.
            mAddTasksView.setContextText((Spannable) mTaskUtils.getListTasksText
                    (mController.getChosenTasks()));
        }

        mAddViewNotificationWhenClosed.setChecked(mController.getNotificationState());

        mController.restoreTitle();
    }

    //</editor-fold>

    @Override
    public void onClick(View v, int id) {
        // The ids are the two list rows registered in initViews; any other click is ignored.
        switch (id) {
            case R.id.add_tasks_view:
                openAddingTaskView();
                break;
            case R.id.consequences_view:
                openConsequencesView();
                break;
            default:
                break;
        }
    }

    private void openConsequencesView() {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE",
                getString(R.string.consequences));
        // Position 0 tags the result so onObjectChosen sends it to the consequences; the task
        // picker uses 1.
        bundle.putInt("PREFERENCE_POSITION",
                0);

        ((OnOpenMultiChooseFragmentListener) getActivity()).openMultiChooseFragment
                (bundle, mController.getConsequencesList(), mController.getChosenConsequence());
    }

    private void openAddingTaskView() {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE",
                getString(R.string.add_deviation_tasks_label));
        // Position 1 sends the result to onTasksChosen.
        bundle.putInt("PREFERENCE_POSITION",
                1);

        ((OnOpenMultiChooseFragmentListener) getActivity()).openMultiChooseFragment
                (bundle, mController.getTaskList(), mController.getChosenTasks());
    }

    @Override
    public int getStepNumber() {
        return 3;
    }

    @Override
    public void showConsequenceViewText(String text) {
        mConsequencesView.setContextText(text);
    }

    @Override
    public void showTaskViewText(CharSequence text) {
        mAddTasksView.setContextText((Spannable) text);
    }

    @Override
    public void showNotAllFieldsFilledErrorPopup() {
        // Builds the message from resource ids, one per line: with both fields missing it is the
        // process label, a newline, the reported-by label and a final newline.
        ArrayList<Integer> notFilled = mController.checkIfAllInformationAreFilledAndGetNotFilled();

        String message = "";
        for (int msg : notFilled) {
            message += getString(msg) + "\n";
        }

        dialogUtil.showSimpleDialog(getActivity(), getString(R.string.fill_selected_information),
                message, getString(R.string.ok));
    }

    @Override
    public void showNotProcessedByChoosenError() {
        // Shown with an empty title; only the warning text and the OK button appear.
        dialogUtil.showSimpleDialog(getActivity(), "", getString(R.string.warnSelectProcessor),
                getString(R.string.ok));
    }

    @Override
    public void onObjectChosen(int position, RowModelActions model) {
        // The positions match the PREFERENCE_POSITION values put in the bundles when the pickers
        // were opened; any other position is ignored.
        switch (position) {
            case 0:
                mController.onConsequenceChosen(model);
                break;
            case 1:
                mController.onTasksChosen(model);
                break;
        }
    }

    @Override
    public void onStepClick(int step) {
        AddDeviationActivity activity = ((AddDeviationActivity) getActivity());
        // Only steps 1 and 2 navigate; a click on step 3, the current step, does nothing.
        switch (step) {
            case 1:
                activity.navigateToFragmentWithNumber(1);
                break;
            case 2:
                activity.navigateToFragmentWithNumber(2);
                break;
        }
    }

    @Override
    public void actionButtonClicked(boolean sendImmediately) {
        // The switch is stored before validation, so a deviation sent from here carries the
        // current notify choice.
        saveState();
        mController.setNotificationDeviationClosed(mAddViewNotificationWhenClosed.isChecked());
        mController.validateDataAndSendToServerWithProcessing(sendImmediately);
    }
}
