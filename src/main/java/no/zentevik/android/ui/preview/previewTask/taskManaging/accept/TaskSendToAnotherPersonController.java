/*
 * Drives sending the current task to a chosen user. The constructor starts loading the user list
 * at once. The fragment later reads that list with getUserList to offer a choice, records the pick
 * with chooseUser, and calls toAnotherPerson to submit it with the task id from the attached
 * PreviewTaskController. The send request is tracked in mSubscriptionList so detachView cancels
 * it, and a later attachView replaces the spent list.
 */
package no.zentevik.android.ui.preview.previewTask.taskManaging.accept;

import com.orhanobut.logger.Logger;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import no.zentevik.android.data.interactor.common.GetUsersUseCase;
import no.zentevik.android.data.interactor.task.SendActionToPersonUseCase;
import no.zentevik.android.model.api.requestsModels.TaskSendToPersonRequest;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.model.database.User;
import no.zentevik.android.ui.base.BaseController;
import no.zentevik.android.ui.preview.previewTask.PreviewTaskController;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.utils.DefaultSubscriber;

import rx.internal.util.SubscriptionList;

public class TaskSendToAnotherPersonController extends BaseController<TaskSendToAnotherPersonView>{

    SubscriptionList mSubscriptionList;
    GetUsersUseCase mGetUsersUseCase;
    User mUser;
    /**
     * Stays null until GetUsersSubscriber receives a list, so getUserList returns null if the load
     * has not delivered yet.
     */
    List<User> userList;
    SendActionToPersonUseCase mSendActionToPersonUseCase;
    ZentevikApiObjectsParsingUtils mUtils;
    PreviewTaskController mActivityController;

    public TaskSendToAnotherPersonController(GetUsersUseCase getUsersUseCase, SendActionToPersonUseCase getSubjectsUseCase, ZentevikApiObjectsParsingUtils utils) {
        mGetUsersUseCase = getUsersUseCase;
        mSendActionToPersonUseCase = getSubjectsUseCase;
        mUtils = utils;

        mSubscriptionList = new SubscriptionList();

        // Runs before any view is attached. Its subscriber is not added to mSubscriptionList, so
        // detachView does not cancel this load.
        getUsersListFromDatabase();
    }

    @Override
    public void detachView() {
        super.detachView();
        if(mSubscriptionList != null)
            mSubscriptionList.unsubscribe();
    }

    public void attachView(TaskSendToAnotherPersonView view, PreviewTaskController activityController){
        super.attachView(view);
        mActivityController = activityController;
        if(mSubscriptionList.isUnsubscribed())
            mSubscriptionList = new SubscriptionList();
    }

    private void getUsersListFromDatabase(){
        GetUsersSubscriber subscriber = new GetUsersSubscriber();
        mGetUsersUseCase.build(false, "measure").subscribe(subscriber);
    }

    public ArrayList<User> getUserList(){
        // Returns the stored list object itself, cast to ArrayList.
        return (ArrayList<User>) userList;
    }

    public void chooseUser(User user){
        mUser = user;
    }

    public void toAnotherPerson(Boolean notifyResponsible){

        // With no user chosen, the view is asked to prompt for one and nothing is sent.
        if(mUser == null) {
            getView().showPersonNotChoosenPopup();
            return;
        }

        Long personId = mUser.getId();

        // A user without an id, or a missing task id, ends the call silently with no dialog shown.
        if(personId == null)
            return;

        if(mActivityController.getTaskId() == null)
            return;

        // The progress text and any error text name the chosen user through mUtils.getUsername.
        getView().showLoading(mUtils.getUsername(mUser));

        SendToPersonSubscriber subscriber = new SendToPersonSubscriber();
        mSubscriptionList.add(subscriber);

        TaskSendToPersonRequest model = new TaskSendToPersonRequest();
        model.setActionId(mActivityController.getTaskId());
        model.setPersonId(personId);
        model.setNotifyResponsible(notifyResponsible);

        mSendActionToPersonUseCase.build(model).subscribe(subscriber);
    }

    private class SendToPersonSubscriber extends DefaultSubscriber<Task> {

        @Override
        public void onCompleted() {
            getView().hideLoading();
            getView().finish();
        }

        @Override
        public void onError(Throwable e) {
            Logger.e(e, "Unable to send action to person");
            getView().hideLoading();

            // Only a missing host gets its own message; every other error, server faults included,
            // reports failure for the chosen user by name.
            if(e instanceof UnknownHostException)
                getView().showNoInternetError();
            else
                getView().showSendToPersonError(mUtils.getUsername(mUser));
        }
    }

    private class GetUsersSubscriber extends DefaultSubscriber<List<User>>{

        @Override
        public void onNext(List<User> taskObjects) {
            // Each emitted list replaces the previously stored one.
            userList = taskObjects;
        }

    }
}
