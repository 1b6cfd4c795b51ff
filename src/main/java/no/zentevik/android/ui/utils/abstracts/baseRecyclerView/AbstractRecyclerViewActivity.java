/*
 * Base activity that builds a vertical RecyclerView and its adapter by reflection, then passes its
 * item methods straight through to that adapter. A subclass supplies the view id and names its
 * adapter class as the second type argument. setupList must run after the layout is set and before
 * any item method, because each of those dereferences abstractListAdapter.
 */
package no.zentevik.android.ui.utils.abstracts.baseRecyclerView;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;

import no.zentevik.android.model.ui.RecyclerViewModel;
import no.zentevik.android.ui.menu.MenuActivity;

public abstract class AbstractRecyclerViewActivity<L extends RecyclerViewModel, V extends RecyclerBaseAdapter> extends MenuActivity {
    /**
     * Index of V within the type arguments <L, V> that are read back from the subclass's generic
     * superclass.
     */
    private int RECYLER_VIEW_ADAPTER_PARAMETER_POSITION = 1;

    private RecyclerView.ItemDecoration itemDecoration;

    public abstract int getListViewId();

    protected RecyclerView mRecyclerView;
    protected V abstractListAdapter;

    public void setupList() {
        // Needs the content view already inflated; a missing id leaves both the list and the
        // adapter unset.
        mRecyclerView = (RecyclerView) findViewById(getListViewId());
        if (mRecyclerView == null) {
            Log.d("AbsRecyclerViewActivity", "recyclerView is null");
            return;
        }

        try {
            // Reads the runtime class's direct superclass, so the subclass must extend this class
            // directly with concrete arguments. For example, extends
            // AbstractRecyclerViewActivity<Item, ItemAdapter> yields ItemAdapter here; any other
            // arrangement fails the cast and falls into the catch.
            final Class<?> cls = (Class<?>) ((ParameterizedType) getClass()
                    .getGenericSuperclass()).getActualTypeArguments()[RECYLER_VIEW_ADAPTER_PARAMETER_POSITION];
            // Uses the first declared constructor, which must accept this activity and a list; the
            // adapter starts with an empty ArrayList.
            Constructor<?> ctor = cls.getDeclaredConstructors()[0];
            ctor.setAccessible(true);

            abstractListAdapter = (V) ctor.newInstance(this, new ArrayList<L>());

            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setAdapter(abstractListAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        pauseRecyclerView();
    }

    public void pauseRecyclerView() {
        if (mRecyclerView == null || itemDecoration == null) {
            return;
        }
        // Posts the removal to the current thread's looper, so it runs after the current message
        // finishes rather than inside onDestroy.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.removeItemDecoration(itemDecoration);
            }
        });
    }

    /** RecyclerViewAdapter's interface **/

    public void addItems(Collection<L> items) {
        abstractListAdapter.addAllItems(items);
    }

    /**
     * Unchecked cast: the adapter's items are assumed to be of type L.
     */
    public L getItemAt(int position) {
        return (L) abstractListAdapter.getItemAt(position);
    }

    public void addItem(L item) {
        abstractListAdapter.addItem(item);
    }

    public void addItemAt(int position, L item) {
        abstractListAdapter.addItemAt(position, item);
    }

    public void removeItemAt(int position) {
        abstractListAdapter.removeItemAt(position);
    }

    public void clearAdapter() {
        abstractListAdapter.clear();
    }

    public void addAllItems(Collection<L> items) {
        abstractListAdapter.addAllItems(items);
    }

    public void setItemAt(int position, L item) {
        abstractListAdapter.setItemAt(position, item);
    }

    public void notifyItemChanged(int position) {
        abstractListAdapter.notifyItemChanged(position);
    }

    public int getItemCount() {
        return abstractListAdapter.getItemCount();
    }
}
