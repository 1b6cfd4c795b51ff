/*
 * Creates or modifies a task on the server, then saves its notification settings and uploads its
 * attachments in sequence, keeping the local database in step at each stage. build stores the
 * three requests in fields that buildUseCaseObservable reads later. The chain first saves the task
 * remotely and locally and recomputes its visibility. It then optionally saves notifications for
 * the task id and recomputes visibility again. Finally it moves to a private single-thread
 * executor and uploads the attachments one after another before emitting the task. Visibility
 * compares the task's acceptor with the logged-in user id from shared preferences.
 */
package no.zentevik.android.data.interactor.task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.data.interactor.common.SaveAttachmentUseCase;
import no.zentevik.android.data.preferences.SharedPreferencesManager;
import no.zentevik.android.model.Server;
import no.zentevik.android.model.api.ApiTask;
import no.zentevik.android.model.api.requestsModels.AddAttachmentRequest;
import no.zentevik.android.model.api.requestsModels.AddTaskNotificationsRequest;
import no.zentevik.android.model.api.requestsModels.AddTaskRequest;
import no.zentevik.android.model.database.Attachment;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.utils.ObservableUtils;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class SaveTaskUseCase extends GenericTaskUseCase {

    /**
     * The three request fields are set together by build(...) and read when the observable is
     * built, and a later build call replaces all of them.
     */
    private AddTaskRequest mAddTaskRequest;
    private AddTaskNotificationsRequest mAddTaskNotificationsRequest;
    private List<AddAttachmentRequest> mAddAttachmentRequestList;

    GetChosenServerUseCase mGetChosenServerUseCase;
    SaveAttachmentUseCase mSaveAttachmentUseCase;
    SaveTaskNotificationsUseCase mSaveTaskNotificationsUseCase;
    ApiManager mApiManager;
    DatabaseManager mDatabaseManager;
    SharedPreferencesManager mSharedPreferencesManager;

    /**
     * Single-thread executor shared by the attachment stage and SaveAttachmentUseCase, so work
     * scheduled on it runs one item at a time in submission order.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();

    public SaveTaskUseCase(GetChosenServerUseCase getChosenServerUseCase,
                           SaveAttachmentUseCase saveAttachmentUseCase,
                           SaveTaskNotificationsUseCase saveTaskNotificationsUseCase,
                           ApiManager apiManager,
                           DatabaseManager databaseManager,
                           SharedPreferencesManager sharedPreferencesManager) {
        super(databaseManager);

        this.mGetChosenServerUseCase = getChosenServerUseCase;
        this.mSaveAttachmentUseCase = saveAttachmentUseCase;
        this.mSaveTaskNotificationsUseCase = saveTaskNotificationsUseCase;
        this.mApiManager = apiManager;
        this.mDatabaseManager = databaseManager;
        this.mSharedPreferencesManager = sharedPreferencesManager;
    }

    public Observable build(AddTaskRequest addTaskRequest, AddTaskNotificationsRequest addTaskNotificationsRequest, List<AddAttachmentRequest> addAttachmentRequest) {
        this.mAddTaskRequest = addTaskRequest;
        this.mAddTaskNotificationsRequest = addTaskNotificationsRequest;
        this.mAddAttachmentRequestList = addAttachmentRequest;
        return this.build();
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The task is saved before notifications are sent because the notifications request needs
        // the task id from the server's reply. The visibility step runs once here and once more
        // after the notifications step.
        return addTaskObservable(mAddTaskRequest)
                .flatMap(new ChangeActionVisibilityIfNeeded())
                .flatMap(new Func1<Task, Observable<Task>>() {
                    @Override
                    public Observable<Task> call(Task task) {
                        if (mAddTaskNotificationsRequest != null) {
                            // This changes the shared request so it targets this task. For
                            // example, a saved task with id 42 makes the notifications request use
                            // action id 42.
                            mAddTaskNotificationsRequest.setActionId(task.getId());
                        } else {
                            // Without a notifications request, the task passes straight on to the
                            // second visibility step.
                            return Observable.just(task);
                        }
                        return addTaskNotificationsObservable(mAddTaskNotificationsRequest);
                    }
                })
                .flatMap(new ChangeActionVisibilityIfNeeded())
                .subscribeOn(Schedulers.from(executorService))
                .observeOn(Schedulers.from(executorService))
                .flatMap(new Func1<Task, Observable<?>>() {
                    // This stage comes after the second visibility pass. subscribeOn and observeOn
                    // have already moved the chain onto the private executor, so the attachment
                    // work runs on that single thread.
                    @Override
                    public Observable<?> call(final Task task) {
                        final Observable taskObservable = Observable.just(task);

                        // A null or empty attachment list emits the task unchanged.
                        if (mAddAttachmentRequestList == null || mAddAttachmentRequestList.size() == 0) {
                            return taskObservable;
                        }

                        // concatDelayError subscribes to the uploads one at a time and holds back
                        // any error until all have run. last() keeps only the final attachment,
                        // and zipping that with the task turns the result into the task. If every
                        // upload completes without emitting, last() fails with
                        // NoSuchElementException.
                        List<Observable<Attachment>> attachmentObservables = new ArrayList<>(mAddAttachmentRequestList.size());

                        for (AddAttachmentRequest request : mAddAttachmentRequestList) {
                            // Each attachment request gets the task id before it is built, so
                            // every upload points at the saved task.
                            request.setId(task.getId());
                            attachmentObservables.add(addAttachmentObservable(request));
                        }

                        // Uploads the attachments, then emits the saved task
                        return Observable.concatDelayError(attachmentObservables)
                                .last().zipWith(taskObservable, new Func2<Attachment, Task, Task>() {
                                    // The attachment value is dropped, because its arrival only
                                    // marks the end of the sequential uploads.
                                    @Override
                                    public Task call(Attachment attachment, Task task) {
                                        return task;
                                    }
                                });
                    }
                })
                .compose(ObservableUtils.applySchedulers());
    }

    private Observable<Task> addTaskObservable(final AddTaskRequest addTaskRequest) {
        // Saves the task on the server, then inserts the returned task locally through the base
        // class's insertTaskIntoDatabase.
        return postOrPutApiTask(addTaskRequest)
                .flatMap(new Func1<ApiTask, Observable<Task>>() {
                    @Override
                    public Observable<Task> call(ApiTask apiTask) {
                        return insertTaskIntoDatabase(apiTask);
                    }
                })
                .compose(ObservableUtils.applySchedulers());
    }

    private Observable<ApiTask> postOrPutApiTask(final AddTaskRequest addTaskRequest) {
        // A null action id means a new task, which is posted. Otherwise the existing action is
        // changed with a put. Both branches first resolve the site id of the chosen server.
        if (addTaskRequest.getActionId() == null) {
            return getSiteIId()
                    .flatMap(new Func1<Long, Observable<ApiTask>>() {
                        @Override
                        public Observable<ApiTask> call(Long siteid) {
                            return mApiManager.postAddNewTask(siteid, addTaskRequest);
                        }
                    });
        } else {
            return getSiteIId()
                    .flatMap(new Func1<Long, Observable<ApiTask>>() {
                        @Override
                        public Observable<ApiTask> call(Long siteid) {
                            return mApiManager.putModifyTask(siteid, addTaskRequest);
                        }
                    });
        }
    }

    private Observable<Attachment> addAttachmentObservable(AddAttachmentRequest addAttachmentRequest) {
        // Null entries give an empty observable, which concatDelayError simply moves past.
        if (addAttachmentRequest == null) {
            return Observable.empty();
        }

        return mSaveAttachmentUseCase.build(addAttachmentRequest, executorService);
    }

    private Observable addTaskNotificationsObservable(AddTaskNotificationsRequest addAddTaskNotificationsRequest) {
        // buildUseCaseObservable never passes null here, because it returns the task early when no
        // notifications request exists.
        if (addAddTaskNotificationsRequest == null) {
            return Observable.empty();
        }

        return mSaveTaskNotificationsUseCase
                .build(addAddTaskNotificationsRequest)
                .compose(ObservableUtils.applySchedulers());

    }

    private Observable<Long> getSiteIId() {
        return mGetChosenServerUseCase
                .build()
                .map(new Func1<Server, Long>() {
                    @Override
                    public Long call(Server server) {
                        // Takes the first site of the chosen server. An empty site list ends the
                        // chain with an error thrown by get(0).
                        return server.siteList.get(0).getIid();
                    }
                });
    }

    private Observable<Long> getCurrentlyLoggedInUser() {
        // Supplies the user id that ChangeActionVisibilityIfNeeded compares against the task's
        // acceptor.
        return mSharedPreferencesManager.getLoggedInUserId();
    }

    // Shows the task only if nobody or the logged-in user accepted it, then stores it
    private class ChangeActionVisibilityIfNeeded implements Func1<Task, Observable<Task>> {
        @Override
        public Observable<Task> call(Task task) {
            // zipWith pairs the task with one emitted user id. If the preferences observable emits
            // nothing, no task is emitted and nothing is stored.
            return Observable.just(task)
                    .zipWith(getCurrentlyLoggedInUser(), new Func2<Task, Long, Task>() {
                        @Override
                        public Task call(Task task, Long userId) {
                            // Example: with no acceptor the task is visible. With acceptor 7 and
                            // user id 7 it is visible. With user id 9, or a null user id, it is
                            // invisible because equals fails.
                            if (task == null) {
                                return null;
                            } else if (task.getAcceptedBy() == null) {
                                task.setVisible(true);
                                return task;
                            } else if (task.getAcceptedBy().equals(userId)) {
                                task.setVisible(true);
                            } else {
                                task.setVisible(false);
                            }

                            return task;
                        }
                    })
                    .flatMap(new Func1<Task, Observable<Task>>() {
                        @Override
                        public Observable<Task> call(Task task) {
                            // The task is stored with its new visibility flag, and the observable
                            // from insertTask replaces it in the chain.
                            return mDatabaseManager.insertTask(task);
                        }
                    });
        }
    }
}
