/*
 * Drives the third step of adding a task: a screen with a deviation picker, four notification
 * switches, an overdue-reminder switch with a chosen duration, a step indicator, and save and next
 * buttons. The fragment holds no task data itself. AddTaskStep3Controller keeps it, and the
 * fragment copies switch states into the controller on pause and before any save or send, then
 * copies them back on resume. Picker screens are opened through the hosting AddTaskActivity, and
 * their results come back through onObjectChosen. The controller is attached in onCreateView and
 * detached in onDestroy, and the view callbacks it uses are valid only between those two calls.
 */
package no.zentevik.android.ui.addtask.step3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import no.zentevik.android.R;
import no.zentevik.android.model.ActionOverdueReminder;
import no.zentevik.android.model.ui.RowModelActions;
import no.zentevik.android.ui.addtask.AddTaskActivity;
import no.zentevik.android.ui.addtask.step3.informdialog.ResponsibleInformDialogFragment;
import no.zentevik.android.ui.base.BaseAddFragment;
import no.zentevik.android.ui.common.views.AddViewOpenList;
import no.zentevik.android.ui.common.views.AddViewOverdueSwitch;
import no.zentevik.android.ui.common.views.AddViewStepNumber;
import no.zentevik.android.ui.common.views.AddViewSwitch;
import no.zentevik.android.ui.common.views.Interfaces.OnStepViewClickListener;
import no.zentevik.android.ui.utils.DeviationUtils;
import no.zentevik.android.ui.utils.DialogUtil;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.ui.utils.interfaces.ActionButtonListener;
import no.zentevik.android.ui.utils.interfaces.OnAddViewClickListener;
import no.zentevik.android.ui.utils.interfaces.OnListFragmentObjectListener;
import no.zentevik.android.ui.utils.interfaces.OnOpenMultiChooseFragmentListener;
import no.zentevik.android.ui.utils.interfaces.OnOpenSingleChooseListFragmentListener;

/**
 * Fragment with views:
 * - deviations
 * - notification when accepted, completed, rejected or due date changed
 * - notification when overdue
 * - overdue time when enabled
 * - save button
 */

public class AddTaskStep3Fragment extends BaseAddFragment implements AddTaskStep3View, OnStepViewClickListener, ActionButtonListener, OnAddViewClickListener, OnListFragmentObjectListener {

    /**
     * Owns all task state for this step; every getter and setter used here reads or writes it, not
     * the views.
     */
    AddTaskStep3Controller mController;
    DeviationUtils mDeviationUtils;
    ZentevikApiObjectsParsingUtils mUtils;

    DialogUtil dialogUtil;

    /**
     * Null until initViews runs in onViewCreated, as are the other view fields below, so nothing
     * may touch them before then.
     */
    private AddViewOpenList mAddViewDeviations;

    private AddViewSwitch mAddViewNotificationWhenAccepted, mAddViewNotificationWhenCompleted,
            mAddViewNotificationWhenRejected, mAddViewNotificationWhenDateChanged;
    private AddViewOverdueSwitch addViewOverdueSwitch;
    private AddViewStepNumber addViewStepNumber;

    public AddTaskStep3Fragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity-component injection runs only when the fragment is recreated from saved state;
        // on a first creation the injected fields must already be set before onCreateView
        // dereferences mController.
        if (savedInstanceState == null) return;
        ((AddTaskActivity) getActivity()).getActivityComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AddTaskActivity containerActivity = (AddTaskActivity) getActivity();
        // Attaches before inflating, so the controller is linked to this view and to the
        // activity's controller before any view exists.
        mController.attachView(this, containerActivity.getController());
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_add_task_step_3, container, false);
    }

    public AddTaskStep3Controller getmController() {
        return mController;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // Must follow initViews, because it reads addViewOverdueSwitch, which initViews assigns.
        disableOverdueViewIfUserNotSelectedDueDate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refills the views from controller state each time the screen comes back, for example
        // after returning from a picker, which also undoes anything the views showed before they
        // were rebuilt.
        restoreStates();
    }

    private void restoreStates() {
        mAddViewDeviations.setContextText(mDeviationUtils.getListDeviationsText(mController.getChosenDeviations()));
        restoreSwitchStates();
        mController.restoreTitle();
        restoreOverdueTimeState();
    }

    private void disableOverdueViewIfUserNotSelectedDueDate() {
        // Without a due date there is nothing to be overdue against, so the overdue switch is
        // enabled only once the controller holds a date.
        if (mController.getDate() == null) {
            addViewOverdueSwitch.setEnabled(false);
        } else {
            addViewOverdueSwitch.setEnabled(true);
        }
    }

    private void restoreOverdueTimeState() {
        // The controller stores the duration as a long; it is narrowed to int for the view.
        long propperOverdue = mController.getProperDurationOverDueDependOnStatus();
        addViewOverdueSwitch.restoreOverdueTimeState((int) propperOverdue);
    }

    @Override
    public void onPause() {
        // Runs before super.onPause so the current switch positions reach the controller while the
        // views are still valid; onResume reads them back.
        saveSwitchesState();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mController.detachView();
    }

    @Override
    protected void finish() {

    }

    @Override
    public int getStepNumber() {
        return 3;
    }

    @Override
    protected int getNextViewButtonText() {
        return 0;
    }

    @Override
    protected void onNextViewButtonClick() {
        // Only when a responsible party is chosen does the flow continue, through the inform
        // dialog, whose action button comes back to actionButtonClicked.
        if (mController.isResponsibleChoosen()) {
            showProcessedByInformDialog();
        } else {
            showResponsibleNotChosenError();
        }
    }

    public void onSaveButtonClicked() {
        // Saving is refused while any required field is empty; switch states are pushed to the
        // controller only after the check passes, just before saveTask.
        if (!mController.checkIfAllInformationAreFilled()) {
            showNotAllFieldsFilledErrorPopup();
        } else {
            saveSwitchesState();
            mController.saveTask();
        }
    }

    private void showProcessedByInformDialog() {
        ResponsibleInformDialogFragment responsibleInformDialogFragment = new ResponsibleInformDialogFragment();
        // Registers this fragment so the dialog's choice is delivered to actionButtonClicked.
        responsibleInformDialogFragment.setActionButtonListener(this);
        responsibleInformDialogFragment.setStyle(0, R.style.ZentevikDialog);
        responsibleInformDialogFragment.show(getFragmentManager(), "");
    }

    @Override
    public void actionButtonClicked(boolean shouldSendRequest) {
        // Copies the switches first so validation and the send see the positions the user set, not
        // the last paused ones.
        saveSwitchesState();
        mController.validateDataAndSendToAcceptance(shouldSendRequest);
    }


    @Override
    public void showResponsibleNotChosenError() {
        dialogUtil.showSimpleDialog(getActivity(), "", getString(R.string.warnSelectMeasure), getString(R.string.ok));
    }

    @Override
    public void showDeviationViewText(String text) {
        mAddViewDeviations.setContextText(text);
    }


    @Override
    public void showNotAllFieldsFilledErrorPopup() {
        // Each entry from the controller is a string resource id; two ids whose strings are "A"
        // and "B" give "A\nB\n", one line per missing field with a trailing newline.
        String notFilledFields = "";
        for (int field : mController.getNotFilledFields()) {
            notFilledFields += (getString(field)) + "\n";
        }
        dialogUtil.showSimpleDialog(getActivity(), getString(R.string.fill_selected_information), notFilledFields, getString(R.string.ok));

    }

    @Override
    public void disableViews(Integer[] viewsToDisable) {
        // Maps each resource id to the matching view field and disables it; unknown ids are
        // ignored.
        for (int id : viewsToDisable) {
            View view = null;
            switch (id) {
                case R.id.add_deviations_view:
                    view = mAddViewDeviations;
                    break;
                case R.id.add_task_view_notification_accepted:
                    view = mAddViewNotificationWhenAccepted;
                    break;
                case R.id.add_task_view_notification_completed:
                    view = mAddViewNotificationWhenCompleted;
                    break;
                case R.id.add_task_view_notification_date_changed:
                    view = mAddViewNotificationWhenDateChanged;
                    break;
                case R.id.add_task_view_notification_overdue_container:
                    view = addViewOverdueSwitch;
                    break;
                case R.id.add_task_view_notification_rejected:
                    view = mAddViewNotificationWhenRejected;
                    break;
                case R.id.next_action_button:
                    // The next button is hidden rather than disabled; view stays null here, so the
                    // check below skips it.
                    nextViewButton.setVisibility(View.GONE);
                default:
            }
            if (view != null) view.setEnabled(false);
        }

    }

    @Override
    public void onObjectChosen(int requestCode, RowModelActions rowModelActions) {
        // The codes match the PREFERENCE_POSITION values set by the two pickers: 0 in
        // openOverdueView and 1 in openAddingDeviationView; any other code is ignored.
        switch (requestCode) {
            case 0:
                onNotificationWhenOverdueChosen(rowModelActions);
                break;
            case 1:
                mController.onDeviationChosen(rowModelActions);
                break;
        }
    }

    private void initViews() {
        View view = getView();
        // Without a root view there is nothing to bind, and every view field stays null.
        if (view == null) return;
        mAddViewDeviations = (AddViewOpenList) view.findViewById(R.id.add_deviations_view);
        mAddViewDeviations.setOnAddViewClickListener(this);
        mAddViewNotificationWhenAccepted = (AddViewSwitch) view.findViewById(R.id.add_task_view_notification_accepted);
        mAddViewNotificationWhenCompleted = (AddViewSwitch) view.findViewById(R.id.add_task_view_notification_completed);
        mAddViewNotificationWhenRejected = (AddViewSwitch) view.findViewById(R.id.add_task_view_notification_rejected);
        mAddViewNotificationWhenDateChanged = (AddViewSwitch) view.findViewById(R.id.add_task_view_notification_date_changed);

        addViewOverdueSwitch = (AddViewOverdueSwitch) view.findViewById(R.id.add_task_view_notification_overdue_container);
        addViewOverdueSwitch.setOnAddViewClickListener(this);

        addViewStepNumber = (AddViewStepNumber) view.findViewById(R.id.step_indicator);
        addViewStepNumber.attachListener(this);
        view.findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSaveButtonClicked();
            }
        });
        // Placed after every view field is assigned, since callbacks such as disableViews and
        // showDeviationViewText dereference those fields.
        mController.getViewsState();

    }

    private void restoreSwitchStates() {
        mAddViewNotificationWhenAccepted.setChecked(mController.getNotifyAccepted());
        mAddViewNotificationWhenCompleted.setChecked(mController.getNotifyClosed());
        mAddViewNotificationWhenRejected.setChecked(mController.getNotifyRejected());
        mAddViewNotificationWhenDateChanged.setChecked(mController.getNotifyDueAtChanged());
        // The overdue control is restored through its own setter, not setChecked like the four
        // plain switches.
        addViewOverdueSwitch.setSwitchValue(mController.getNotifyOverduePropperPerson());

    }

    private void saveSwitchesState() {
        mController.setNotifyAccepted(mAddViewNotificationWhenAccepted.isChecked());
        mController.setNotifyClosed(mAddViewNotificationWhenCompleted.isChecked());
        mController.setNotifyRejected(mAddViewNotificationWhenRejected.isChecked());
        mController.setNotifyDueAtChanged(mAddViewNotificationWhenDateChanged.isChecked());
        // The overdue value is read through isSwitchEnabled, the counterpart of setSwitchValue in
        // restoreSwitchStates.
        mController.setNotifyOverdueProperPerson(addViewOverdueSwitch.isSwitchEnabled());
    }

    private void onNotificationWhenOverdueChosen(RowModelActions rowModelActions) {
        Object chosenAction = rowModelActions.getObject();
        // A null choice clears the reminder: the duration becomes 0 and the overdue view is
        // redrawn from the controller.
        if (chosenAction == null) {
            mController.setProperDurationOverDueDependOnStatus(0L);
            restoreOverdueTimeState();
            return;
        }
        // Objects of any other type are ignored and leave the stored duration unchanged.
        if (!(chosenAction instanceof ActionOverdueReminder)) return;
        ActionOverdueReminder actionOverdueReminder = (ActionOverdueReminder) chosenAction;
        mController.setProperDurationOverDueDependOnStatus(actionOverdueReminder.getValue());
        // Only the label is set here; the switch position itself is restored later in onResume.
        addViewOverdueSwitch.setContextText(actionOverdueReminder.getTitle());

    }


    @Override
    public void onClick(View view, int viewID) {
        switch (viewID) {
            case R.id.add_deviations_view:
                openAddingDeviationView();
                break;
            case R.id.add_task_view_notification_overdue_aditional:
                openOverdueView();
                break;
        }
    }

    /**
     * opens view where user can choose deviation
     */
    private void openAddingDeviationView() {
        Bundle args = new Bundle();
        args.putString("TITLE", getString(R.string.add_tasks_deviation_label));
        args.putInt("PREFERENCE_POSITION", 1);
        ((OnOpenMultiChooseFragmentListener) getActivity()).openMultiChooseFragment(args, mController.getDeviationList(), mController.getChosenDeviations());
    }

    /**
     * opens view where user can choose overdue
     */
    private void openOverdueView() {
        Bundle args = new Bundle();
        args.putString("TITLE", getString(R.string.mesRmd));
        args.putInt("PREFERENCE_POSITION", 0);
        ((OnOpenSingleChooseListFragmentListener) getActivity()).openSingleChooseFragment(args, mController.getActionsOverdueReminders());
    }

    @Override
    public void onStepClick(int step) {
        AddTaskActivity mainActivity = (AddTaskActivity) getActivity();
        // Only steps 1 and 2 navigate; any other step, including this one, does nothing.
        switch (step) {
            case 1:
                mainActivity.navigateToFragmentWithNumber(1);
                break;
            case 2:
                mainActivity.navigateToFragmentWithNumber(2);
                break;
            default:
        }
    }
}
