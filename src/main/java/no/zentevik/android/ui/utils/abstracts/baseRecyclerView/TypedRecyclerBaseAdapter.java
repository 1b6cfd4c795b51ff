/*
 * Adapter base for lists that mix header rows and normal rows, where the subclass's
 * getItemViewType picks the row type for each position. Creation inflates getHeaderView or
 * getRowView and builds the matching holder. Binding sends the holder to fillHeader or fillRow.
 * Subclasses supply the layouts, the holder factories and the fill methods.
 */
package no.zentevik.android.ui.utils.abstracts.baseRecyclerView;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import no.zentevik.android.model.ui.RecyclerViewModel;

public abstract class TypedRecyclerBaseAdapter<L extends RecyclerViewModel>
        extends RecyclerBaseAdapter<TypedRecyclerBaseAdapter.ViewHolder, L> {

    public TypedRecyclerBaseAdapter(FragmentActivity activity, List<L> items) {
        super(activity, items);
    }

    /**
     * The only view types handled; getItemViewType must return one of these two values.
     */
    protected static final int HEADER_ROW_TYPE = 0;
    protected static final int NORMAL_ROW_TYPE = 1;

    @Override
    public abstract int getItemViewType(int position);

    @Override
    public TypedRecyclerBaseAdapter<L>.ViewHolder createViewHolder(View itemView) {
        return createRowHolder(itemView);
    }

    @Override
    public TypedRecyclerBaseAdapter<L>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any other view type, so an unexpected type produces a null holder.
        TypedRecyclerBaseAdapter.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = null;

        switch (viewType) {
            case HEADER_ROW_TYPE:
                view = inflater.inflate(getHeaderView(), parent, false);
                viewHolder = createHeaderHolder(view);
                break;

            case NORMAL_ROW_TYPE:
                view = inflater.inflate(getRowView(), parent, false);
                // Goes through createViewHolder, which forwards to createRowHolder.
                viewHolder = createViewHolder(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TypedRecyclerBaseAdapter.ViewHolder holder, int position) {

        // Asks for the type again instead of inspecting the holder, so getItemViewType must give
        // the same answer at creation and at bind time. Any other value binds nothing.
        switch (getItemViewType(position)) {
            case HEADER_ROW_TYPE:
                fillHeader(holder, position);
                break;

            case NORMAL_ROW_TYPE:
                fillRow(holder, position);
                break;
        }
    }

    /**
     * Both fill methods receive the base holder type; implementations cast it to their own
     * HeaderHolder or RowHolder subclass.
     */
    protected abstract void fillRow(TypedRecyclerBaseAdapter<L>.ViewHolder holder, int position);
    protected abstract void fillHeader(TypedRecyclerBaseAdapter<L>.ViewHolder holder, int position);
    public abstract int getHeaderView();
    public abstract TypedRecyclerBaseAdapter<L>.HeaderHolder createHeaderHolder(View view);
    public abstract TypedRecyclerBaseAdapter<L>.RowHolder createRowHolder(View view);

    /**
     * Inner, non-static holder: creating one needs an adapter instance, for example adapter.new
     * RowHolder(view).
     */
    public class ViewHolder extends RecyclerBaseAdapter.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class HeaderHolder extends TypedRecyclerBaseAdapter<L>.ViewHolder {
        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    public class RowHolder extends TypedRecyclerBaseAdapter<L>.ViewHolder {
        public RowHolder(View itemView) {
            super(itemView);
        }
    }
}
