/*
 * Holds the preview screen's task id and loads the task through GetTaskUseCase, caching each
 * emitted task so that later getTask calls can answer from memory. attachView reads the id from
 * the view, setup clears the cache when the id changes, and detachView cancels loads that are
 * still running.
 */
package no.zentevik.android.ui.preview.previewTask;

import no.zentevik.android.data.interactor.task.GetTaskUseCase;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.ui.base.BaseController;
import no.zentevik.android.utils.DefaultSubscriber;

import rx.Observable;
import rx.Subscriber;
import rx.internal.util.SubscriptionList;

public class PreviewTaskController extends BaseController<PreviewTaskView>{

	SubscriptionList mSubscriptionList;
	GetTaskUseCase mGetTaskUseCase;

	// task
	private Task mTask;
	private Long mTaskId;

	/*
	 * Constructor
     */
	public PreviewTaskController(GetTaskUseCase getTaskUseCase) {
		mGetTaskUseCase = getTaskUseCase;
		mSubscriptionList = new SubscriptionList();
	}

	@Override
	public void attachView(PreviewTaskView view) {
		super.attachView(view);

		// The id comes straight from the view, so a view that returns null leaves any earlier id
		// in place.
		setup(getView().getItemId());
	}

	@Override
	public void detachView() {
		super.detachView();
		// A RxJava SubscriptionList stays unsubscribed, so a fresh list is made for loads added
		// after a detach.
		if((mSubscriptionList != null) && (!mSubscriptionList.isUnsubscribed())) {
			mSubscriptionList.unsubscribe();
		}
		mSubscriptionList = new SubscriptionList();
	}

	/**
	 * Setups controller with the specified parameters.
	 * @param taskId
	 */
	public void setup(Long taskId) {
		if(taskId == null) {
			return;
		}

		// Example: setup(5) after setup(7) drops the cached task, while calling setup(7) again
		// keeps it.
		if (!taskId.equals(mTaskId)) {
			mTask = null;
		}
		mTaskId = taskId;
	}

	/**
	 * Gets task
	 * @param subscriber
	 * @return
	 */
	public Observable<Task> getTask(Subscriber<Task> subscriber) {
		// The cached path delivers the task synchronously and returns null instead of an
		// Observable, so callers must handle a null return.
		if (mTask != null) {
			subscriber.onNext(mTask);
			subscriber.onCompleted();
			return null;
		}
		return getTask(subscriber, true);
	}

	/**
	 * Loads task
	 * @param subscriber
	 * @param enableAutoSync
	 * @return
	 */
	public Observable<Task> getTask(Subscriber<Task> subscriber, boolean enableAutoSync) {
		TaskSubscriber taskSubscriber = new TaskSubscriber(subscriber);
		// mTaskId may still be null if setup never received an id, and it is passed to build as it
		// is.
		Observable<Task> observable = mGetTaskUseCase.build(mTaskId, enableAutoSync);
		// Registered before subscribing so that detachView can cancel it while the load is
		// running.
		mSubscriptionList.add(taskSubscriber);
		observable.subscribe(taskSubscriber);

		return observable;
	}

	public Task getTask() {
		return mTask;
	}

	public Long getTaskId() {
		return mTaskId;
	}

	/**
	 * Subscriber that caches the loaded task
	 */
	private class TaskSubscriber extends DefaultSubscriber<Task> {
		Subscriber<Task> mSubscriber;

		public TaskSubscriber(Subscriber<Task> subscriber) {
			mSubscriber = subscriber;
		}

		@Override
		public void onCompleted() {
			if (mSubscriber == null) {
				return;
			}
			mSubscriber.onCompleted();
		}

		@Override
		public void onError(Throwable e) {
			if (mSubscriber == null) {
				return;
			}
			mSubscriber.onError(e);
		}

		@Override
		public void onNext(Task task) {
			// Save reference
			mTask = task;

			// The task is cached before this check, so it is kept even when no downstream
			// subscriber was given.
			if (mSubscriber == null) {
				return;
			}

			mSubscriber.onNext(task);
		}
	}
}
