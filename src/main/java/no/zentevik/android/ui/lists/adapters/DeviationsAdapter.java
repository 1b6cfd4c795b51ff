/*
 * Binds DeviationRowModel items into swipeable RecyclerView rows on top of the shared swipe
 * adapter base. createViewHolder sets the holder's swipe layout so the hidden button container is
 * revealed by dragging from the left edge. onBindViewHolder then decides for each row whether
 * swiping is allowed. Openable rows get an edit action that opens the deviation editor with the
 * row's id and closes the swipe; other rows have swiping turned off. Taps on the row surface go to
 * whatever listener the row model carries.
 */
package no.zentevik.android.ui.lists.adapters;

import android.content.Intent;
import android.support.annotation.Keep;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;

import java.util.List;

import no.zentevik.android.R;
import no.zentevik.android.model.ui.DeviationRowModel;
import no.zentevik.android.ui.adddeviation.AddDeviationActivity;
import no.zentevik.android.ui.utils.abstracts.baseRecyclerView.RecyclerBaseAdapter;
import no.zentevik.android.ui.utils.abstracts.baseRecyclerView.RecylerBaseSwipeAdapter;
import no.zentevik.android.ui.utils.interfaces.RecyclerViewOnItemClickListener;

/**
 * Recycler View adapter to handle deviations list
 */
public class DeviationsAdapter extends RecylerBaseSwipeAdapter<DeviationsAdapter.DeviationsHolder,
        DeviationRowModel> {

    @Keep
    public DeviationsAdapter(FragmentActivity context, List<DeviationRowModel> items) {
        super(context, items);
    }

    /**
     * Every position uses the same swipe view id, the same R.id.swipe the holder looks up.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @Override
    public DeviationsHolder createViewHolder(View view) {
        DeviationsHolder holder = new DeviationsHolder(view);

        // If the row layout has no SwipeLayout, findViewById gave null and the row is left as a
        // plain row. LayDown keeps the button layer fixed underneath while the surface slides over
        // it, and addDrag ties the left edge to the button container.
        if (holder.swipeLayout != null) {
            holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, holder.buttonLayout);
        }

        return holder;
    }

    @Override
    public int getRowView() {
        return R.layout.fragment_deviations_list_row;
    }

    @Override
    public void onBindViewHolder(final DeviationsHolder holder, final int position) {
        final DeviationRowModel item = getItemAt(position);

        // This null check comes first because buttonLayout wiring and the enable or disable calls
        // all act on a present swipe layout.
        if (holder.swipeLayout == null) {
            // don't configure swipeLayout when it's missing
        } else if (item.isOpenable()) {
            holder.buttonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click looks the item up again by the position captured at bind time and
                    // sends its id as the EDIT_ID extra. closeItem then snaps the row shut.
                    Intent intent = new Intent(getContext(), AddDeviationActivity.class);
                    intent.putExtra("EDIT_ID", getItemAt(position)
                            .getDeviationId());
                    getContext().startActivity(intent);
                    closeItem(position);
                }
            });

            // Registers this row's view and position with the base adapter before swiping is
            // turned on.
            bindViewWithSwipeManager(holder.itemView, position);
            enableSwiping(holder.swipeLayout);
        } else {
            // Non-openable rows can't be swiped, so their button container stays out of reach.
            disableSwiping(holder.swipeLayout);
        }

        holder.tvMainText.setText(item.text);

        setUpStatus(item, holder);
    }

    private void setUpStatus(DeviationRowModel item, DeviationsHolder holder) {
    }

    /**
     * Caches the row's child views once per view and installs the surface click handler, so
     * binding only sets data.
     */
    public class DeviationsHolder extends RecyclerBaseAdapter.ViewHolder {

        TextView tvMainText;

        ImageView ivStatus;

        RelativeLayout buttonLayout;

        public SwipeLayout swipeLayout;

        TextView tvDescription;

        public DeviationsHolder(View itemView) {
            super(itemView);
            // These lookups give null when the layout lacks the ids; callers check swipeLayout for
            // that.
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            buttonLayout = (RelativeLayout) itemView.findViewById(R.id.trash_container);

            View deviationContainer = itemView.findViewById(R.id.surface_view);
            deviationContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition is read at click time, so the lookup follows rows that
                    // moved since binding. A null item or a null row listener makes the tap do
                    // nothing.
                    DeviationRowModel item = getItemAt(getLayoutPosition());

                    if (item == null) {
                        return;
                    }

                    RecyclerViewOnItemClickListener listener = item.getRowListener();
                    if (listener == null) {
                        return;
                    }
                    listener.onItemClick(view, getItemAt(getLayoutPosition()), getLayoutPosition());
                }
            });

            tvMainText = (TextView) itemView.findViewById(R.id.text);
            ivStatus = (ImageView) itemView.findViewById(R.id.status);
            tvDescription = (TextView) itemView.findViewById(R.id.description);

            // The description line is hidden for every row in this list.
            tvDescription.setVisibility(View.GONE);
        }

    }
}
