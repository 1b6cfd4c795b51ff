/*
 * Shows the task list screen and drives it through a TasksController, which attaches in
 * onCreateView and detaches in onDestroy. The controller reports back through the TasksView
 * methods: loading state, loaded rows and errors. Refresh is shared with the hosting activity,
 * which acts as a RefreshHub. A swipe reloads the tasks and notifies the hub, and hideLoading asks
 * the hub whether the spinner should keep turning. Filter changes from the TaskFiltersView bottom
 * sheet reach the controller as TaskFilters. The host must be a ListsActivity that also implements
 * RefreshHub, or the casts throw ClassCastException.
 */
package no.zentevik.android.ui.lists.tasks;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import no.zentevik.android.R;
import no.zentevik.android.model.ui.Filters;
import no.zentevik.android.model.ui.TaskFilters;
import no.zentevik.android.model.ui.TasksRowModel;
import no.zentevik.android.ui.base.AbstractSearchFragment;
import no.zentevik.android.ui.common.SpaceWithLinesItemDecoration;
import no.zentevik.android.ui.common.indeterminateDrawable.MaterialProgressBar;
import no.zentevik.android.ui.lists.ListsActivity;
import no.zentevik.android.ui.lists.RefreshHub;
import no.zentevik.android.ui.lists.RefreshListener;
import no.zentevik.android.ui.lists.TaskFiltersView;
import no.zentevik.android.ui.lists.adapters.TasksAdapter;
import no.zentevik.android.ui.preview.previewTask.PreviewTaskActivity;
import no.zentevik.android.ui.utils.DialogUtil;
import no.zentevik.android.ui.utils.interfaces.FilterChangeListener;
import no.zentevik.android.ui.utils.interfaces.RecyclerViewOnItemClickListener;

public class TasksFragment extends AbstractSearchFragment<TasksRowModel, TasksAdapter> implements
        SwipeRefreshLayout.OnRefreshListener, RefreshListener, TasksView, FilterChangeListener {

    /**
     * Package-visible so that TasksFragment_MembersInjector can assign it. It is null until
     * injection runs.
     */
    TasksController mController;
    private MaterialProgressBar mProgressBar;
    private TextView mTvEmpty;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    DialogUtil dialogUtil;

    public TasksFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((ListsActivity) getActivity()).addListener(this);
        super.onCreate(savedInstanceState);

        // On a fresh start the method returns before injecting, so mController and dialogUtil must
        // already be set, for example by TasksFragment_Factory. Only a fragment recreated from
        // saved state injects itself here.
        if (savedInstanceState == null) {
            return;
        }

        ((ListsActivity) getActivity()).getActivityComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListsActivity activity = ((ListsActivity) getActivity());
        // The controller is attached before the list and views exist. Its callbacks therefore rely
        // on the null checks in showLoading, hideLoading and the error-text methods.
        mController.attachView(this, activity.getController());
        setHasOptionsMenu(true);
        super.onCreateView(inflater, container, savedInstanceState);
        activity.setTitle(getString(R.string.measures));
        View view = inflater.inflate(R.layout.fragment_tasks, container, false);
        setupList(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // Loading starts only after initViews, so the first callbacks find the progress bar and
        // the empty-state text already looked up.
        mController.loadData();
    }

    @Override
    public void onStart() {
        addItemDecoration(new SpaceWithLinesItemDecoration(getActivity(), 0, R.color.grey, true, false));
        notifyAdapter();
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mController.loadTasks(true, false);
    }

    private void initViews() {

        initSwipeLayout();

        mProgressBar = (MaterialProgressBar) getView().findViewById(R.id.progress_bar);
        mTvEmpty = (TextView) getView().findViewById(R.id.empty_text_view);
    }

    private void initSwipeLayout() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mController.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add_new:
                mController.onAddButtonClick();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Chooses one loading indicator. If a swipe refresh is already running, nothing changes. If
     * the list already has items, the swipe spinner is used so the rows stay visible. Otherwise
     * the centre progress bar is shown. For example, with 0 items and no swipe in progress, the
     * progress bar becomes VISIBLE.
     */
    @Override
    public void showLoading() {
        if (isSwipeLayoutRefreshing()) {
            return;
        }
        if (getItemCount() > 0) {
            changeRefreshState(true);
            return;
        }
        if (mProgressBar == null) {
            return;
        }
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (mProgressBar == null) {
            return;
        }
        mProgressBar.setVisibility(View.INVISIBLE);
        // The hub's stopRefreshing() result decides whether the swipe spinner keeps turning. This
        // lets other listeners of the hub keep it going.
        changeRefreshState(((RefreshHub) getActivity()).stopRefreshing());
    }

    @Override
    public void onTasksLoaded(List<TasksRowModel> tasks) {
        // Each row gets a click listener before the adapter is refilled. A click sends the task id
        // through the controller, and goPreview ignores a null result.
        for (TasksRowModel taskRowModel : tasks) {
            taskRowModel.setRowListener(new RecyclerViewOnItemClickListener<TasksRowModel>() {
                @Override
                public void onItemClick(View view, TasksRowModel model, int position) {
                    if (model == null) {
                        return;
                    }
                    goPreview(mController.onTaskClick(model.getTaskId()));
                }
            });
        }
        // Clears the adapter first, so the loaded list replaces the old rows instead of being
        // merged with them.
        clearAdapter();
        addAllItems(tasks);
    }

    /**
     * Does nothing if the fragment is detached or the controller returned no id. Otherwise it
     * opens the preview with the id under the "GET_TASK_ID" extra.
     */
    private void goPreview(Long taskId) {
        if (getActivity() == null) {
            return;
        }

        if (taskId == null) {
            return;
        }

        Intent intent = new Intent(getActivity(), PreviewTaskActivity.class);
        intent.putExtra("GET_TASK_ID", taskId);
        startActivity(intent);
    }

    @Override
    public void showErrorTextView() {
        if (mTvEmpty == null) {
            return;
        }
        mTvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showConnectionErrorPopup() {
        dialogUtil.showSimpleDialog(
                getActivity(),
                null,
                getString(R.string.connection_error),
                "Ok");
    }

    @Override
    public void hideErrorTextView() {
        if (mTvEmpty == null) {
            return;
        }
        mTvEmpty.setVisibility(View.GONE);
    }

    @Override
    protected int getMenuLayout() {
        return R.menu.menu_tasks;
    }

    @Override
    public void onSearchTextChanged(String str) {
        mController.onSearchTextChanged(str);
    }

    @Override
    public void onSearchCancelled() {
        // Cancelling the search counts as an empty query, so the controller handles it through the
        // same path as a text change.
        mController.onSearchTextChanged("");
    }

    /**
     * Does nothing before initSwipeLayout has run. The change is posted to a Handler on the
     * calling thread's looper, so it runs after the current work. The state is checked again
     * inside the Runnable, and setRefreshing is called only when the state actually differs.
     */
    private void changeRefreshState(final boolean refreshing) {
        if (mSwipeRefreshLayout == null) {
            return;
        }
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (mSwipeRefreshLayout.isRefreshing() == refreshing) {
                    return;
                }
                mSwipeRefreshLayout.setRefreshing(refreshing);
            }
        });
    }

    private boolean isSwipeLayoutRefreshing() {
        if (mSwipeRefreshLayout == null) {
            return false;
        }

        return mSwipeRefreshLayout.isRefreshing();
    }

    /**
     * A refresh the user starts with a swipe. It reloads the tasks and then tells the hub, passing
     * this fragment as the source.
     */
    @Override
    public void onRefresh() {
        refreshList();
        ((RefreshHub) getActivity()).onRefresh(this);
    }

    /**
     * A refresh the hub starts. It only reloads and does not call the hub back, which avoids a
     * loop with the other onRefresh.
     */
    @Override
    public void onRefresh(RefreshListener listener) {
        refreshList();
    }

    /**
     * The hub asks this to decide whether the shared spinner should keep turning. The answer comes
     * straight from the controller's state.
     */
    @Override
    public boolean shouldBeStillRefreshing() {
        return mController.isRefreshing();
    }

    @Override
    public void stopRefresh() {
        changeRefreshState(false);
    }

    private void refreshList() {
        mController.loadTasks(false, false);
    }

    @Override
    public Class<? extends BottomSheetDialogFragment> getFilterType() {
        return TaskFiltersView.class;
    }

    @Override
    public void onFilterChanged(Filters filters) {
        // Filters of any other type are ignored, so only TaskFilters reach the controller.
        if (!(filters instanceof TaskFilters)) {
            return;
        }
        TaskFilters taskFilters = (TaskFilters) filters;
        mController.onFiltersChanged(taskFilters);
    }

    @Override
    public Filters getPredefinedFilters() {
        return mController.getFiltersState();
    }

    @Override
    public boolean areFiltersVisible() {
        return mController.areFiltersVisible();
    }

    @Override
    public int getListViewId() {
        return R.id.tasks_list;
    }


}
