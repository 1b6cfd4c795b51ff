package no.zentevik.android.ui.utils.abstracts.baseRecyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;
import java.util.List;

import no.zentevik.android.model.ui.RecyclerViewModel;
import no.zentevik.android.ui.utils.interfaces.RecyclerViewOnItemClickListener;

/**
 * Base adapter over a list of row models. Rows are inflated from getRowView and wrapped by
 * createViewHolder. A tap on a row goes to the row listener stored on that row's model.
 */
public abstract class RecyclerBaseAdapter<K extends RecyclerBaseAdapter.ViewHolder, L extends RecyclerViewModel>
        extends RecyclerView.Adapter<K> {

    private Context mContext;

    /**
     * The caller's list itself is kept and changed, not a copy.
     */
    private List<L> mItems;

    public RecyclerBaseAdapter(Context context, List<L> items) {
        mContext = context;
        mItems = items;
    }

    public abstract K createViewHolder(View view);

    /**
     * Layout of one row.
     */
    public abstract int getRowView();

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getRowView(), parent, false);
        return createViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Returns null for a position outside the list, for example RecyclerView.NO_POSITION.
     */
    public L getItemAt(int position) {
        if (position < 0 || position >= mItems.size()) {
            return null;
        }
        return mItems.get(position);
    }

    public void addItem(L item) {
        mItems.add(item);
        notifyItemInserted(mItems.size() - 1);
    }

    public void addItemAt(int position, L item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addAllItems(Collection<L> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void setItemAt(int position, L item) {
        mItems.set(position, item);
        notifyItemChanged(position);
    }

    public void removeItemAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Inner, so each holder reads the items of the adapter that created it. The row view takes
     * the taps that none of its children handle.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            L item = getItemAt(position);
            // A row without a model or without a listener ignores the tap.
            if (item == null) {
                return;
            }
            RecyclerViewOnItemClickListener listener = item.getRowListener();
            if (listener == null) {
                return;
            }
            listener.onItemClick(view, item, position);
        }
    }
}
