/*
 * Drives the acceptance screen: it either accepts the current task with the comment typed in the
 * view, or sends it back, using the task id from the attached PreviewTaskController. attachView
 * must be called before acceptTask or backToAuthor, because both read the view and
 * mActivityController. Each request shows a progress dialog and registers its subscriber in
 * mSubscriptionList. On completion the subscriber hides the dialog and finishes the screen; on
 * error it maps the failure to a specific message. detachView unsubscribes every pending request,
 * and the next attachView replaces the spent list.
 */
package no.zentevik.android.ui.preview.previewTask.taskManaging.accept;

import com.orhanobut.logger.Logger;

import java.net.UnknownHostException;

import no.zentevik.android.data.interactor.task.AcceptTaskUseCase;
import no.zentevik.android.data.interactor.task.SendActionToPersonUseCase;
import no.zentevik.android.model.api.requestsModels.TaskSendToPersonRequest;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.ui.base.BaseController;
import no.zentevik.android.ui.preview.previewTask.PreviewTaskController;
import no.zentevik.android.utils.DefaultSubscriber;
import no.zentevik.android.utils.exceptions.HttpServerException;

import rx.internal.util.SubscriptionList;

public class TaskAcceptController extends BaseController<TaskAcceptView> {

    /**
     * Holds the subscribers of in-flight requests. A subscription added after the list is
     * unsubscribed is unsubscribed at once, which is why attachView recreates the list.
     */
    SubscriptionList mSubscriptionList;
    AcceptTaskUseCase mAcceptTaskUseCase;
    SendActionToPersonUseCase mSendActionToPersonUseCase;
    PreviewTaskController mActivityController;

    TaskAcceptController(AcceptTaskUseCase acceptTaskUseCase, SendActionToPersonUseCase sendActionToPersonUseCase){
        mAcceptTaskUseCase = acceptTaskUseCase;
        mSendActionToPersonUseCase = sendActionToPersonUseCase;
        mSubscriptionList = new SubscriptionList();
    }

    public void attachView(TaskAcceptView view, PreviewTaskController activityController){
        super.attachView(view);
        mActivityController = activityController;
        // Without a new list, requests made after a detach and reattach would be cancelled as soon
        // as they were added, and their results would be lost.
        if(mSubscriptionList.isUnsubscribed())
            mSubscriptionList = new SubscriptionList();
    }

    @Override
    public void detachView() {
        super.detachView();
        if(mSubscriptionList != null)
            mSubscriptionList.unsubscribe();
    }

    public void acceptTask(){
        getView().showAcceptLoading();
        AcceptTaskSubscriber subscriber = new AcceptTaskSubscriber();
        // Registered before subscribing, so a detach during the request cancels it and no callback
        // reaches the detached view.
        mSubscriptionList.add(subscriber);

        Long taskId = mActivityController.getTaskId();
        String openComment = getView().getOpenComment();

        mAcceptTaskUseCase.build(taskId, openComment).subscribe(subscriber);
    }

    public void backToAuthor(){
        getView().showSendBackLoading();
        SendToPersonSubscriber subjectSubscriber = new SendToPersonSubscriber();
        mSubscriptionList.add(subjectSubscriber);

        TaskSendToPersonRequest model = new TaskSendToPersonRequest();
        // Only the action id is set; the person id and the notify flag keep their defaults for
        // this send-back request.
        model.setActionId(mActivityController.getTaskId());

        mSendActionToPersonUseCase.build(model).subscribe(subjectSubscriber);
    }

    private class SendToPersonSubscriber extends DefaultSubscriber<Task> {

        @Override
        public void onCompleted() {
            getView().hideLoading();
            getView().finish();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e, this.getClass());
            Logger.e(e, "Unable to send action to person");
            getView().hideLoading();
            // HttpServerException is checked first, then UnknownHostException; any other error
            // gets the generic send-back message.
            if(e instanceof HttpServerException)
                getView().showSendBackErrorDueToServerFault();
            else if(e instanceof UnknownHostException)
                getView().showNoInternetError();
            else
                getView().showSendBackError();
        }
    }

    private class AcceptTaskSubscriber extends DefaultSubscriber<Task> {
        @Override
        public void onCompleted() {
            getView().hideLoading();
            getView().finish();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e, this.getClass());
            e.printStackTrace();
            getView().hideLoading();
            // Unlike the send-back path, a missing host is not singled out here and falls to the
            // generic accept error.
            if(e instanceof HttpServerException)
                getView().showAcceptErrorDueToServerFault();
            else
                getView().showAcceptError();
        }
    }
}
