/*
 * Turns one ApiDeviation fetched from the server into stored rows. Its tasks, consequences and
 * attachments are written first, then the deviation row, then its folder through insertFolder.
 * Each step is a flatMap that passes the same ApiDeviation on, so the steps run one after another,
 * and an error in any step stops the chain before the deviation row is written. Tasks and
 * consequences are tied to the deviation by link rows keyed on the deviation id. Each task's
 * visibility is copied from its already stored copy. Subclasses call insertDeviationIntoDatabase
 * and the protected insert helpers.
 */
package no.zentevik.android.data.interactor.deviation;

import android.util.Pair;

import de.greenrobot.dao.query.WhereCondition;

import java.util.Collections;
import java.util.List;

import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.common.GenericInsertUseCase;
import no.zentevik.android.model.api.ApiAttachment;
import no.zentevik.android.model.api.ApiConsequence;
import no.zentevik.android.model.api.ApiDeviation;
import no.zentevik.android.model.api.ApiTask;
import no.zentevik.android.model.database.Attachment;
import no.zentevik.android.model.database.Consequence;
import no.zentevik.android.model.database.Deviation;
import no.zentevik.android.model.database.DeviationConsequences;
import no.zentevik.android.model.database.DeviationsTasks;
import no.zentevik.android.model.database.DeviationsTasksDao;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.utils.ObservableUtils;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Shared base for deviation use cases that store server data. insertFolder,
 * insertAttachments(List<Attachment>) and transformApiAttachmentsToAttachments are not declared
 * here, so they are inherited through GenericInsertUseCase.
 */
public abstract class GenericDeviationUseCase extends GenericInsertUseCase {

    public GenericDeviationUseCase(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    /**
     * Emits one Deviation: the transformed ApiDeviation, after it and all its children are saved.
     * A null tasks, consequences or attachments list skips only that step, so a deviation with no
     * children is still stored.
     */
    protected Observable<Deviation> insertDeviationIntoDatabase(ApiDeviation apiDeviation) {
        return Observable.just(apiDeviation)
                .flatMap(new Func1<ApiDeviation, Observable<ApiDeviation>>() {
                    @Override
                    public Observable<ApiDeviation> call(ApiDeviation apiDeviation) {
                        return insertTasks(apiDeviation, apiDeviation.getTasks());
                    }
                })
                .flatMap(new Func1<ApiDeviation, Observable<ApiDeviation>>() {
                    @Override
                    public Observable<ApiDeviation> call(ApiDeviation apiDeviation) {
                        return insertConsequences(apiDeviation, apiDeviation.getConsequences());
                    }
                })
                .flatMap(new Func1<ApiDeviation, Observable<ApiDeviation>>() {
                    @Override
                    public Observable<ApiDeviation> call(ApiDeviation apiDeviation) {
                        return insertAttachments(apiDeviation, apiDeviation.getAttachments());
                    }
                })
                .map(new Func1<ApiDeviation, Deviation>() {
                    @Override
                    public Deviation call(ApiDeviation apiDeviation) {
                        // Every deviation saved through this path is marked visible, whatever
                        // transform() produced for that flag.
                        Deviation deviation = apiDeviation.transform();
                        deviation.setVisible(true);
                        return deviation;
                    }
                })
                .flatMap(new Func1<Deviation, Observable<Deviation>>() {
                    @Override
                    public Observable<Deviation> call(Deviation deviation) {
                        // The deviation row is written only after all three child steps have
                        // emitted. insertFolder then receives the value emitted by
                        // insertDeviation, not the unsaved copy built above.
                        return mDatabaseManager.insertDeviation(deviation);
                    }
                })
                .flatMap(new Func1<Deviation, Observable<Deviation>>() {
                    @Override
                    public Observable<Deviation> call(Deviation deviation) {
                        return insertFolder(deviation);
                    }
                });
    }

    /**
     * Emits the same ApiDeviation once its tasks and task links are stored. The steps are: convert
     * the ApiTasks to Tasks, save the tasks, then replace the link rows. Each intermediate list is
     * zipped with apiDeviation into a Pair, so the deviation travels alongside the list to the
     * step that needs its id.
     */
    protected Observable<ApiDeviation> insertTasks(final ApiDeviation apiDeviation, List<ApiTask> apiTasks) {
        if (apiTasks == null) return Observable.just(apiDeviation);
        // transformApiTaskToTask emits a single list, and zipping it with a single-item source
        // gives exactly one Pair.
        return zipWithApiDeviation(transformApiTaskToTask(apiTasks), apiDeviation)
                .flatMap(new Func1<Pair<List<Task>, ApiDeviation>, Observable<Pair<List<Task>, ApiDeviation>>>() {
                    @Override
                    public Observable<Pair<List<Task>, ApiDeviation>> call(Pair<List<Task>, ApiDeviation> listApiDeviationPair) {
                        // This calls the private overload insertTasks(List<Task>), chosen by the
                        // argument type, not this method again. Its saved list is paired with the
                        // deviation once more.
                        return zipWithApiDeviation(insertTasks(listApiDeviationPair.first), listApiDeviationPair.second);
                    }
                })
                .flatMap(new Func1<Pair<List<Task>, ApiDeviation>, Observable<ApiDeviation>>() {
                    @Override
                    public Observable<ApiDeviation> call(Pair<List<Task>, ApiDeviation> listApiDeviationPair) {
                        // Link rows are built from the deviation's id and the saved tasks. The
                        // result is typed as Observable<ApiDeviation>, so the outer chain goes on
                        // with the deviation, not the link rows.
                        return ObservableUtils.zip(insertDeviationsTasks(listApiDeviationPair.second.getId(), listApiDeviationPair.first),
                                listApiDeviationPair.second);
                    }
                });
    }

    /**
     * zipWith stops at the shorter source, and Observable.just gives one item. So at most one Pair
     * is emitted, built from the first item of tObservable. If tObservable emits nothing, nothing
     * is emitted and the steps after it never run.
     */
    private <T> Observable<Pair<T, ApiDeviation>> zipWithApiDeviation(Observable<T> tObservable, final ApiDeviation apiDeviation) {
        return tObservable.zipWith(Observable.just(apiDeviation), new Func2<T, ApiDeviation, Pair<T, ApiDeviation>>() {
            @Override
            public Pair<T, ApiDeviation> call(T t, ApiDeviation apiDeviation) {
                return pairWithApiDeviation(t, apiDeviation);
            }
        });
    }

    private <T> Pair<T, ApiDeviation> pairWithApiDeviation(T t, ApiDeviation apiDeviation) {
        return new Pair<>(t, apiDeviation);
    }

    /**
     * Emits exactly one list. An empty input still gives one empty list, because toList emits when
     * its source completes.
     */
    private Observable<List<Task>> transformApiTaskToTask(List<ApiTask> apiTasks) {
        return Observable
                .from(apiTasks)
                .map(new Func1<ApiTask, Task>() {
                    @Override
                    public Task call(ApiTask apiTask) {
                        return apiTask.transform();
                    }
                })
                .toList();
    }

    /**
     * Each task is matched with its stored copy from selectTask, and its visibility is set from
     * that copy. The whole checked list is then saved in a single insertTasks call. flatMap merges
     * the per-task results, so the saved list need not keep the input order.
     */
    private Observable<List<Task>> insertTasks(List<Task> tasks) {
        return Observable
                .from(tasks)
                .flatMap(new Func1<Task, Observable<Task>>() {
                    @Override
                    public Observable<Task> call(final Task task) {
                        // zip emits only when both sources emit. If selectTask completes without
                        // emitting, this task is left out of the list that goes to insertTasks.
                        return Observable
                                .zip(
                                        Observable.just(task),
                                        mDatabaseManager.selectTask(task.getId()),
                                        new Func2<Task, Task, Task>() {
                                            // a task stays visible only if its stored copy is visible
                                            @Override
                                            public Task call(Task task, Task storedTask) {
                                                // A task with no stored copy yet (storedTask null) is
                                                // saved as hidden.
                                                if (storedTask != null && storedTask.getVisible()) {
                                                    task.setVisible(true);
                                                } else {
                                                    task.setVisible(false);
                                                }
                                                return task;
                                            }
                                        }
                                );

                    }
                })
                .toList()
                .flatMap(new Func1<List<Task>, Observable<List<Task>>>() {
                    @Override
                    public Observable<List<Task>> call(List<Task> checkedTasks) {
                        // Runs once, after every task has been checked, because toList emits only
                        // when all per-task streams have completed.
                        return mDatabaseManager.insertTasks(checkedTasks);
                    }
                });
    }

    /**
     * Replaces the deviation's task links: every existing link for deviationId is deleted, then
     * one link is inserted per task. A null task list returns an empty list and deletes nothing.
     */
    private Observable<List<DeviationsTasks>> insertDeviationsTasks(final Long deviationId, List<Task> tasks) {
        if (tasks == null) return Observable.just(Collections.<DeviationsTasks>emptyList());
        WhereCondition condition = DeviationsTasksDao.Properties.DeviationId.eq(deviationId);
        // The delete is issued when this method is called, before the returned observable is
        // subscribed. So it already runs before any new link is inserted.
        mDatabaseManager.deleteDeviationTasks(condition);
        // The count is the task list size. With three tasks, the deviation id is
        // supplied for three link rows.
        Observable deviationIdObservable = Observable.just(deviationId).repeat(tasks.size());
        // With an empty task list, repeat(0) completes at once and zipWith emits nothing. The
        // result is then one empty list, after the old links have already been deleted.
        return Observable
                .from(tasks)
                .map(new Func1<Task, Long>() {
                    @Override
                    public Long call(Task task) {
                        return task.getId();
                    }
                })
                // pairs each task id with the deviation id
                .zipWith(deviationIdObservable, new Func2<Long, Long, DeviationsTasks>() {
                    @Override
                    public DeviationsTasks call(Long taskId, Long deviationId) {
                        DeviationsTasks deviationsTask = new DeviationsTasks();
                        deviationsTask.setDeviationId(deviationId);
                        deviationsTask.setTaskId(taskId);
                        return deviationsTask;
                    }
                })
                .flatMap(new Func1<DeviationsTasks, Observable<DeviationsTasks>>() {
                    @Override
                    public Observable<DeviationsTasks> call(DeviationsTasks deviationsTasks) {
                        // Each link row is inserted on its own. toList gathers the inserted rows
                        // into the single list that the caller zips with the deviation.
                        return mDatabaseManager.insertDeviationsTasks(deviationsTasks);
                    }
                })
                .toList();
    }

    /**
     * Emits the same ApiDeviation after storing one link row per consequence. Only the link rows
     * are inserted here; the converted Consequence objects are used just for their ids. A null
     * list passes the deviation straight through.
     */
    protected Observable<ApiDeviation> insertConsequences(final ApiDeviation apiDeviation, List<ApiConsequence> apiConsequences) {
        if (apiConsequences == null) return Observable.just(apiDeviation);
        return transformApiConsequenceToConsequence(apiConsequences)
                .flatMap(new Func1<List<Consequence>, Observable<ApiDeviation>>() {
                    @Override
                    public Observable<ApiDeviation> call(List<Consequence> consequences) {
                        return ObservableUtils.zip(insertDeviationConsequences(apiDeviation.getId(), consequences), apiDeviation);
                    }
                });
    }

    /**
     * Like transformApiTaskToTask, this emits one list, which is empty for an empty input.
     */
    private Observable<List<Consequence>> transformApiConsequenceToConsequence(List<ApiConsequence> apiConsequences) {
        return Observable.from(apiConsequences)
                .map(new Func1<ApiConsequence, Consequence>() {
                    @Override
                    public Consequence call(ApiConsequence apiConsequence) {
                        return apiConsequence.transform();
                    }
                })
                .toList();
    }

    /**
     * Example: consequences with ids 4 and 9 for deviation 12 give the links (12, 4) and (12, 9).
     * repeat(size) supplies exactly as many copies of the deviation id as there are ids. The
     * caller's null check comes first, because consequences.size() would throw on null.
     */
    private Observable<List<DeviationConsequences>> insertDeviationConsequences(Long deviationId, List<Consequence> consequences) {
        Observable deviationIdObservable = Observable.just(deviationId).repeat(consequences.size());
        return Observable.from(consequences)
                .map(new Func1<Consequence, Long>() {
                    @Override
                    public Long call(Consequence consequence) {
                        return consequence.getId();
                    }
                })
                // pairs each consequence id with the deviation id
                .zipWith(deviationIdObservable, new Func2<Long, Long, DeviationConsequences>() {
                    @Override
                    public DeviationConsequences call(Long consequenceId, Long deviationId) {
                        DeviationConsequences deviationConsequences = new DeviationConsequences();
                        deviationConsequences.setDeviationId(deviationId);
                        deviationConsequences.setConsequenceId(consequenceId);
                        return deviationConsequences;
                    }
                })
                .flatMap(new Func1<DeviationConsequences, Observable<DeviationConsequences>>() {
                    @Override
                    public Observable<DeviationConsequences> call(DeviationConsequences deviationConsequences) {
                        return mDatabaseManager.insertDeviationsConsequences(deviationConsequences);
                    }
                }).toList();
    }

    /**
     * Converts the attachments and saves them through the inherited list overload
     * insertAttachments(List<Attachment>), then emits the same ApiDeviation. A null list passes
     * the deviation straight through.
     */
    protected Observable<ApiDeviation> insertAttachments(final ApiDeviation apiDeviation, List<ApiAttachment> apiAttachments) {
        if (apiAttachments == null) return Observable.just(apiDeviation);
        return transformApiAttachmentsToAttachments(apiAttachments)
                .flatMap(new Func1<List<Attachment>, Observable<ApiDeviation>>() {
                    @Override
                    public Observable<ApiDeviation> call(List<Attachment> attachments) {
                        return ObservableUtils.zip(insertAttachments(attachments), apiDeviation);
                    }
                });
    }


}
