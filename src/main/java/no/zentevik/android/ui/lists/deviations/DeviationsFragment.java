/*
 * Shows the deviations list screen and acts as the view that a DeviationsController drives. The
 * host ListsActivity receives this fragment as a listener in onCreate, and the fragment gets its
 * controller either from the factory or from injection on restore. onCreateView attaches the
 * controller together with the activity's controller, and onViewCreated loads data once the views
 * exist. The controller then reports back through the DeviationsView callbacks. Loading shows
 * either a centre progress bar or the swipe spinner. Pull-to-refresh is shared with the activity
 * through RefreshHub.
 */
package no.zentevik.android.ui.lists.deviations;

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
import no.zentevik.android.model.ui.DeviationFilters;
import no.zentevik.android.model.ui.DeviationRowModel;
import no.zentevik.android.model.ui.Filters;
import no.zentevik.android.ui.base.AbstractSearchFragment;
import no.zentevik.android.ui.common.SpaceWithLinesItemDecoration;
import no.zentevik.android.ui.common.indeterminateDrawable.MaterialProgressBar;
import no.zentevik.android.ui.lists.ListsActivity;
import no.zentevik.android.ui.lists.RefreshHub;
import no.zentevik.android.ui.lists.RefreshListener;
import no.zentevik.android.ui.lists.adapters.DeviationsAdapter;
import no.zentevik.android.ui.preview.previewDeviation.PreviewDeviationActivity;
import no.zentevik.android.ui.utils.DialogUtil;
import no.zentevik.android.ui.utils.interfaces.FilterChangeListener;
import no.zentevik.android.ui.utils.interfaces.RecyclerViewOnItemClickListener;

public class DeviationsFragment
		extends AbstractSearchFragment<DeviationRowModel, DeviationsAdapter>
		implements SwipeRefreshLayout.OnRefreshListener, RefreshListener, DeviationsView, FilterChangeListener {

	/**
	 * Set by DeviationsFragment_MembersInjector and package-private so the injector can reach it;
	 * it must be set before onCreateView, which calls attachView on it.
	 */
	DeviationsController mController;
	DialogUtil dialogUtil;

	private boolean firstCreation = true;

	private TextView mTvEmpty;
	private MaterialProgressBar mProgressBar;
	private SwipeRefreshLayout mSwipeRefreshLayout;

	/**
	 * Both casts here assume the host is a ListsActivity; any other host fails with
	 * ClassCastException.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		((ListsActivity) getActivity()).addListener(this);
		super.onCreate(savedInstanceState);
		// A fresh instance is injected by its factory; a restored one is injected here.
		if (savedInstanceState == null) {
			return;
		}
		((ListsActivity) getActivity()).getActivityComponent().inject(this);
	}

	/**
	 * Attaching the controller comes first, before any load, so its callbacks have a view. The
	 * layout is inflated with attachToRoot false because the fragment manager adds the returned
	 * view itself.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListsActivity parentActivity = (ListsActivity) getActivity();
		mController.attachView(this, parentActivity.getController());
		setHasOptionsMenu(true);
		super.onCreateView(inflater, container, savedInstanceState);
		getActivity().setTitle(getString(R.string.t_deviations));
		return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_deviations, container, false);
	}

	/**
	 * The order matters: initViews calls getView(), which is only non-null after onCreateView has
	 * returned, and loadData must run after the progress bar and swipe layout are found so the
	 * loading callbacks can use them.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupList();
		initViews();
		mController.loadData();
	}

	@Override
	public int getListViewId() {
		return R.id.deviations_list;
	}

	@Override
	public void setupList() {
		super.setupList();
	}

	@Override
	protected int getMenuLayout() {
		return R.menu.menu_deviations;
	}

	@Override
	public void onSearchTextChanged(String text) {
		mController.onSearchTextChanged(text);
	}

	/**
	 * Cancelling a search is passed on as empty search text, so the controller goes back to the
	 * unfiltered list.
	 */
	@Override
	public void onSearchCancelled() {
		mController.onSearchTextChanged("");
	}

	/**
	 * Adds a grey divider decoration and notifies the adapter before handing the start to the base
	 * class.
	 */
	@Override
	public void onStart() {
		addItemDecoration(new SpaceWithLinesItemDecoration(getActivity(), 0, R.color.grey, true, false));
		notifyAdapter();
		super.onStart();
	}

	/**
	 * Reloads the deviations on every resume; the call differs from pull-to-refresh in refreshList
	 * only by the first flag, which is true here.
	 */
	@Override
	public void onResume() {
		super.onResume();
		mController.loadDeviations(true, false, true);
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
	 * Picks one of three cases. If the swipe spinner is already running, nothing changes. If the
	 * list has rows, for example 12, the swipe spinner is used so the rows stay visible. If the
	 * list has no rows, the centre progress bar is shown instead.
	 */
	@Override
	public void showLoading() {
		if (isSwipeLayoutRefreshing()) {return;}
		if (getItemCount() > 0) {
			changeRefreshState(true);
			return;
		}
		if (mProgressBar == null) {return;}
		mProgressBar.setVisibility(View.VISIBLE);
	}

	/**
	 * Always hides the centre bar. The swipe spinner's new state is whatever the hub's
	 * stopRefreshing() returns, so the spinner stays on while another listener is still busy. The
	 * method returns early before the views are found or after the fragment is detached.
	 */
	@Override
	public void hideLoading() {
		if (mProgressBar == null) {return;}
		mProgressBar.setVisibility(View.GONE);
		if (getActivity() == null) {return;}
		changeRefreshState(((RefreshHub) getActivity()).stopRefreshing());
	}

	/**
	 * Gives each row a click listener that opens the preview and reports the id to the controller.
	 * The adapter is cleared before the rows are added, so a reload replaces the list instead of
	 * appending duplicates.
	 */
	@Override
	public void onDeviationsLoaded(List<DeviationRowModel> deviations) {
		for (DeviationRowModel deviation : deviations) {
			deviation.setRowListener(new RecyclerViewOnItemClickListener<DeviationRowModel>() {
				@Override
				public void onItemClick(View v, DeviationRowModel item, int position) {
					if (item == null) {return;}
					goPreview(item.getDeviationId());
					mController.onDeviationClick(item.getDeviationId());
				}
			});
		}
		clearAdapter();
		addAllItems(deviations);
	}

	/**
	 * Does nothing when the fragment is detached or the row has no id; otherwise it starts the
	 * preview with the id stored under the "GET_DEVIATION_ID" extra key.
	 */
	private void goPreview(Long deviationId) {
		if (getActivity() == null) {return;}
		if (deviationId == null) {return;}
		Intent startPreview = new Intent(getActivity(), PreviewDeviationActivity.class);
		startPreview.putExtra("GET_DEVIATION_ID", deviationId);
		startActivity(startPreview);
	}

	@Override
	public void showErrorTextView() {
		if (mTvEmpty == null) {return;}
		mTvEmpty.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows a dialog with no title, the connection error text and an "Ok" button.
	 */
	@Override
	public void showConnectionErrorPopup() {
		dialogUtil.showSimpleDialog(getActivity(), null, getString(R.string.connection_error), "Ok");
	}

	@Override
	public void hideErrorTextView() {
		if (mTvEmpty == null) {return;}
		mTvEmpty.setVisibility(View.GONE);
	}

	/**
	 * setRefreshing is posted through a Handler on the calling thread's looper, so it runs in a
	 * later message rather than inside the current callback. The run re-checks the current state
	 * and skips redundant calls. The null check only covers the moment of posting.
	 */
	private void changeRefreshState(final boolean state) {
		if (mSwipeRefreshLayout == null) {return;}
		Handler refreshHandler = new Handler();
		refreshHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mSwipeRefreshLayout.isRefreshing() == state) {return;}
				mSwipeRefreshLayout.setRefreshing(state);
			}
		});
	}

	private boolean isSwipeLayoutRefreshing() {
		if (mSwipeRefreshLayout == null) {return false;}
		return mSwipeRefreshLayout.isRefreshing();
	}

	/**
	 * This is the user's swipe gesture: it reloads this list and then passes itself to the hub,
	 * which carries the refresh on to the other listeners.
	 */
	@Override
	public void onRefresh() {
		refreshList();
		((RefreshHub) getActivity()).onRefresh(this);
	}

	/**
	 * Returning null supplies no filter sheet type for this screen.
	 */
	@Override
	public Class<? extends BottomSheetDialogFragment> getFilterType() {
		return null;
	}

	/**
	 * Refresh requested by the hub; the skip argument is not consulted, so this list reloads every
	 * time.
	 */
	@Override
	public void onRefresh(RefreshListener skipListener) {
		refreshList();
	}

	/**
	 * Reports true while the controller has a load in flight, which keeps the shared swipe spinner
	 * running.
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
		mController.loadDeviations(false, false, true);
	}

	/**
	 * Filters of any other type, such as task filters, are ignored.
	 */
	@Override
	public void onFilterChanged(Filters newFilters) {
		if (!(newFilters instanceof DeviationFilters)) {return;}
		mController.onFiltersChanged((DeviationFilters) newFilters);
	}

	@Override
	public boolean areFiltersVisible() {
		return mController.areFiltersVisible();
	}

	/**
	 * Hands the current filter state from the controller to the filter UI as its starting
	 * selection.
	 */
	@Override
	public Filters getPredefinedFilters() {
		return mController.getFiltersState();
	}
}
