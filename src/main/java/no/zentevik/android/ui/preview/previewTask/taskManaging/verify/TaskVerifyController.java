/*
 * Runs the task verification screen. On attach it loads the task's questions through
 * GetTaskQuestionsUseCase and hands them to the view. On submit it writes one score into each
 * cached question, serialises the list to JSON and sends it with the task id through
 * VerifyActionUseCase. attachView must come before any other call, because both requests read the
 * task id from the activity controller passed there. Running requests are held in a
 * SubscriptionList that detachView unsubscribes, and two inner subscribers turn results and errors
 * into calls on the view.
 */
package no.zentevik.android.ui.preview.previewTask.taskManaging.verify;

import com.orhanobut.logger.Logger;
import com.google.gson.Gson;

import java.net.UnknownHostException;
import java.util.List;

import no.zentevik.android.data.interactor.task.GetTaskQuestionsUseCase;
import no.zentevik.android.data.interactor.task.VerifyActionUseCase;
import no.zentevik.android.model.api.requestsModels.TaskVerifyRequest;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.model.database.TaskQuestion;
import no.zentevik.android.ui.base.BaseController;
import no.zentevik.android.ui.preview.previewTask.PreviewTaskController;
import no.zentevik.android.ui.utils.TaskUtils;
import no.zentevik.android.utils.DefaultSubscriber;
import no.zentevik.android.utils.exceptions.ApiResponseException;

import rx.Observable;
import rx.Subscriber;
import rx.internal.util.SubscriptionList;

public class TaskVerifyController extends BaseController<TaskVerifyView>
{
    /**
     * Set in attachView and used to read the task id for both the question request and the
     * verification request.
     */
    PreviewTaskController mActivityController;
    GetTaskQuestionsUseCase mGetTaskQuestionsUseCase;
    VerifyActionUseCase mVerifyActionUseCase;
    SubscriptionList mSubscriptionList;
    /**
     * Cache of the loaded questions, null until the first successful load; a later attach reuses
     * it instead of fetching again, and completeVerification writes scores into these same
     * objects.
     */
    private List<TaskQuestion> taskQuestionList;
    TaskUtils mTaskUtils;

    public TaskVerifyController(GetTaskQuestionsUseCase getTaskQuestionsUseCase,
                                VerifyActionUseCase verifyActionUseCase,
                                TaskUtils taskUtils)
    {
        mGetTaskQuestionsUseCase = getTaskQuestionsUseCase;
        mVerifyActionUseCase = verifyActionUseCase;
        mTaskUtils = taskUtils;
        mSubscriptionList = new SubscriptionList();
    }

    /**
     * The activity controller is stored before getTaskQuestions runs, since that call reads the
     * task id from it.
     */
    public void attachView(TaskVerifyView taskVerifyView, PreviewTaskController activityController)
    {
        super.attachView(taskVerifyView);
        mActivityController = activityController;
        // An unsubscribed SubscriptionList unsubscribes anything added to it afterwards, so after
        // a detach the list is replaced or new requests would be cancelled at once.
        if (mSubscriptionList.isUnsubscribed())
        {
            mSubscriptionList = new SubscriptionList();
        }
        getTaskQuestions();
    }

    @Override
    public void detachView()
    {
        super.detachView();
        if (mSubscriptionList != null)
        {
            mSubscriptionList.unsubscribe();
        }
    }

    /**
     * Requires exactly one result per loaded question; for example 3 questions with 2 results, or
     * no questions loaded yet, shows the input error and sends nothing.
     */
    public void completeVerification(List<Integer> results)
    {
        if (results == null || taskQuestionList == null || results.size() != taskQuestionList.size())
        {
            getView().showInputError();
            return;
        }

        getView().showLoading();

        // Same list reference, not a copy, so the label and score changes land in the cached
        // questions.
        List<TaskQuestion> taskQuestions = taskQuestionList;

        for (int i = 0; i < results.size(); i++)
        {
            // Each Integer is unboxed and widened, so a selected option of 4 becomes 4L.
            Long scoreValue = Long.valueOf(results.get(i));
            TaskQuestion tq = taskQuestions.get(i);
            tq.setLabel(null); // cleared so the label is left out of the request JSON
            tq.setScore(scoreValue);
        }

        TaskVerifyRequest request = new TaskVerifyRequest();
        request.setActionId(mActivityController.getTaskId());
        request.setTaskQuestionListJson(new Gson().toJson(taskQuestions));

        Subscriber verifySubscriber = new TaskVerificationSubscriber();
        Observable<Task> verifyObservable = mVerifyActionUseCase.build(request);

        // Added before subscribing so detachView can cancel the request while it is still running.
        mSubscriptionList.add(verifySubscriber);
        verifyObservable.subscribe(verifySubscriber);
    }

    private void getTaskQuestions()
    {
        Subscriber questionSubscriber = new TaskQuestionSubscriber();

        // A cached list is passed straight to onNext on the calling thread, with no request and no
        // entry in the subscription list.
        if (this.taskQuestionList != null)
        {
            questionSubscriber.onNext(this.taskQuestionList);
        } else
        {
            Long actionId = mActivityController.getTaskId();

            Observable<List<TaskQuestion>> getTaskQuestions =
                    mGetTaskQuestionsUseCase.build(false, actionId);

            mSubscriptionList.add(questionSubscriber);
            getTaskQuestions.subscribe(questionSubscriber);
        }
    }

    /**
     * Stores the loaded questions and shows them, or shows the load error when the request fails.
     */
    private class TaskQuestionSubscriber extends DefaultSubscriber<List<TaskQuestion>>
    {
        @Override
        public void onCompleted()
        {
            // Removes itself once finished so the subscription list holds only running requests.
            mSubscriptionList.remove(this);
        }

        @Override
        public void onError(Throwable e)
        {
            super.onError(e, TaskQuestionSubscriber.class);
            getView().showLoadQuestionError();
        }

        @Override
        public void onNext(List<TaskQuestion> taskQuestions)
        {
            // Cached before the view is updated, so a later attach or a submit sees the same list.
            taskQuestionList = taskQuestions;
            getView().onTaskQuestionListLoaded(taskQuestions);
        }
    }

    private class TaskVerificationSubscriber extends DefaultSubscriber<Task>
    {
        @Override
        public void onNext(Task task)
        {
            // A null task or a missing verify index goes through onError as a
            // NullPointerException, so loading is hidden and the generic verification error is
            // shown.
            if (task == null)
            {
                onError(new NullPointerException());
                return;
            }

            if (task.getVerifyIndex() == null)
            {
                onError(new NullPointerException());
                return;
            }

            Float verifyIndex = task.getVerifyIndex();
            getView().hideLoading();
            getView().showVerificationCompleted(mTaskUtils.getTaskLabel(task), verifyIndex);
        }

        @Override
        public void onError(Throwable e)
        {
            Logger.e(e, "Error during verification");
            getView().hideLoading();
            // UnknownHostException shows the no-internet message, an ApiResponseException shows
            // the server's own message, and any other error shows the generic verification error.
            if (e instanceof UnknownHostException)
            {
                getView().showNoInternetError();
            } else if (!(e instanceof ApiResponseException))
            {
                getView().showVerificationError();
            } else
            {
                String apiExceptionMessage = ((ApiResponseException) e).getApiExceptionMessage();
                getView().showVerificationError(apiExceptionMessage);
            }
        }
    }
}
