/*
 * Drives task completion. completeVerification builds a TaskCompleteRequest from the activity
 * controller's task id and the user's comment, subscribes to CompleteActionUseCase's observable,
 * and reports back through the attached TaskCompleteView. attachView must come before
 * completeVerification, since that call reads mActivityController and getView(). Each request's
 * subscriber is kept in a SubscriptionList that detachView unsubscribes.
 */
package no.zentevik.android.ui.preview.previewTask.taskManaging.complete;

import com.orhanobut.logger.Logger;

import java.net.UnknownHostException;

import no.zentevik.android.data.interactor.task.CompleteActionUseCase;
import no.zentevik.android.model.api.requestsModels.TaskCompleteRequest;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.ui.base.BaseController;
import no.zentevik.android.ui.preview.previewTask.PreviewTaskController;
import no.zentevik.android.utils.DefaultSubscriber;
import no.zentevik.android.utils.exceptions.HttpServerException;

import rx.Observable;
import rx.internal.util.SubscriptionList;

public class TaskCompleteController extends BaseController<TaskCompleteView> {

    CompleteActionUseCase mCompleteActionUseCase;
    SubscriptionList mSubscriptionList;
    PreviewTaskController mActivityController;

    public TaskCompleteController(CompleteActionUseCase completeActionUseCase) {
        mCompleteActionUseCase = completeActionUseCase;
        mSubscriptionList = new SubscriptionList();
    }

    public void attachView(TaskCompleteView view, PreviewTaskController activityController) {
        super.attachView(view);
        mActivityController = activityController;
        // An unsubscribed SubscriptionList immediately unsubscribes anything later added, so after
        // a detach a new list is needed for requests to run again.
        if (mSubscriptionList.isUnsubscribed()) {
            mSubscriptionList = new SubscriptionList();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscriptionList != null) {
            mSubscriptionList.unsubscribe();
        }
    }

    /**
     * Completes the current task with the given comment
     */
    public void completeVerification(String commentText) {
        getView().showLoading();

        Long taskID = mActivityController.getTaskId();

        TaskCompleteRequest completeRequest = new TaskCompleteRequest();
        completeRequest.setActionId(taskID);
        completeRequest.setComment(commentText);

        CompleteSubscriber completeTaskSub = new CompleteSubscriber();
        Observable<Task> taskBranches = mCompleteActionUseCase.build(completeRequest);
        // Added before subscribing so that a detachView during the request also cancels this
        // subscriber and its callbacks stop.
        mSubscriptionList.add(completeTaskSub);
        taskBranches.subscribe(completeTaskSub);
    }

    /**
     * Does not override onNext, so the emitted Task is not used; success is handled only in
     * onCompleted.
     */
    private class CompleteSubscriber extends DefaultSubscriber<Task> {

        @Override
        public void onCompleted() {
            getView().hideLoading();
            getView().finish();
        }

        @Override
        public void onError(Throwable e) {
            Logger.e(e, "Unable to complete task");
            getView().hideLoading();
            // Errors map to three messages: HttpServerException to the server-fault text,
            // UnknownHostException to the no-internet dialog, anything else to the generic
            // completion error.
            if (e instanceof HttpServerException) {
                getView().showCompleteTaskErrorDueToServerFault();
            } else if (e instanceof UnknownHostException) {
                getView().showNoInternetError();
            } else {
                getView().showCompleteTaskError();
            }
        }
    }
}
