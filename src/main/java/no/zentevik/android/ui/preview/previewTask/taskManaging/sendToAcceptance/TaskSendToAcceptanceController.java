/*
 * Drives the screen that sends a task for acceptance. On construction it starts loading users
 * through GetUsersUseCase and keeps the emitted list for the picker, along with the chosen
 * responsible user. The fragment must call attachView with the parent PreviewTaskController before
 * getPerson or sendToAcceptance, because both read the task through that controller.
 * sendToAcceptance checks its inputs, builds a TaskSendToAcceptanceRequest and subscribes a
 * SendToAcceptanceSubscriber kept in mSubscriptionList. That subscriber hides the progress dialog
 * and then closes the screen or shows an error chosen by exception type, while detachView
 * unsubscribes the whole list.
 */
package no.zentevik.android.ui.preview.previewTask.taskManaging.sendToAcceptance;

import com.orhanobut.logger.Logger;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import no.zentevik.android.data.interactor.common.GetUsersUseCase;
import no.zentevik.android.data.interactor.task.SendToAcceptanceActionUseCase;
import no.zentevik.android.model.api.requestsModels.TaskSendToAcceptanceRequest;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.model.database.User;
import no.zentevik.android.ui.base.BaseController;
import no.zentevik.android.ui.preview.previewTask.PreviewTaskController;
import no.zentevik.android.utils.DefaultSubscriber;
import no.zentevik.android.utils.exceptions.HttpServerException;

import rx.internal.util.SubscriptionList;

public class TaskSendToAcceptanceController extends BaseController<TaskSendToAcceptanceView> {

    GetUsersUseCase mGetUsersUseCase;

    PreviewTaskController mActivityController;

    /**
     * Stays null until GetUsersSubscriber receives its first emission, and each later emission
     * replaces it.
     */
    List<User> userList;

    /**
     * Either picked from the list or read from the task's accepted-by reference; sendToAcceptance
     * will not send while this or its id is null.
     */
    User responsibleUser;

    SendToAcceptanceActionUseCase mSendToAcceptanceActionUseCase;

    /**
     * Holds in-flight send subscriptions so detachView can cancel them; an RxJava SubscriptionList
     * that has been unsubscribed cancels anything added to it afterwards.
     */
    SubscriptionList mSubscriptionList;

    public TaskSendToAcceptanceController(SendToAcceptanceActionUseCase sendToAcceptanceActionUseCase,
                                          GetUsersUseCase getUsersUseCase) {
        this.mSendToAcceptanceActionUseCase = sendToAcceptanceActionUseCase;
        this.mSubscriptionList = new SubscriptionList();
        this.mGetUsersUseCase=getUsersUseCase;
        // The user load starts here, so getUserList returns null if the picker is opened before
        // the use case emits.
        getUsersListFromDatabase();
    }

    @Override
    public void detachView() {
        super.detachView();
        if(mSubscriptionList !=null) {
            mSubscriptionList.unsubscribe();
        }
    }

    public ArrayList<User> getUserList() {
        return (ArrayList) userList;
    }

    public void attachView(TaskSendToAcceptanceView view, PreviewTaskController activityController) {
        super.attachView(view);
        this.mActivityController=activityController;
        // Without a fresh list, reattaching after detachView would make every new send subscriber
        // get unsubscribed as soon as it is added.
        if(mSubscriptionList.isUnsubscribed())
            mSubscriptionList = new SubscriptionList();
    }

    private void getUsersListFromDatabase() {
        GetUsersSubscriber getUsersSubscriber=new GetUsersSubscriber();
        // This subscriber is not added to mSubscriptionList, so detachView does not cancel the
        // user load.
        mGetUsersUseCase.build(false,"measure").subscribe(getUsersSubscriber);
    }

    private class GetUsersSubscriber extends DefaultSubscriber<List<User>> {

        @Override
        public void onNext(List<User> data) {
            userList=data;
        }
    }

    public void setResponsibleUser(User user){
        responsibleUser=user;
        getView().showAcceptedByPerson(user);
    }

    /**
     * Prefers a user already chosen; otherwise falls back to the task's accepted-by user and
     * caches it, so later calls skip the task lookup. Nothing is shown when the task or its
     * accepted-by user is null.
     */
    public void getPerson() {
        if(responsibleUser!=null){
            getView().showAcceptedByPerson(responsibleUser);
            return;
        }
        Task task= mActivityController.getTask();
        if(task==null){
            return;
        }

        responsibleUser=task.getAcceptedByRef();
        if(responsibleUser==null){
            return;
        }

        getView().showAcceptedByPerson(responsibleUser);
    }

    /**
     * Without a task id it returns silently and shows no message; without a chosen user that has
     * an id it shows the choose-responsible error instead of sending.
     */
    public void sendToAcceptance(Boolean notifyResponsible) {
        if(mActivityController.getTaskId()==null){
            return;
        }

        if(responsibleUser==null||responsibleUser.getId()==null){
            getView().showNotResponsibleChoosedError();
            return;
        }

        getView().showLoading();

        SendToAcceptanceSubscriber subscriber=new SendToAcceptanceSubscriber();
        // Added before subscribing so that a detach while the request is running cancels it.
        mSubscriptionList.add(subscriber);

        TaskSendToAcceptanceRequest request=new TaskSendToAcceptanceRequest();
        // The task id travels in the request's action id field.
        request.setActionId(mActivityController.getTaskId());
        request.setNotifyResponsible(notifyResponsible);
        request.setResponsibleUserId(responsibleUser.getId());

        mSendToAcceptanceActionUseCase.build(request).subscribe(subscriber);

    }

    private class SendToAcceptanceSubscriber extends DefaultSubscriber<Task> {

        @Override
        public void onCompleted() {
            // Removed on completion so the list does not keep finished subscribers.
            mSubscriptionList.remove(this);
            getView().hideLoading();
            getView().finish();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Logger.e(e, "Unable to send action to person");
            getView().hideLoading();
            // A server fault is checked first, then UnknownHostException, which maps to the
            // no-internet dialog; any other error gets the generic send error.
            if(e instanceof HttpServerException){
                getView().showSendToAcceptanceErrorDueToServerFault();
                return;
            }if(e instanceof UnknownHostException) {
                getView().showNoInternetError();
                return;
            }

            getView().showSendToAcceptanceError();

        }

    }

}
