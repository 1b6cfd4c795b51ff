/*
 * Loads task questions as RxJava observables from one of three sources: a fresh download that
 * replaces the stored question table, every stored question, or the stored questions with scores
 * copied from one task's verifications. The build overloads pick the source by storing flags in
 * fields that buildUseCaseObservable reads, so those fields outlive each call and are shared by
 * everyone using the same instance. The download path resolves the site iid through the
 * chosen-server use case, calls the API, converts each item and writes the list back.
 */
package no.zentevik.android.data.interactor.task;

import java.util.List;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.model.Server;
import no.zentevik.android.model.api.ApiTaskQuestion;
import no.zentevik.android.model.database.TaskQuestion;
import no.zentevik.android.model.database.TaskVerifications;
import no.zentevik.android.utils.ObservableUtils;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class GetTaskQuestionsUseCase extends UseCase {

    GetChosenServerUseCase mGetChosenServerUseCase;
    ApiManager mApiManager;
    DatabaseManager mDatabaseManager;

    /**
     * Starts as true, so a build() call without arguments downloads.
     */
    boolean mFirstTime = true;
    /**
     * -1 means no task is set; any negative id selects the read without scores.
     */
    Long mTaskId = -1L;

    public GetTaskQuestionsUseCase(GetChosenServerUseCase getChosenServerUseCase, ApiManager apiManager, DatabaseManager databaseManager) {
        mGetChosenServerUseCase = getChosenServerUseCase;
        mApiManager = apiManager;
        mDatabaseManager = databaseManager;
    }

    /**
     * Sets only mFirstTime; mTaskId keeps whatever an earlier build(firstTime, taskId) stored.
     */
    public Observable build(boolean firstTime) {
        mFirstTime = firstTime;
        return build();
    }

    /**
     * Example: build(false, 7L) reads the stored questions and fills in scores from task 7's
     * verifications, while build(true, 7L) still downloads, because mFirstTime is checked before
     * mTaskId.
     */
    public Observable<List<TaskQuestion>> build(boolean firstTime, Long taskId) {
        mFirstTime = firstTime;
        mTaskId = taskId;
        return build();
    }

    @Override
    protected Observable<List<TaskQuestion>> buildUseCaseObservable() {
        // The checks run in order, so the download wins over any task id, and the task id only
        // matters once mFirstTime is false.
        if (mFirstTime) {
            return getApiTaskQuestionsAndSave().compose(ObservableUtils.applySchedulers());
        } else if (mTaskId < 0L){
            return getTaskQuestionsFromDatabase().compose(ObservableUtils.applySchedulers());
        } else {
            return getTaskQuestionsFromDatabase(mTaskId).compose(ObservableUtils.applySchedulers());
        }
    }

    /**
     * Chain: site iid, then the API list, flattened into single items, each transformed to a
     * TaskQuestion, collected back into one list by toList, and finally stored. The result is
     * whatever insertTaskQuestions emits.
     */
    private Observable<List<TaskQuestion>> getApiTaskQuestionsAndSave() {
        return getSiteIId().flatMap(new Func1<Long, Observable<List<ApiTaskQuestion>>>() {
            @Override
            public Observable<List<ApiTaskQuestion>> call(Long siteIId) {
                return mApiManager.getTaskQuestions(siteIId);
            }
        }).flatMap(new Func1<List<ApiTaskQuestion>, Observable<ApiTaskQuestion>>() {
            @Override
            public Observable<ApiTaskQuestion> call(List<ApiTaskQuestion> apiTaskQuestions) {
                return Observable.from(apiTaskQuestions).compose(ObservableUtils.applySchedulers());
            }
        }).map(new Func1<ApiTaskQuestion, TaskQuestion>() {
            @Override
            public TaskQuestion call(ApiTaskQuestion apiTaskQuestion) {
                return apiTaskQuestion.transform();
            }
        }).toList().flatMap(new Func1<List<TaskQuestion>, Observable<List<TaskQuestion>>>() {
            @Override
            public Observable<List<TaskQuestion>> call(final List<TaskQuestion> taskQuestions) {
                // concatWith subscribes to the new list only after clearTable completes, so the
                // old rows are removed before the insert below runs.
                return mDatabaseManager.clearTable(TaskQuestion.class).concatWith(Observable.just(taskQuestions));
            }
        }).flatMap(new Func1<List<TaskQuestion>, Observable<List<TaskQuestion>>>() {
            @Override
            public Observable<List<TaskQuestion>> call(List<TaskQuestion> taskQuestions) {
                // The list is copied into an array of exactly its size, because
                // insertTaskQuestions takes an array.
                TaskQuestion[] taskQuestionsArray = new TaskQuestion[taskQuestions.size()];
                taskQuestions.toArray(taskQuestionsArray);
                return mDatabaseManager.insertTaskQuestions(taskQuestionsArray);
            }
        });
    }

    private Observable<List<TaskQuestion>> getTaskQuestionsFromDatabase() {
        return mDatabaseManager.selectTaskQuestions();
    }

    private Observable<List<TaskQuestion>> getTaskQuestionsFromDatabase(Long taskId) {
        return mDatabaseManager.selectTaskVerifications(taskId)
                .flatMap(new Func1<List<TaskVerifications>, Observable<List<TaskQuestion>>>() {
                    @Override
                    public Observable<List<TaskQuestion>> call(List<TaskVerifications> taskVerifications) {
                        // zip pairs this verification list with the first question list that the
                        // unscored read emits, and then merges the scores into it.
                        return Observable.zip(Observable.just(taskVerifications), getTaskQuestionsFromDatabase(), new Func2<List<TaskVerifications>, List<TaskQuestion>, List<TaskQuestion>>() {
                            @Override
                            public List<TaskQuestion> call(List<TaskVerifications> taskVerifications, List<TaskQuestion> taskQuestions) {
                                return insertScoresToQuestions(taskVerifications, taskQuestions);
                            }
                        });
                    }
                });
    }

    /**
     * Changes the given questions in place and returns the same list. Example: verifications
     * [(question 3, score 5)] and questions with ids 1 and 3 set question 3's score to 5, and
     * question 1 keeps its current score. The cost is verifications times questions comparisons.
     */
    private List<TaskQuestion> insertScoresToQuestions(List<TaskVerifications> taskVerifications, List<TaskQuestion> taskQuestions) {
        for (TaskVerifications verifications : taskVerifications) {
            for (TaskQuestion question : taskQuestions) {
                if (verifications.getQuestionId() == question.getId()) {
                    question.setScore(verifications.getScore());
                }
            }
        }
        return taskQuestions;
    }

    /**
     * Uses only the first entry of the chosen server's site list.
     */
    private Observable<Long> getSiteIId() {
        return mGetChosenServerUseCase.build().map(new Func1<Server, Long>() {
            @Override
            public Long call(Server server) {
                return server.siteList.get(0).getIid();
            }
        });
    }
}
