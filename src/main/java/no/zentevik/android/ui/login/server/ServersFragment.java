/*
 * Displays the login flow's server list as the view side of ServersFragmentController. It attaches
 * itself to the controller in onCreateView, asks it to load servers on each resume and each
 * pull-to-refresh, and receives the loading, error and list callbacks. A row tap sends the row
 * position back to the controller, so rows keep the order of the server list they came from. The
 * controller is detached together with the view.
 */
package no.zentevik.android.ui.login.server;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import no.zentevik.android.R;
import no.zentevik.android.model.Server;
import no.zentevik.android.model.ui.ServerRowModel;
import no.zentevik.android.ui.common.SpaceWithLinesItemDecoration;
import no.zentevik.android.ui.common.indeterminateDrawable.MaterialProgressBar;
import no.zentevik.android.ui.login.LoginActivity;
import no.zentevik.android.ui.login.adapters.ServersAdapter;
import no.zentevik.android.ui.utils.abstracts.baseRecyclerView.AbstractRecyclerViewFragment;
import no.zentevik.android.ui.utils.interfaces.RecyclerViewOnItemClickListener;

public class ServersFragment extends AbstractRecyclerViewFragment<ServerRowModel, ServersAdapter> implements
        SwipeRefreshLayout.OnRefreshListener, ServerFragmentView {

    /**
     * Package-private so ServersFragment_MembersInjector in the same package can assign it; it
     * must be set before onCreateView runs.
     */
    ServersFragmentController mController;

    private String mTitle;
    private MaterialProgressBar mProgressBar;
    private SwipeRefreshLayout swipeLayout;
    private TextView mTvEmpty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation injection is skipped here, so mController has to come from elsewhere,
        // such as ServersFragment_Factory; only a recreation from saved state injects through the
        // login activity's component.
        if (savedInstanceState == null) {
            return;
        }

        ((LoginActivity) getActivity()).getActivityComponent().inject(ServersFragment.this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LoginActivity activity = ((LoginActivity) getActivity());

        // Attaching here, before onResume, means subscriptionList and the activity controller
        // exist by the time getServers is first called.
        mController.attachView(this, activity.getController());

        mTitle = getResources().getString(R.string.title_servers);
        activity.setTitle(mTitle);

        return inflater.inflate(R.layout.fragment_servers, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
    }

    private void initViews() {

        View v = getView();

        if (v == null) {
            return;
        }

        setupList();

        mProgressBar = (MaterialProgressBar) v.findViewById(R.id.progress_bar);

        mTvEmpty = (TextView) v.findViewById(R.id.empty_text_view);

        initSwipeLayout(v);
    }

    private void initSwipeLayout(View v) {
        swipeLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_refresh_layout);
        swipeLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        addItemDecoration(new SpaceWithLinesItemDecoration(getActivity(), 0, R.color.grey, true, false));

        mController.getServers();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching unsubscribes pending loads so their callbacks no longer reach this view.
        mController.detachView();
    }

    private boolean isSwipeLayoutRefreshing() {

        // Controller callbacks can arrive before initViews has found the layout, so a missing
        // swipe layout counts as not refreshing.
        if (swipeLayout == null) {
            return false;
        }

        return swipeLayout.isRefreshing();
    }

    @Override
    public void showLoading() {

        // During a pull-to-refresh the swipe spinner already shows progress, so the progress bar
        // stays hidden.
        if (isSwipeLayoutRefreshing()) {
            return;
        }

        if (mProgressBar == null) {
            return;
        }

        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {

        // Stops whichever indicator is active and also hides the empty text, so the error path
        // must call onLoadingError after this or the error message would be hidden again.
        if (isSwipeLayoutRefreshing()) {
            swipeLayout.setRefreshing(false);
        }

        if (mProgressBar == null) {
            return;
        }

        mProgressBar.setVisibility(View.GONE);

        if (mTvEmpty.getVisibility() == View.VISIBLE) {
            mTvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingError() {

        if (mTvEmpty == null) {
            return;
        }

        mTvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerListLoaded(List<Server> serverList, Server serverChosen) {

        // Rebuilds every row from the list; for servers [A, B, C] with B chosen, only row 1 gets
        // isChosen true, and an empty list just clears the adapter.
        List<ServerRowModel> rows = new ArrayList<>(serverList.size());

        for (Server server : serverList) {

            ServerRowModel model = new ServerRowModel();
            model.text = server.name;

            model.setRowListener(new RecyclerViewOnItemClickListener<ServerRowModel>() {
                @Override
                public void onItemClick(View view, ServerRowModel item, int position) {
                    // The adapter position is forwarded unchanged, which matches the index into
                    // serverList because rows are added in the same order.
                    mController.onRowClick(position);
                }
            });

            // Mark the row of the currently chosen server
            if (serverChosen != null && server.name.equals(serverChosen.name)) {
                model.isChosen = true;
            } else {
                model.isChosen = false;
            }

            rows.add(model);
        }

        clearAdapter();

        addAllItems(rows);
    }

    @Override
    public void onRefresh() {
        mController.getServers();
    }

    @Override
    public int getListViewId() {
        return R.id.servers_list;
    }
}
