/*
 * Extends the shared adapter with swipe-to-reveal rows by handing open, close and mode calls to a
 * swipe item manager from the swipe library. Subclasses call bindViewWithSwipeManager from their
 * bind step, so the manager links each SwipeLayout to its position. Open state is then read or
 * changed through the position-based methods.
 */
package no.zentevik.android.ui.utils.abstracts.baseRecyclerView;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;

import java.util.List;

import no.zentevik.android.model.ui.RecyclerViewModel;

public abstract class RecylerBaseSwipeAdapter<K extends RecyclerBaseAdapter.ViewHolder,
        L extends RecyclerViewModel>

        extends RecyclerBaseAdapter<K, L> implements SwipeAdapterInterface, SwipeItemMangerInterface {

    /**
     * Created in a field initializer with this, so it exists once the superclass constructor
     * returns but before this constructor's body runs.
     */
    protected com.daimajia.swipe.implments.SwipeItemMangerImpl mItemManger = new com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl(this);

    public RecylerBaseSwipeAdapter(FragmentActivity activity, List<L> items) {
        super(activity, items);
    }

    public void openItem(int position) {
        mItemManger.openItem(position);
    }

    public void closeItem(int position) {
        mItemManger.closeItem(position);
    }

    public void closeAllExcept(SwipeLayout layout) {
        mItemManger.closeAllExcept(layout);
    }

    public void closeAllItems() {
        mItemManger.closeAllItems();
    }

    public List<Integer> getOpenItems() {
        return mItemManger.getOpenItems();
    }

    public List<SwipeLayout> getOpenLayouts() {
        return mItemManger.getOpenLayouts();
    }

    public void removeShownLayouts(SwipeLayout layout) {
        mItemManger.removeShownLayouts(layout);
    }

    public boolean isOpen(int position) {
        return mItemManger.isOpen(position);
    }

    public com.daimajia.swipe.util.Attributes.Mode getMode() {
        return mItemManger.getMode();
    }

    public void setMode(com.daimajia.swipe.util.Attributes.Mode mode) {
        mItemManger.setMode(mode);
    }

    /**
     * Call this for each bound row so the manager tracks that row's layout by its position.
     */
    public void bindViewWithSwipeManager(final View convertView, final int position) {
        mItemManger.bindView(convertView, position);
    }

    /**
     * Changes only the given layout, not the manager's mode or its record of open items.
     */
    public void disableSwiping(SwipeLayout swipeLayout) {
        swipeLayout.setSwipeEnabled(false);
    }

    public void enableSwiping(SwipeLayout swipeLayout) {
        swipeLayout.setSwipeEnabled(true);
    }
}
