/*
 * Writes a task received from the server, with its related records, into the local database.
 * insertTaskIntoDatabase runs the steps in a fixed chain. Deviations are stored first and linked
 * to the task, then question scores are stored as verifications, then attachments. After that the
 * task itself is converted, marked visible, inserted, and passed to the inherited insertFolder.
 * Each child step returns the same ApiTask so the next step can read its lists. A null list skips
 * its step. Subclasses call this after their own server request returns.
 */
package no.zentevik.android.data.interactor.task;

import android.support.v4.util.Pair;

import de.greenrobot.dao.query.WhereCondition;

import java.util.List;

import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.common.GenericInsertUseCase;
import no.zentevik.android.model.api.ApiAttachment;
import no.zentevik.android.model.api.ApiDeviation;
import no.zentevik.android.model.api.ApiTask;
import no.zentevik.android.model.api.ApiTaskQuestion;
import no.zentevik.android.model.database.Attachment;
import no.zentevik.android.model.database.Deviation;
import no.zentevik.android.model.database.DeviationsTasks;
import no.zentevik.android.model.database.DeviationsTasksDao;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.model.database.TaskQuestion;
import no.zentevik.android.model.database.TaskVerifications;
import no.zentevik.android.utils.ObservableUtils;

import rx.functions.Func1;
import rx.functions.Func2;
import rx.Observable;

public abstract class GenericTaskUseCase extends GenericInsertUseCase {
    public GenericTaskUseCase(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    /**
     * Each flatMap waits for the previous step, so child rows are written before the Task row. A
     * failure in any step ends the chain with an error, and the task is not inserted.
     */
    protected Observable<Task> insertTaskIntoDatabase(final ApiTask apiTask) {
        return Observable
                .just(apiTask)
                .flatMap(new Func1<ApiTask, Observable<ApiTask>>() {
                    @Override
                    public Observable<ApiTask> call(ApiTask apiTask) {
                        return insertDeviations(apiTask, apiTask.getDeviations());
                    }
                })
                .flatMap(new Func1<ApiTask, Observable<ApiTask>>() {
                    @Override
                    public Observable<ApiTask> call(ApiTask apiTask) {
                        return insertTaskQuestions(apiTask, apiTask.getTaskQuestions());
                    }
                })
                .flatMap(new Func1<ApiTask, Observable<ApiTask>>() {
                    @Override
                    public Observable<ApiTask> call(ApiTask apiTask) {
                        return insertAttachments(apiTask, apiTask.getAttachments());
                    }
                })
                .map(new Func1<ApiTask, Task>() {
                    @Override
                    public Task call(ApiTask apiTask) {
                        Task task = apiTask.transform();
                        // The returned task is always marked visible, unlike deviations, which
                        // keep the visibility of their stored copy.
                        task.setVisible(true);
                        return task;
                    }
                })
                .flatMap(new Func1<Task, Observable<Task>>() {
                    @Override
                    public Observable<Task> call(Task task) {
                        // The Task emitted by the database call, not the converted object, is what
                        // later steps receive.
                        return mDatabaseManager.insertTask(task);
                    }
                })
                .flatMap(new Func1<Task, Observable<Task>>() {
                    @Override
                    public Observable<Task> call(Task task) {
                        // insertFolder comes from the parent class and is applied last, to the
                        // stored task.
                        return insertFolder(task);
                    }
                });
    }

    /**
     * Insert deviations in ApiTask. After that link the deviations with the task.
     */
    protected Observable<ApiTask> insertDeviations(final ApiTask apiTask, List<ApiDeviation> apiDeviations) {
        // A null list passes the task through untouched. An empty list still goes through the
        // chain below, so the old links for this task are replaced with none.
        if (apiDeviations == null) {
            return Observable.just(apiTask);
        }
        return transformApiDeviationToDeviation(apiDeviations)
                .flatMap(new Func1<List<Deviation>, Observable<List<Deviation>>>() {
                    @Override
                    public Observable<List<Deviation>> call(List<Deviation> deviations) {
                        return insertDeviations(deviations);
                    }
                })
                .flatMap(new Func1<List<Deviation>, Observable<ApiTask>>() {
                    @Override
                    public Observable<ApiTask> call(List<Deviation> deviations) {
                        // Links are written after the deviations themselves are stored.
                        // ObservableUtils.zip joins the link result with apiTask so the chain
                        // continues with the ApiTask.
                        return ObservableUtils.zip(insertDeviationTasks(apiTask.getId(), deviations), apiTask);
                    }
                });
    }

    private Observable<List<Deviation>> transformApiDeviationToDeviation(List<ApiDeviation> apiDeviations) {
        return Observable
                .from(apiDeviations)
                .map(new Func1<ApiDeviation, Deviation>() {
                    @Override
                    public Deviation call(ApiDeviation apiDeviation) {
                        return apiDeviation.transform();
                    }
                })
                .toList();
    }

    private Observable<List<Deviation>> insertDeviations(List<Deviation> deviations) {
        return Observable
                .from(deviations)
                .flatMap(new Func1<Deviation, Observable<Deviation>>() {
                    @Override
                    public Observable<Deviation> call(final Deviation deviation) {
                        // The incoming deviation is paired with its stored copy looked up by id.
                        // If that lookup completes without emitting, zip emits nothing and this
                        // deviation is not inserted.
                        return Observable.zip(
                                Observable.just(deviation),
                                mDatabaseManager.selectDeviation(deviation.getId()), new Func2<Deviation, Deviation, Deviation>() {
                                    @Override
                                    public Deviation call(Deviation deviation, Deviation storedDeviation) {
                                        // Visibility comes from the local copy, not the server.
                                        // With a stored copy that is visible, the deviation stays
                                        // visible; with no stored copy (null) or a hidden one, it
                                        // is written as hidden.
                                        if (storedDeviation != null && storedDeviation.getVisible()) {
                                            deviation.setVisible(true);
                                        } else {
                                            deviation.setVisible(false);
                                        }
                                        return deviation;
                                    }
                                }
                        );
                    }
                })
                .flatMap(new Func1<Deviation, Observable<Deviation>>() {
                    @Override
                    public Observable<Deviation> call(Deviation deviation) {
                        return mDatabaseManager.insertDeviation(deviation);
                    }
                })
                .flatMap(new Func1<Deviation, Observable<Deviation>>() {
                    @Override
                    public Observable<Deviation> call(Deviation deviation) {
                        // Each stored deviation also goes through the inherited insertFolder
                        // before being collected.
                        return insertFolder(deviation);
                    }
                })
                .toList();
    }

    private Observable<List<DeviationsTasks>> insertDeviationTasks(Long taskId, List<Deviation> deviations) {
        //It will delete all elements with this task id and inserts new values
        WhereCondition whereCondition = DeviationsTasksDao.Properties.TaskId.eq(taskId);
        // The delete call is made when this method is invoked, before the returned stream is
        // built, so existing links for the task are targeted before the new ones are added.
        mDatabaseManager.deleteDeviationTasks(whereCondition);

        // Emits the task id once per deviation so zipWith can pair each deviation id with it. With
        // zero deviations it emits nothing, and the result is an empty list.
        Observable<Long> taskIdObservable = Observable
                .just(taskId)
                .repeat(deviations.size());

        return Observable
                .from(deviations)
                .map(new Func1<Deviation, Long>() {
                    @Override
                    public Long call(Deviation deviation) {
                        return deviation.getId();
                    }
                })
                .zipWith(taskIdObservable, new Func2<Long, Long, DeviationsTasks>() {
                    @Override
                    public DeviationsTasks call(Long deviationId, Long taskId) {
                        DeviationsTasks deviationsTasks = new DeviationsTasks();
                        deviationsTasks.setDeviationId(deviationId);
                        deviationsTasks.setTaskId(taskId);
                        return deviationsTasks;
                    }
                })
                .flatMap(new Func1<DeviationsTasks, Observable<DeviationsTasks>>() {
                    @Override
                    public Observable<DeviationsTasks> call(DeviationsTasks deviationsTasks) {
                        return mDatabaseManager.insertDeviationsTasks(deviationsTasks);
                    }
                })
                .toList();
    }

    protected Observable<ApiTask> insertTaskQuestions(final ApiTask apiTask, List<ApiTaskQuestion> apiTaskQuestions) {
        if (apiTaskQuestions == null) {
            return Observable.just(apiTask);
        }
        return transformApiTaskQuestionListToTaskQuestionList(apiTaskQuestions)
                .flatMap(new Func1<List<TaskQuestion>, Observable<ApiTask>>() {
                    @Override
                    public Observable<ApiTask> call(List<TaskQuestion> taskQuestions) {
                        // Verifications are derived from the converted questions.
                        // ObservableUtils.zip then carries the ApiTask forward once they are
                        // written.
                        return ObservableUtils.zip(insertTaskVerifications(apiTask.getId(), taskQuestions), apiTask);
                    }
                });
    }

    private Observable<List<TaskQuestion>> transformApiTaskQuestionListToTaskQuestionList(List<ApiTaskQuestion> apiTaskQuestions) {
        return Observable
                .from(apiTaskQuestions)
                .map(new Func1<ApiTaskQuestion, TaskQuestion>() {
                    @Override
                    public TaskQuestion call(ApiTaskQuestion apiTaskQuestion) {
                        return apiTaskQuestion.transform();
                    }
                })
                .toList();
    }

    /**
     * Unlike the deviation links, no rows for this task are removed first; each question simply
     * produces one insert.
     */
    private Observable<List<TaskVerifications>> insertTaskVerifications(Long taskId, List<TaskQuestion> taskQuestions) {
        // Repeats the task id once per question so every question is paired with it. An empty
        // question list gives no inserts and an empty result.
        Observable<Long> taskIdObservable = Observable
                .just(taskId)
                .repeat(taskQuestions.size());
        return Observable
                .from(taskQuestions)
                .map(new Func1<TaskQuestion, Pair<Long, Long>>() {
                    @Override
                    public Pair<Long, Long> call(TaskQuestion taskQuestion) {
                        // Only the question id and its score are kept. For example, question 12
                        // with score 3 on task 7 becomes the verification (task 7, question 12,
                        // score 3).
                        return new Pair<>(taskQuestion.getId(), taskQuestion.getScore());
                    }
                }).zipWith(taskIdObservable, new Func2<Pair<Long, Long>, Long, TaskVerifications>() {
                    @Override
                    public TaskVerifications call(Pair<Long, Long> questionIdAndScore, Long taskId) {
                        TaskVerifications taskVerifications = new TaskVerifications();
                        taskVerifications.setTaskId(taskId);
                        taskVerifications.setQuestionId(questionIdAndScore.first);
                        taskVerifications.setScore(questionIdAndScore.second);
                        return taskVerifications;
                    }
                })
                .flatMap(new Func1<TaskVerifications, Observable<TaskVerifications>>() {
                    @Override
                    public Observable<TaskVerifications> call(TaskVerifications taskVerifications) {
                        return mDatabaseManager.insertTaskVerifications(taskVerifications);
                    }
                })
                .toList();
    }

    protected Observable<ApiTask> insertAttachments(final ApiTask apiTask, List<ApiAttachment> apiAttachments) {
        // A null attachment list passes the task through without touching stored attachments.
        if (apiAttachments == null) {
            return Observable.just(apiTask);
        }
        return transformApiAttachmentsToAttachments(apiAttachments)
                .flatMap(new Func1<List<Attachment>, Observable<ApiTask>>() {
                    @Override
                    public Observable<ApiTask> call(List<Attachment> attachments) {
                        // The list conversion and this single-argument insertAttachments overload
                        // are inherited from the parent class; the zip carries apiTask on to the
                        // next step.
                        return ObservableUtils.zip(insertAttachments(attachments), apiTask);
                    }
                });
    }

}
