package no.zentevik.android.ui.utils.abstracts.baseRecyclerView;

import android.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;

import no.zentevik.android.model.ui.RecyclerViewModel;

/**
 * Base fragment that builds its adapter of type V by reflection and forwards list operations to
 * it, like AbstractRecyclerViewActivity. Subclasses must name concrete type arguments in their
 * direct superclass.
 */
public abstract class AbstractRecyclerViewFragment<L extends RecyclerViewModel, V extends RecyclerBaseAdapter> extends Fragment {
    /**
     * Index of V within the type arguments <L, V>.
     */
    private int RECYLER_VIEW_ADAPTER_PARAMETER_POSITION = 1;

    private RecyclerView.ItemDecoration itemDecoration;

    public abstract int getListViewId();

    protected RecyclerView mRecyclerView;
    protected V abstractListAdapter;

    /**
     * Needs the fragment's view, so it is called from onViewCreated or later.
     */
    public void setupList() {
        setupList(getView());
    }

    /**
     * Sets up the list inside the given view, for callers that have the view before getView()
     * returns it (onCreateView).
     */
    public void setupList(View view) {
        mRecyclerView = view == null ? null : (RecyclerView) view.findViewById(getListViewId());
        // Without the view no adapter is created, so the item methods below must not be called.
        if (mRecyclerView == null) {
            Log.d("AbsRecyclerViewFragment", "recyclerView is null");
            return;
        }

        try {
            // Reads the type arguments of the direct superclass only. A generic class in between
            // makes this cast or lookup fail, and the catch below handles it.
            final Class<?> cls = (Class<?>) ((ParameterizedType) getClass()
                    .getGenericSuperclass()).getActualTypeArguments()[RECYLER_VIEW_ADAPTER_PARAMETER_POSITION];
            // The adapter's first declared constructor must accept the activity and a List.
            Constructor<?> ctor = cls.getDeclaredConstructors()[0];
            ctor.setAccessible(true);

            // Every new view gets a new, empty adapter: the injected list fragments are reused
            // for other lists, so rows must not carry over.
            abstractListAdapter = (V) ctor.newInstance(getActivity(), new ArrayList<L>());

            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setAdapter(abstractListAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps one decoration: the one added before is removed, so calling this on every start or
     * resume does not stack dividers.
     */
    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        if (mRecyclerView == null) {
            return;
        }
        if (itemDecoration != null) {
            mRecyclerView.removeItemDecoration(itemDecoration);
        }
        itemDecoration = decoration;
        mRecyclerView.addItemDecoration(decoration);
    }

    /** RecyclerViewAdapter's interface **/

    public void addAllItems(Collection<L> items) {
        abstractListAdapter.addAllItems(items);
    }

    public void clearAdapter() {
        abstractListAdapter.clear();
    }

    public void notifyAdapter() {
        if (abstractListAdapter == null) {
            return;
        }
        abstractListAdapter.notifyDataSetChanged();
    }

    public int getItemCount() {
        if (abstractListAdapter == null) {
            return 0;
        }
        return abstractListAdapter.getItemCount();
    }
}
