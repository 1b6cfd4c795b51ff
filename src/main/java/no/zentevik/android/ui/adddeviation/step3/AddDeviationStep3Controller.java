/*
 * Drives step three of adding a deviation. On construction it subscribes to the consequence and
 * task lists and caches them for the pickers. It forwards the user's choices, the notify-on-close
 * flag and save requests to the activity-level controller, which holds the deviation being built.
 * attachView must run before any method that uses mActivityController, because all chosen state
 * lives there and not here. A picker result arrives as a RowModelActions that wraps a list of row
 * models; onItemsChoosen unwraps it into a typed list, which is then stored and shown in the view.
 */
package no.zentevik.android.ui.adddeviation.step3;

import android.text.SpannableString;

import java.util.ArrayList;
import java.util.List;

import no.zentevik.android.R;
import no.zentevik.android.data.interactor.common.GetConsequencesUseCase;
import no.zentevik.android.data.interactor.task.GetTasksUseCase;
import no.zentevik.android.model.database.Consequence;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.model.ui.RowModelActions;
import no.zentevik.android.ui.adddeviation.AddDeviationController;
import no.zentevik.android.ui.base.BaseController;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.ui.utils.TaskUtils;
import no.zentevik.android.utils.DefaultSubscriber;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class AddDeviationStep3Controller extends BaseController<AddDeviationStep3View> {

    /**
     * Set in attachView and shared with the other steps; it holds the chosen consequences and
     * tasks, the notify flag and the fields that checkIfAllInformationAreFilledAndGetNotFilled
     * inspects.
     */
    AddDeviationController mActivityController;
    /**
     * Filled by GetConsequencesSubscriber and null until the first onNext arrives, so
     * getConsequencesList returns null before loading has delivered.
     */
    private List<Consequence> consequenceList;
    private List<Task> tasksList;
    GetConsequencesUseCase mGetConsequencesUseCase;
    GetTasksUseCase mGetTasksUseCase;
    ZentevikApiObjectsParsingUtils mUtils;
    /**
     * Holds both load subscribers so detachView can cancel them together.
     */
    CompositeSubscription subscriptionList;
    /**
     * Not set by the constructor; the members injector assigns it after construction, so it is
     * still null while the constructor runs.
     */
    TaskUtils mTaskUtils;

    public AddDeviationStep3Controller(GetConsequencesUseCase getConsequencesUseCase,
                                       GetTasksUseCase getTasksUseCase,
                                       ZentevikApiObjectsParsingUtils utils) {
        this.mGetConsequencesUseCase = getConsequencesUseCase;
        this.mGetTasksUseCase = getTasksUseCase;
        this.mUtils = utils;
        // Must exist before the two loads below add their subscribers to it.
        subscriptionList = new CompositeSubscription();

        // Loading starts at construction, before any view is attached, so the lists may already be
        // cached by the time the fragment opens a picker.
        getConsequencesFromDatabase();
        getTasksFromDatabase();
    }

    public void attachView(AddDeviationStep3View view, AddDeviationController controller) {
        super.attachView(view);
        this.mActivityController = controller;
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear unsubscribes every registered subscriber, so late emissions no longer write into
        // the cached lists.
        if (subscriptionList != null) subscriptionList.clear();
    }

    public void restoreTitle() {
        mActivityController.setProperTitle();
    }

    //<editor-fold desc="CONSEQUENCES">
    private void getConsequencesFromDatabase() {
        GetConsequencesSubscriber subscriber = new GetConsequencesSubscriber();
        Observable<List<Consequence>> consequences = mGetConsequencesUseCase.build
                (true, false);
        // The subscriber is registered before subscribing, so a detach at any point afterwards
        // also cancels it.
        subscriptionList.add(subscriber);
        consequences.subscribe(subscriber);
    }

    public ArrayList<Consequence> getConsequencesList() {
        return (ArrayList<Consequence>) consequenceList;
    }

    public void chooseConsequence(ArrayList<Consequence> consequences) {
        mActivityController.setConsequences(consequences);
    }

    public void chooseConsequenceList(List<Consequence> consequences) {
        // A null list is ignored and the earlier choice stays; otherwise a new ArrayList copy is
        // stored, so later changes to the caller's list do not reach the activity controller.
        if (consequences == null) return;
        mActivityController.setConsequences(new ArrayList<Consequence>(consequences));
    }

    public ArrayList<Consequence> getChosenConsequence() {
        return mActivityController.getConsequences();
    }

    //</editor-fold>

    //<editor-fold desc="TASKS">
    private void getTasksFromDatabase() {
        GetTasksSubscriber subscriber = new GetTasksSubscriber();
        Observable<List<Task>> tasks = mGetTasksUseCase.build
                (true);
        subscriptionList.add(subscriber);
        tasks.subscribe(subscriber);
    }

    private class GetConsequencesSubscriber extends DefaultSubscriber<List<Consequence>> {
        @Override
        public void onNext(List<Consequence> consequenceList) {
            // Each emission replaces the cached list, so the latest one wins.
            AddDeviationStep3Controller.this.consequenceList = consequenceList;
        }
    }

    private class GetTasksSubscriber extends DefaultSubscriber<List<Task>> {
        @Override
        public void onNext(List<Task> consequenceList) {
            AddDeviationStep3Controller.this.tasksList = consequenceList;
        }
    }

    public void onConsequenceChosen(RowModelActions model) {
        // onItemsChoosen returns null for a missing, non-list or empty selection; that case stores
        // an empty choice and blanks the field text.
        List<?> list = onItemsChoosen(model);
        if (list == null) {
            chooseConsequenceList(new ArrayList<Consequence>());
            getView().showConsequenceViewText("");
        }
        else {
            // onItemsChoosen never returns an empty list, so in practice only the type test
            // applies: a task list routed here returns without changing anything.
            if (!list.isEmpty() && !(list.get(0) instanceof Consequence)) return;

            chooseConsequenceList((List<Consequence>) list);
            getView().showConsequenceViewText(mUtils.getListConsequenceText((List<Consequence>) list));
        }
    }

    public void onTasksChosen(RowModelActions model) {
        List<?> list = onItemsChoosen(model);
        if (list == null) {
            chooseTasksList(new ArrayList<Task>());
            getView().showTaskViewText(new SpannableString(""));
        }
        else {
            if (!list.isEmpty() && !(list.get(0) instanceof Task)) return;

            // Copied into an ArrayList because chooseTasksList accepts only that type; the shown
            // text is built from the same items through TaskUtils.
            chooseTasksList(new ArrayList<Task>((List<Task>) list));
            getView().showTaskViewText(mTaskUtils.getListTasksText((List<Task>) list));
        }
    }

    /**
     * model.getObject() must be an ArrayList of RowModelActions whose own objects are the chosen
     * items. The first row's object decides the element type, and every later row is cast to that
     * type: two consequence rows give a List<Consequence> of size two.
     */
    private List<?> onItemsChoosen(RowModelActions model) {
        if (model.getObject() == null) return null;
        if (!(model.getObject() instanceof ArrayList)) return null;

        ArrayList<RowModelActions> consequences = (ArrayList<RowModelActions>) model.getObject();
        // An empty selection counts as no selection and returns null, just as a missing or
        // non-list object does.
        if (consequences.size() == 0) return null;

        if (consequences.get(0).getObject() instanceof Consequence) {
            List<Consequence> chosen = new ArrayList<>();
            for (RowModelActions rowModel : consequences) {
                chosen.add((Consequence) rowModel.getObject());
            }
            return chosen;
        } else if (consequences.get(0).getObject() instanceof Task) {
            List<Task> chosen = new ArrayList<>();
            for (RowModelActions rowModel : consequences) {
                chosen.add((Task) rowModel.getObject());
            }
            return chosen;
        } else {
            // A first row that holds anything other than a Consequence or a Task makes the whole
            // call throw.
            throw new UnsupportedOperationException();
        }
    }

    public ArrayList<Task> getTaskList() {
        return (ArrayList<Task>) tasksList;
    }

    public void chooseTasksList(ArrayList<Task> tasks) {
        mActivityController.setTasks(tasks);
    }

    public ArrayList<Task> getChosenTasks() {
        return mActivityController.getTasks();
    }

    /**
     * The flag is kept in the activity controller so that restoreState can read it back on resume.
     */
    public void setNotificationDeviationClosed(boolean isNotifyOnReportingClosed) {
        mActivityController.setNotifyClosedReporting(isNotifyOnReportingClosed);
    }

    public boolean getNotificationState() {
        return mActivityController.isNotifyClosedReporting();
    }

    //</editor-fold>

    //<editor-fold desc="SAVING">

    public void saveDeviation() {
        // Plain save without the sendImmediately choice; the Save button uses it.
        mActivityController.saveDeviation();
    }

    /**
     * Reached from validateDataAndSendToServerWithProcessing only after both the processor check
     * and the required-field check pass.
     */
    public void finishAndSendDeviation(boolean sendImmediately) {
        mActivityController.saveDeviation(sendImmediately);
    }

    public boolean checkIfAllInformationAreFilled() {
        // True exactly when the list below is empty.
        return checkIfAllInformationAreFilledAndGetNotFilled().size() == 0;
    }

    public boolean isProcessedByChoosen() {
        return mActivityController.getProcessedBy() != null;
    }

    /**
     * A missing processor is reported on its own and first; only after that are the other required
     * fields checked, and the deviation is saved only when both checks pass.
     */
    public void validateDataAndSendToServerWithProcessing(boolean sendImmediately) {
        if (mActivityController.getProcessedBy() == null)
            getView().showNotProcessedByChoosenError();
        else {
            if (checkIfAllInformationAreFilled())
                finishAndSendDeviation(sendImmediately);
            else
                getView().showNotAllFieldsFilledErrorPopup();
        }
    }

    /**
     * Returns string resource ids of the missing required fields in a fixed order, process first
     * and then reported-by; an empty list means nothing is missing. The fragment turns these ids
     * into the dialog message.
     */
    public ArrayList<Integer> checkIfAllInformationAreFilledAndGetNotFilled() {
        ArrayList<Integer> notFilled = new ArrayList<>();
        // A null deviation folder is what counts as a missing process.
        if (mActivityController.getDeviationFolder() == null) {
            notFilled.add(R.string.process);
        }

        if (mActivityController.getReportedBy() == null) {
            notFilled.add(R.string.reportedBy);
        }

        return notFilled;
    }

    //</editor-fold>
}
