/*
 * Controller for the third add-task step that keeps almost no task state itself. Notification
 * flags, overdue durations, chosen deviations, folder and responsible person are all read from and
 * written to the AddTaskController passed to attachView, so attachView must run before any other
 * call. On attach it subscribes to the deviation use case and caches the emitted list, and
 * detachView unsubscribes everything. Overdue settings go to the creator while the task status is
 * below 2 and to the acceptor from 2 upward. Durations are multiplied by 24 when stored and
 * divided by 24 when read. Validation reports missing fields as string resource ids.
 */
package no.zentevik.android.ui.addtask.step3;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import no.zentevik.android.R;
import no.zentevik.android.data.interactor.deviation.GetDeviationsUseCase;
import no.zentevik.android.model.ActionOverdueReminder;
import no.zentevik.android.model.database.Deviation;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.model.ui.RowModelActions;
import no.zentevik.android.ui.addtask.AddTaskController;
import no.zentevik.android.ui.base.BaseController;
import no.zentevik.android.ui.utils.DeviationUtils;
import no.zentevik.android.ui.utils.StringsHandler;
import no.zentevik.android.ui.utils.TaskUtils;
import no.zentevik.android.utils.DefaultSubscriber;

import rx.Observable;
import rx.internal.util.SubscriptionList;

public class AddTaskStep3Controller extends BaseController<AddTaskStep3View> {

    /**
     * Owns the task being built; it stays null until attachView, and every delegating method below
     * dereferences it.
     */
    AddTaskController mActivityController;

    GetDeviationsUseCase mGetDeviationsUseCase;

    //Holds the subscriptions released in detachView
    SubscriptionList subscriptionList;

    /**
     * Starts empty, so getDeviationList returns an empty list until the first emission arrives.
     */
    List<Deviation> deviationList = new ArrayList<>();

    DeviationUtils mDeviationUtils;

    TaskUtils mTaskUtils;

    StringsHandler mStringsHandler;


    public AddTaskStep3Controller(GetDeviationsUseCase getDeviationsUseCase, DeviationUtils deviationUtils, TaskUtils taskUtils, StringsHandler stringsHandler){
        mGetDeviationsUseCase = getDeviationsUseCase;
        mDeviationUtils = deviationUtils;
        mTaskUtils = taskUtils;

        subscriptionList = new SubscriptionList();
        this.mStringsHandler = stringsHandler;
    }


    public void attachView(AddTaskStep3View addTaskStep3View, AddTaskController addTaskController) {
        super.attachView(addTaskStep3View);
        mActivityController = addTaskController;
        // An RxJava SubscriptionList that is already unsubscribed cancels anything added to it, so
        // reattaching after detachView needs a fresh list or the new deviation load would be
        // cancelled at once.
        if(subscriptionList.isUnsubscribed())
            subscriptionList = new SubscriptionList();

        // Deviations are reloaded on every attach, not only the first.
        getDeviationsFromDatabase();
    }

    @Override
    public void detachView() {
        super.detachView();

        if(subscriptionList != null){
            subscriptionList.unsubscribe();
        }
    }

    /**
     * Unwraps a picker result whose object must be an ArrayList of RowModelActions, each wrapping
     * a Deviation. Returns null for a missing object, a non-ArrayList or an empty list, and throws
     * UnsupportedOperationException when the first element does not wrap a Deviation. Only the
     * first element is checked before the loop casts every element.
     */
    private List<?> onItemsChoosen(RowModelActions model){

        if(model.getObject() == null) return null;
        if(!(model.getObject() instanceof ArrayList)) return null;

        ArrayList restoredArray =  ((ArrayList)model.getObject());

        if(restoredArray.size() == 0) return null;
        if(!(((RowModelActions)restoredArray.get(0)).getObject() instanceof Deviation))
            throw new UnsupportedOperationException();

        List chooseArray = new ArrayList();

        for(RowModelActions c: (ArrayList<RowModelActions>)restoredArray){
            Deviation chooseDeviation = (Deviation)c.getObject();
            chooseArray.add(chooseDeviation);
        }

        return chooseArray;

    }

    public void restoreTitle() {
        mActivityController.setProperTitle();
    }

    /**
     * A null unwrap clears the selection: an empty list goes to the activity controller and the
     * view text is blanked. Otherwise a new list is stored, so later changes to the picker's list
     * don't reach the saved deviations.
     */
    public void onDeviationChosen(RowModelActions model) {
        List<?> chosenDeviation = onItemsChoosen(model);

        if(chosenDeviation == null){
            chooseDeviations(new ArrayList<Deviation>());
            getView().showDeviationViewText("");
            return;
        }

        List<Deviation> deviationArray = new ArrayList<>((List<Deviation>) chosenDeviation);

        chooseDeviations(deviationArray);
        getView().showDeviationViewText(mDeviationUtils.getListDeviationsText((List<Deviation>) chosenDeviation));
    }

    private void getDeviationsFromDatabase() {
        GetDeviationsSubscriber subscriber = new GetDeviationsSubscriber();

        Observable<List<Deviation>> task = mGetDeviationsUseCase.build(true);

        // The subscriber is added to subscriptionList before subscribing, so detachView can cancel
        // a load that is still running.
        subscriptionList.add(subscriber);
        task.subscribe(subscriber);
    }

    /**
     * Returns a copy, so callers cannot alter the cache.
     */
    public ArrayList<Deviation> getDeviationList() {
        return new ArrayList<>(deviationList);
    }

    public void chooseDeviations(List<Deviation> deviationList) {
        mActivityController.setDeviations(deviationList);
    }

    public List<Deviation> getChosenDeviations(){
        return mActivityController.getDeviations();
    }

    public void setNotifyAccepted(boolean notifyAccepted) {
        mActivityController.setNotifyAccepted(notifyAccepted);
    }

    public boolean getNotifyAccepted() {
        return mActivityController.getNotifyAccepted();
    }

    public void setNotifyClosed(boolean closed) {
        mActivityController.setNotifyClosed(closed);
    }

    public boolean getNotifyClosed() {
        return mActivityController.getNotifyClosed();
    }

    public void setNotifyRejected(boolean rejected) {
        mActivityController.setNotifyRejected(rejected);
    }

    /**
     * Collects resource ids of required fields that are still empty; an empty list means the task
     * may be saved. Example: with no folder and no responsible, it returns [R.string.process,
     * R.string.wResponsible].
     */
    public ArrayList<Integer> getNotFilledFields() {

        ArrayList<Integer> notFilled = new ArrayList<>();

        if(mActivityController.getTaskFolder() == null){
            notFilled.add(R.string.process);
        }

        if(mActivityController.getTaskResponsibleBy() == null){
            notFilled.add(R.string.wResponsible);
        }

        return notFilled;

    }

    public boolean getNotifyRejected() {
        return mActivityController.getNotifyRejected();
    }

    public void setNotifyDueAtChanged(boolean notify) {
        mActivityController.setNotifyDueAtChanged(notify);
    }

    public boolean getNotifyDueAtChanged() {
        return mActivityController.getNotifyDueAtChanged();
    }

    /**
     * No task, a null status or a status below 2 routes the flag to the creator's overdue setting,
     * and status 2 or higher routes it to the acceptor's. Example: with status 3, the accepted-by
     * flag is set.
     */
    public void setNotifyOverdueProperPerson(boolean notify) {

        if(mActivityController.getTask() == null) {

            mActivityController.setNotifyOverdueCreatedBy(notify);

        }
        else{
            if(mActivityController.getTask().getStatus() == null || mActivityController.getTask().getStatus() < 2){
                mActivityController.setNotifyOverdueCreatedBy(notify);
            }else if(mActivityController.getTask().getStatus() >= 2){
                mActivityController.setNotifyOverdueAcceptedBy(notify);
            }
        }

    }


    /**
     * Uses the same routing as setNotifyOverdueProperPerson, so a flag written for a given status
     * reads back for that status.
     */
    public boolean getNotifyOverduePropperPerson() {
        if (mActivityController.getTask() == null) {
            return mActivityController.getNotifyOverdueCreatedBy();
        } else if (mActivityController.getTask().getStatus() == null || mActivityController.getTask().getStatus() < 2) {
            return mActivityController.getNotifyOverdueCreatedBy();
        } else {
            return mActivityController.getNotifyOverdueAcceptedBy();
        }
    }

    public Date getDate() {
        return mActivityController.getPlannedFinishedDate();
    }

    /**
     * Stores duration * 24 with the same status routing; for example, 7 becomes 168 on the creator
     * or acceptor field.
     */
    public void setProperDurationOverDueDependOnStatus(long duration){

        if(mActivityController.getTask() == null)  {
            mActivityController.setDurationOverdueCreatedBy(duration * 24);
        }
        else {
            if(mActivityController.getTask().getStatus() == null || mActivityController.getTask().getStatus() < 2){
                mActivityController.setDurationOverdueCreatedBy(duration * 24);
            }else if(mActivityController.getTask().getStatus() >= 2){
                mActivityController.setDurationOverdueAccepteddBy(duration * 24);
            }
        }


    }

    /**
     * Integer division by 24 reverses the setter: 168 reads back as 7, and a stored 170 also reads
     * as 7.
     */
    public long getProperDurationOverDueDependOnStatus(){

        if(mActivityController.getTask() == null) {
            return  mActivityController.getDurationOverdueCreatedBy()/24;
        }
        else {
            if(mActivityController.getTask().getStatus() == null || mActivityController.getTask().getStatus() < 2){
                return  mActivityController.getDurationOverdueCreatedBy()/24;
            }else{
                return  mActivityController.getDurationOverdueAcceptedBy()/24;
            }
        }

    }

    /**
     * Saves only when both folder and responsible are set; otherwise the view shows the
     * missing-fields popup.
     */
    public void validateAndSaveToServer() {

        if(getNotFilledFields().size() == 0) {
            mActivityController.saveTask();
        }
        else{
            getView().showNotAllFieldsFilledErrorPopup();
        }

    }

    /**
     * The responsible check runs first so that case gets its own error rather than the generic
     * popup; after it, only a missing folder can fail the second check.
     */
    public void validateDataAndSendToAcceptance(boolean addImagesToExistingTask) {
        if (mActivityController.getTaskResponsibleBy() == null) {
            getView().showResponsibleNotChosenError();
            return;
        }


        if(checkIfAllInformationAreFilled()) {
            finishAndSendTask(addImagesToExistingTask);
        } else {
            getView().showNotAllFieldsFilledErrorPopup();
        }

    }

    public void saveTask() {
        mActivityController.saveTask();
    }

    public void finishAndSendTask(boolean addimagesToExistingTask) {
        mActivityController.saveTaskAndSendToProcessing(addimagesToExistingTask);
    }


    public boolean checkIfAllInformationAreFilled() {
        return checkIfAllInformationAreFilledAndGetNotFilled().size() == 0;
    }

    /**
     * Same two checks and order as getNotFilledFields, so both return the same ids for the same
     * state.
     */
    public ArrayList<Integer> checkIfAllInformationAreFilledAndGetNotFilled() {
        ArrayList<Integer> notFilledControllers = new ArrayList<>();

        if(mActivityController.getTaskFolder() == null){
            notFilledControllers.add(R.string.process);
        }

        if(mActivityController.getTaskResponsibleBy() == null){
            notFilledControllers.add(R.string.wResponsible);
        }

        return  notFilledControllers;
    }

    public boolean isResponsibleChoosen() {
        return mActivityController.getTaskResponsibleBy() != null;
    }

    /**
     * The result comes back through TaskSubscriber, which disables views according to the task's
     * status.
     */
    public void getViewsState() {
        TaskSubscriber viewDisableSubscriber = new TaskSubscriber();
        mActivityController.getTask(viewDisableSubscriber);

    }

    /**
     * Fixed choices of 7, 15, 30 and 60, each labelled with its number followed by the localized
     * days string.
     */
    public List<ActionOverdueReminder> getActionsOverdueReminders() {
        List<ActionOverdueReminder> remiders = new ArrayList<>();

        String day = mStringsHandler.getStringById(R.string.days);

        remiders.add(new ActionOverdueReminder("7 " + day, 7));
        remiders.add(new ActionOverdueReminder("15 " + day, 15));
        remiders.add(new ActionOverdueReminder("30 " + day, 30));
        remiders.add(new ActionOverdueReminder("60 " + day, 60));

        return remiders;
    }

    /**
     * Skips a null task or a null status. Otherwise it converts the status to an int, looks up
     * that key in the edit states and passes the result to the view.
     */
    private class TaskSubscriber extends DefaultSubscriber<Task> {
        @Override
        public void onNext(Task task) {

            if(task == null) return;

            Long status = task.getStatus();

            if(status == null) return;


            int taskStatusId =  status.intValue();

            getView().disableViews(mTaskUtils.getEditStates().get(taskStatusId));
        }
    }

    private class GetDeviationsSubscriber extends DefaultSubscriber<List<Deviation>> {

        @Override
        public void onNext(List<Deviation> deviations) {
            // Replaces the cache instead of appending, so only the latest emission is kept.
            deviationList = deviations;
        }

    }

}
