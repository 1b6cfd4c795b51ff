/*
 * Displays the login flow's site list as the view side of SitesFragmentController. The controller
 * is attached in onCreateView, asked to load sites on each resume and pull-to-refresh, and answers
 * through the loading, error and onSitesLoaded callbacks; a row tap sends the row position back.
 * Unlike the servers screen, list setup happens in onResume and the controller is detached only in
 * onDestroy.
 */
package no.zentevik.android.ui.login.site;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import no.zentevik.android.R;
import no.zentevik.android.model.database.Site;
import no.zentevik.android.model.ui.ServerRowModel;
import no.zentevik.android.ui.common.SpaceWithLinesItemDecoration;
import no.zentevik.android.ui.common.indeterminateDrawable.MaterialProgressBar;
import no.zentevik.android.ui.login.LoginActivity;
import no.zentevik.android.ui.login.adapters.SitesAdapter;
import no.zentevik.android.ui.utils.abstracts.baseRecyclerView.AbstractRecyclerViewFragment;
import no.zentevik.android.ui.utils.interfaces.RecyclerViewOnItemClickListener;

public class SitesFragment extends AbstractRecyclerViewFragment<ServerRowModel, SitesAdapter> implements
        SwipeRefreshLayout.OnRefreshListener, SitesFragmentView {

    /**
     * Package-private so SitesFragment_MembersInjector can assign it; onCreateView needs it set.
     */
    SitesFragmentController mController;

    private String title;
    private MaterialProgressBar mProgressBar;
    private SwipeRefreshLayout swipeLayout;
    private TextView mTvEmpty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreation from saved state injects through the login activity's component; a
        // fresh instance must already carry mController, as SitesFragment_Factory provides.
        if (savedInstanceState == null) {
            return;
        }

        ((LoginActivity) getActivity()).getActivityComponent().inject(SitesFragment.this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LoginActivity activity = ((LoginActivity) getActivity());

        // Attaching before onResume ensures the subscription set and activity controller exist
        // when getSites first runs.
        mController.attachView(this, activity.getController());

        title = getResources().getString(R.string.title_sites);
        activity.setTitle(title);

        return inflater.inflate(R.layout.fragment_sites, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();

        setupList();

        addItemDecoration(new SpaceWithLinesItemDecoration(getActivity(), 0, R.color.grey, true, true));

        mController.getSites();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes pending loads when the fragment is destroyed.
        mController.detachView();
    }

    private void initViews() {

        View v = getView();

        if (v == null) {
            return;
        }

        mProgressBar = (MaterialProgressBar) v.findViewById(R.id.progress_bar);

        mTvEmpty = (TextView) v.findViewById(R.id.empty_text_view);

        initSwipeLayout(v);
    }

    private void initSwipeLayout(View v) {
        swipeLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_refresh_layout);
        swipeLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeLayout.setOnRefreshListener(this);
    }

    private boolean isSwipeLayoutRefreshing() {

        // Callbacks may arrive before initViews has found the layout; a missing swipe layout
        // counts as not refreshing.
        if (swipeLayout == null) {
            return false;
        }

        return swipeLayout.isRefreshing();
    }

    @Override
    public void showLoading() {

        // While a pull-to-refresh is running its own spinner shows progress, so the progress bar
        // is not shown as well.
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

        // Stops whichever indicator is active; unlike the servers screen the empty text is left
        // alone here, and only hideError removes it.
        if (isSwipeLayoutRefreshing()) {
            swipeLayout.setRefreshing(false);
        }

        if (mProgressBar == null) {
            return;
        }

        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError() {

        if (mTvEmpty == null) {
            return;
        }

        mTvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {

        if (mTvEmpty == null) {
            return;
        }

        mTvEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onSitesLoaded(List<Site> sitesList, Site siteChosen) {

        // Rebuilds all rows; with sites of uid [1, 2, 3] and a chosen site of uid 2 only row 1 is
        // marked, and a null siteChosen marks none.
        List<ServerRowModel> rows = new ArrayList<>(sitesList.size());

        for (Site site : sitesList) {

            ServerRowModel model = new ServerRowModel();
            model.text = site.getTitle();

            model.setRowListener(new RecyclerViewOnItemClickListener<ServerRowModel>() {
                @Override
                public void onItemClick(View view, ServerRowModel item, int position) {
                    // Forwards the adapter position, which equals the index into sitesList because
                    // rows are added in list order.
                    mController.onRowClick(position);
                }
            });

            rows.add(model);

            // Marking after rows.add still affects the listed row, since the list holds the same
            // model object.
            if (siteChosen != null && siteChosen.getUid().equals(site.getUid())) {
                model.isChosen = true;
            }
        }

        clearAdapter();

        addAllItems(rows);
    }

    @Override
    public void onRefresh() {
        mController.getSites();
    }

    @Override
    public int getListViewId() {
        return R.id.sites_list;
    }
}
