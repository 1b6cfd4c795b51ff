/*
 * Keeps the task list and category state for the tasks screen and pushes row models to a
 * TasksView. attachView starts a debounced search pipeline. loadData fetches categories, and the
 * end of that load starts the first task load, whether it succeeded or failed. Loaded tasks are
 * stored and turned into rows, filtered by the selected categories and, while a search is active,
 * also by text. subscriberList holds the loads in flight: while it is non-empty the controller
 * counts as refreshing, and a further loadTasks call replays the cached tasks instead of starting
 * a new load. Search text and filter changes all reach the view through filteringSubject.
 */
package no.zentevik.android.ui.lists.tasks;

import android.os.Handler;
import android.os.Looper;

import com.orhanobut.logger.Logger;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

import no.zentevik.android.data.interactor.task.GetTasksCategoriesUseCase;
import no.zentevik.android.data.interactor.task.GetTasksUseCase;
import no.zentevik.android.model.TaskCategory;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.model.ui.TaskFilters;
import no.zentevik.android.model.ui.TasksRowModel;
import no.zentevik.android.ui.base.BaseController;
import no.zentevik.android.ui.lists.ListsController;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.ui.utils.TaskUtils;
import no.zentevik.android.utils.DefaultSubscriber;
import no.zentevik.android.utils.ObservableUtils;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

public class TasksController extends BaseController<TasksView> {
	/**
	 * Loads in flight; each subscriber removes itself when it finishes, and hasSubscriptions() is
	 * what isRefreshing reports.
	 */
	private CompositeSubscription subscriberList;
	private ListsController mActivityController;
	private ZentevikApiObjectsParsingUtils mUtils;
	private GetTasksUseCase mGetTasksUseCase;
	private GetTasksCategoriesUseCase mGetTasksCategoriesUseCase;
	private TaskUtils mTaskUtils;
	/**
	 * Most recent task result, replaced on every onNext and reused when a load is replayed or a
	 * filter is re-run.
	 */
	private List<Task> mTaskList;
	/**
	 * Filled from the first non-empty category result and not replaced by later ones.
	 */
	private List<TaskCategory> mTaskCategoryList;
	/**
	 * A task is shown only if its status matches one of these categories. The set is
	 * copy-on-write, so the filter thread iterates a snapshot while UI calls add or remove
	 * entries.
	 */
	private Set<TaskCategory> mTaskCategorySelectedList;
	/**
	 * The last raw search text; it is re-sent through filteringSubject whenever categories change
	 * or tasks arrive during a search.
	 */
	private String mFilterText;
	private Subject<String, String> filteringSubject = PublishSubject.create();
	private Subscription filteringSubscription;
	/**
	 * Set by the text-filtering translateModels; while it is true, newly loaded tasks go through
	 * the search pipeline instead of straight to the view.
	 */
	private boolean areResultFiltered = false;

	public TasksController(GetTasksCategoriesUseCase getTasksCategoriesUseCase,
			GetTasksUseCase getTasksUseCase,
			ZentevikApiObjectsParsingUtils apiObjectsParsingUtils,
			TaskUtils taskUtils) {
		mGetTasksCategoriesUseCase = getTasksCategoriesUseCase;
		mGetTasksUseCase = getTasksUseCase;
		mUtils = apiObjectsParsingUtils;
		mTaskUtils = taskUtils;
		subscriberList = new CompositeSubscription();
		mTaskCategorySelectedList = new CopyOnWriteArraySet<>();
		mFilterText = "";
	}

	/**
	 * The search subscription is created here, so search and filter calls only reach the view
	 * after attaching; detachView unsubscribes it again.
	 */
	public void attachView(TasksView view, ListsController listsController) {
		super.attachView(view);
		mActivityController = listsController;
		initFilterSubscriber();
	}

	public void loadData() {
		loadTasksCategories();
	}

	/**
	 * debounce keeps only the last text of a burst: typing "ab" and then "abc" within 350 ms
	 * filters once, for "abc". The rows are built on the thread that debounce emits on, and only
	 * the view update is posted to the main looper. The subscriber only drains the stream; all the
	 * work happens in doOnNext.
	 */
	private void initFilterSubscriber() {
		DefaultSubscriber<String> filteringSubscriber = new DefaultSubscriber<>();
		filteringSubscription = filteringSubject
				.debounce(350,  TimeUnit.MILLISECONDS)
				.doOnNext(new Action1<String>() {
					@Override
					public void call(final String changedText) {
						final String filterText = changedText.toLowerCase();
						final List<TasksRowModel> models = translateModels(mTaskList, mTaskCategorySelectedList, filterText);
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								// The view may have detached between the post and the moment it
								// runs.
								if (getView() == null) {return;}
								getView().onTasksLoaded(models);
								if (models == null || models.size() == 0) {
									getView().showErrorTextView();
								} else {
									getView().hideErrorTextView();
								}
							}
						});
					}
				})
				.compose(ObservableUtils.<String>applySchedulers())
				.subscribe(filteringSubscriber);
	}

	/**
	 * clear() unsubscribes and drops the pending loads but leaves the composite usable, so loads
	 * added after a later attach still run.
	 */
	@Override
	public void detachView() {
		super.detachView();
		if (filteringSubscription != null) {filteringSubscription.unsubscribe();}
		if (subscriberList == null || subscriberList.isUnsubscribed()) {return;}
		subscriberList.clear();
	}

	/**
	 * Returns early when categories are already held, and in that case no task load starts from
	 * here either, because only the category subscriber's onCompleted starts it.
	 */
	@SuppressWarnings("unchecked")
	void loadTasksCategories() {
		DefaultSubscriber<List<TaskCategory>> subscriber = new LoadTasksCategoriesSubscriber();
		if (mTaskCategoryList != null && !mTaskCategoryList.isEmpty()) {return;}
		Observable observable = mGetTasksCategoriesUseCase.build();
		subscriberList.add(subscriber);
		observable.subscribe(subscriber);
	}

	/**
	 * Shows loading and registers the subscriber before subscribing, so isRefreshing is true for
	 * the whole load; unlike loadTasks, it passes refresh through as the last prepared-observable
	 * flag.
	 */
	@SuppressWarnings("unchecked")
	private void loadTasksFirstTime(boolean refresh, boolean updateDB) {
		getView().showLoading();
		DefaultSubscriber<List<Task>> subscriber = new LoadTasksSubscriber();
		Observable<List<Task>> originalObservable = mGetTasksUseCase.build(refresh, updateDB);
		Observable<List<Task>> observable = (Observable<List<Task>>) mGetTasksUseCase.getPreparedObservable(originalObservable, GetTasksUseCase.class, true, refresh);
		subscriberList.add(subscriber);
		observable.subscribe(subscriber);
	}

	/**
	 * When a load is already running, for example a resume during the first load, no second
	 * request starts: cached tasks are rendered through a fresh, unregistered subscriber's onNext
	 * and loading is shown.
	 */
	@SuppressWarnings("unchecked")
	public void loadTasks(boolean refresh, boolean updateDB) {
		DefaultSubscriber<List<Task>> subscriber = new LoadTasksSubscriber();
		if (subscriberList.hasSubscriptions()) {
			if (mTaskList != null && !mTaskList.isEmpty()) {
				// This subscriber is never added to subscriberList or completed; it only
				// re-renders the cached rows.
				subscriber.onNext(mTaskList);
			}
			getView().showLoading();
			return;
		}
		Observable<List<Task>> originalObservable = mGetTasksUseCase.build(refresh, updateDB);
		Observable<List<Task>> observable = (Observable<List<Task>>) mGetTasksUseCase.getPreparedObservable(originalObservable, GetTasksUseCase.class, true, false);
		subscriberList.add(subscriber);
		observable.subscribe(subscriber);
	}

	public void onAddButtonClick() {
		mActivityController.openAddNewTaskView();
	}

	/**
	 * onError logs the failure, shows the connection popup for UnknownHostException and then runs
	 * onCompleted, so tasks still load without categories; when the view is gone it stops before
	 * that.
	 */
	private class LoadTasksCategoriesSubscriber extends DefaultSubscriber<List<TaskCategory>> {
		@Override
		public void onCompleted() {
			// The task load is registered before this subscriber removes itself, so subscriberList
			// never empties in between and isRefreshing stays true across both loads.
			loadTasksFirstTime(true, true);
			subscriberList.remove(this);
		}

		@Override
		public void onError(Throwable e) {
			Logger.e(e, "Unable to load task categories");
			subscriberList.remove(this);
			if (getView() == null) {return;}
			if (e instanceof UnknownHostException) {getView().showConnectionErrorPopup();}
			onCompleted();
		}

		/**
		 * Only the first non-empty list is kept. All categories become selected only when none are
		 * selected yet, so with 5 categories and an empty selection all 5 get selected, while a
		 * user's selection survives later loads.
		 */
		@Override
		public void onNext(List<TaskCategory> taskCategories) {
			if (getView() == null || taskCategories == null) {return;}
			if (mTaskCategoryList == null || mTaskCategoryList.isEmpty()) {
				mTaskCategoryList = taskCategories;
			}
			if (!mTaskCategorySelectedList.isEmpty()) {return;}
			mTaskCategorySelectedList.addAll(mTaskCategoryList);
		}
	}

	private class LoadTasksSubscriber extends DefaultSubscriber<List<Task>> {

		/**
		 * Clears the use case cache, hides loading, and shows the empty text when no tasks are
		 * held, or hides it otherwise.
		 */
		@Override
		public void onCompleted() {
			mGetTasksUseCase.clearCache();
			subscriberList.remove(this);
			getView().hideLoading();
			if (mTaskList == null || mTaskList.isEmpty()) {
				getView().showErrorTextView();
				return;
			}
			getView().hideErrorTextView();
		}

		@Override
		public void onError(Throwable e) {
			e.printStackTrace();
			Logger.e(e, "Unable to load tasks");
			if (getView() == null) {return;}
			if (e instanceof UnknownHostException) {getView().showConnectionErrorPopup();}
			// An error ends like a completion, so loading hides and the empty or error text
			// reflects the tasks already held.
			onCompleted();
		}

		/**
		 * The tasks are stored even when the view is gone so later replays have them. During a
		 * search the text filter is re-run through the debounced pipeline; otherwise only the
		 * category filter is applied.
		 */
		@Override
		public void onNext(List<Task> tasks) {
			mTaskList = tasks;
			if (getView() == null) {return;}
			if (areResultFiltered) {
				filteringSubject.onNext(mFilterText);
				return;
			}
			List<TasksRowModel> models = translateModels(tasks, mTaskCategorySelectedList);
			getView().hideLoading();
			getView().onTasksLoaded(models);
		}
	}

	/**
	 * Stores the text as typed; lower-casing happens inside the pipeline.
	 */
	public void onSearchTextChanged(String changedText) {
		Logger.d("Tasks text changed: %s", changedText);
		mFilterText = changedText;
		filteringSubject.onNext(changedText);
	}

	private List<TasksRowModel> translateModels(List<Task> tasks) {
		List<TasksRowModel> models = new ArrayList<>();
		for (Task task : tasks) {
			if (task == null) {continue;}
			TaskCategory taskCategory = mTaskUtils.getTaskCategoryById(mTaskCategoryList, task.getStatus());
			if(mTaskUtils.isTaskOverDue(task) && mTaskUtils.isTaskOpened(task)){
				taskCategory = mTaskUtils.getTasksOutDated(mTaskCategoryList);
			}
			TasksRowModel taskRowModel = createNewTaskRowModel(task, taskCategory);
			models.add(taskRowModel);
		}
		return models;
	}

	/**
	 * Category-only translation: tasks whose status matches no selected category are skipped, and
	 * a task that is overdue and still open gets the outdated category instead of its status
	 * category.
	 */
	private List<TasksRowModel> translateModels(List<Task> tasks, Set<TaskCategory> taskCategoriesSelected) {
		List<TasksRowModel> models = new ArrayList<>();
		for (Task task : tasks) {
			if (task == null) {continue;}
			if (shouldBeFiltered(task, taskCategoriesSelected)) {continue;}
			TaskCategory taskCategory = mTaskUtils.getTaskCategoryById(mTaskCategoryList, task.getStatus());
			if(mTaskUtils.isTaskOverDue(task) && mTaskUtils.isTaskOpened(task)){
				taskCategory = mTaskUtils.getTasksOutDated(mTaskCategoryList);
			}
			TasksRowModel taskRowModel = createNewTaskRowModel(task, taskCategory);
			models.add(taskRowModel);
		}
		return models;
	}

	/**
	 * Returns an empty list before the first task load. The flag is set true on entry and cleared
	 * only in the empty-text branch, which is reached only by a task that passed the category
	 * check. With text "abc" it stays true. With empty text and at least one matching task it
	 * becomes false. With empty text and no matching task it stays true.
	 */
	private List<TasksRowModel> translateModels(List<Task> tasks, Set<TaskCategory> taskCategoriesSelected, String filterText) {
		areResultFiltered = true;
		List<TasksRowModel> models = new ArrayList<>();
		if (tasks == null) {return models;}
		for (Task task : tasks) {
			if (task == null) {continue;}
			if (shouldBeFiltered(task, taskCategoriesSelected)) {continue;}
			if (!filterText.isEmpty()) {
				if (mTaskUtils.shouldBeFiltered(task, filterText)) {continue;}
			} else {
				areResultFiltered = false;
			}
			TaskCategory taskCategory = mTaskUtils.getTaskCategoryById(mTaskCategoryList, task.getStatus());
			if(mTaskUtils.isTaskOverDue(task) && mTaskUtils.isTaskOpened(task)){
				taskCategory = mTaskUtils.getTasksOutDated(mTaskCategoryList);
			}
			TasksRowModel taskRowModel = createNewTaskRowModel(task, taskCategory);
			models.add(taskRowModel);
		}
		return models;
	}

	/**
	 * Both dates are set only when the creation time is non-negative and the due time is present
	 * and non-negative; otherwise neither is set.
	 */
	private TasksRowModel createNewTaskRowModel(Task task, TaskCategory taskCategory) {
		TasksRowModel taskRowModel = new TasksRowModel();
		taskRowModel.setTaskId(task.getId());
		taskRowModel.text = mTaskUtils.getTaskLabel(task);
		taskRowModel.setCategory(taskCategory);
		taskRowModel.setOpenable(true);
		taskRowModel.setTaskCategory(mTaskUtils.getTaskCategoryName(task, taskCategory));
		if(task.getCreatedAt() >= 0 && task.getDueAt() != null && task.getDueAt() >= 0){
			taskRowModel.setTaskCreateDate(mUtils.getHumanReadableDate(task.getCreatedAt()));
			taskRowModel.setTaskDueDate(mUtils.getHumanReadableDate(task.getDueAt()));
		}
		return taskRowModel;
	}

	public List<TaskCategory> getTaskCategoryList() {
		return mTaskCategoryList;
	}

	/**
	 * Toggles the category in or out of the selection and re-runs the filter with the current
	 * search text.
	 */
	public void onTaskCategoryChosen(TaskCategory taskCategory) {
		if(mTaskCategorySelectedList.contains(taskCategory)){
			mTaskCategorySelectedList.remove(taskCategory);
		}else{
			mTaskCategorySelectedList.add(taskCategory);
		}
		filteringSubject.onNext(mFilterText);
	}

	/**
	 * A task is kept (false) when its status equals the ordinal of any selected category's id;
	 * status 2 matches a category whose id has ordinal 2. With an empty selection the result is
	 * true, so every task is hidden.
	 */
	public boolean shouldBeFiltered(Task task, Set<TaskCategory> taskCategorySelectedList) {
		for (TaskCategory taskCat: taskCategorySelectedList) {
			if (task.getStatus() == taskCat.getId().ordinal()) {return false;}
		}
		return true;
	}

	public boolean isRefreshing() {
		return subscriberList.hasSubscriptions();
	}

	public boolean areFiltersVisible() {
		return true;
	}

	/**
	 * Starts from reset filters and marks each selected category as on; with nothing selected, the
	 * reset filters are returned as they are.
	 */
	public TaskFilters getFiltersState() {
		TaskFilters filters = new TaskFilters();
		filters.resetFilters();
		if (mTaskCategorySelectedList == null || mTaskCategorySelectedList.isEmpty()) {return filters;}
		for (TaskCategory taskCategory : mTaskCategorySelectedList) {
			filters.changeCategoryState(taskCategory.getId(), true);
		}
		return filters;
	}

	/**
	 * Only categories in mTaskCategoryList are updated, each added or removed according to the new
	 * state; then the filter re-runs with the current text.
	 */
	public void onFiltersChanged(TaskFilters newFilters) {
		for (TaskCategory taskCategory : mTaskCategoryList) {
			if (newFilters.getCategoryState(taskCategory.getId())) {
				mTaskCategorySelectedList.add(taskCategory);
			} else {
				mTaskCategorySelectedList.remove(taskCategory);
			}
		}
		filteringSubject.onNext(mFilterText);
	}

	public Long onTaskClick(Long taskId) {
		return taskId;
	}
}
