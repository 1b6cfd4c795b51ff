package no.zentevik.android.ui.utils.abstracts.baseRecyclerView;

import android.support.v4.app.g;
import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.b.a_2;
import com.daimajia.swipe.b.b_2;

import java.util.List;

import no.zentevik.android.model.ui.RecyclerViewModel;

/**
 * Swipe-capable adapter. The open and closed row state lives in mItemManger, and these methods
 * only forward to it.
 */
public abstract class RecylerBaseSwipeAdapter<K extends RecyclerBaseAdapter.ViewHolder,
        L extends RecyclerViewModel>

        extends RecyclerBaseAdapter<K, L> implements a_2, b_2 {

    /**
     * Each adapter instance gets its own manager, built with this adapter.
     */
    protected com.daimajia.swipe.a.a_2 mItemManger = new com.daimajia.swipe.a.b_2(this);

    public RecylerBaseSwipeAdapter(g activity, List<L> items) {
        super(activity, items);
    }

    public void openItem(int position) {
        mItemManger.b(position);
    }

    public void closeItem(int position) {
        mItemManger.c(position);
    }

    public void closeAllExcept(SwipeLayout layout) {
        mItemManger.a(layout);
    }

    public void closeAllItems() {
        mItemManger.b();
    }

    public List<Integer> getOpenItems() {
        return mItemManger.c();
    }

    public List<SwipeLayout> getOpenLayouts() {
        return mItemManger.d();
    }

    public void removeShownLayouts(SwipeLayout layout) {
        mItemManger.b(layout);
    }

    public boolean isOpen(int position) {
        return mItemManger.d(position);
    }

    public com.daimajia.swipe.c.a_2.a_3 getMode() {
        return mItemManger.a();
    }

    public void setMode(com.daimajia.swipe.c.a_2.a_3 mode) {
        mItemManger.a(mode);
    }

    public void bindViewWithSwipeManager(final View convertView, final int position) {
        mItemManger.a(convertView, position);
    }

    /**
     * This only changes the given layout and leaves the manager's state as it is.
     */
    public void disableSwiping(SwipeLayout swipeLayout) {
        swipeLayout.setSwipeEnabled(false);
    }

    public void enableSwiping(SwipeLayout swipeLayout) {
        swipeLayout.setSwipeEnabled(true);
    }
}
