/*
 * Binds ServerRowModel entries, here representing sites, into rows of the sites list layout via
 * RecyclerBaseAdapter. Each inflated row is wrapped once in a SitesHolder, and onBindViewHolder
 * fills in its text and arrow for the entry at that position. A chosen entry shows the activated
 * arrow and every other entry shows the pressable one.
 */
package no.zentevik.android.ui.login.adapters;

import android.support.annotation.Keep;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import no.zentevik.android.R;
import no.zentevik.android.model.ui.ServerRowModel;
import no.zentevik.android.ui.utils.abstracts.baseRecyclerView.RecyclerBaseAdapter;

public class SitesAdapter extends RecyclerBaseAdapter<SitesAdapter.SitesHolder, ServerRowModel> {

    @Keep
    public SitesAdapter(FragmentActivity fragmentActivity, List<ServerRowModel> serverRowModels) {
        super(fragmentActivity, serverRowModels);
    }

    @Override
    public SitesHolder createViewHolder(View view) {
        return new SitesHolder(view);
    }

    @Override
    public void onBindViewHolder(SitesHolder viewHolder, int position) {
        // Rejects any position at or beyond getItemCount(), or below zero, before reading the
        // list. For example, position 3 in a three-item list returns without binding.
        if(position < 0 || position >= getItemCount()) {
            return;
        }
        ServerRowModel item = getItemAt(position);
        // Skipping a null entry or holder keeps the row's previous contents rather than clearing
        // them.
        if(item == null || viewHolder == null) {
            return;
        }
        setUpRowText(item, viewHolder);
        setUpImage(item, viewHolder);
    }

    private void setUpRowText(ServerRowModel item, SitesHolder viewHolder) {
        viewHolder.firstLine.setText(item.text);
    }

    private void setUpImage(ServerRowModel item, SitesHolder viewHolder) {
        // Setting the image in both branches matters because holders are reused for different
        // entries.
        if(item.isChosen) {
            viewHolder.arrow.setImageResource(R.drawable.next_arrow_activated);
        } else {
            viewHolder.arrow.setImageResource(R.drawable.next_arrow_pressable);
        }
    }

    @Override
    public int getRowView() {
        return R.layout.fragment_sites_list_row;
    }

    /**
     * Holds the row's text and icon views, found once per inflated row. The second line is set to
     * GONE here and is not referenced again by this adapter.
     */
    public class SitesHolder extends RecyclerBaseAdapter.ViewHolder {

        TextView firstLine;
        TextView secondLine;
        ImageView arrow;

        public SitesHolder(View itemView) {
            super(itemView);
            firstLine = (TextView) itemView.findViewById(R.id.first_line);
            secondLine = (TextView) itemView.findViewById(R.id.second_line);
            secondLine.setVisibility(View.GONE);
            arrow = (ImageView) itemView.findViewById(R.id.icon);
        }
    }
}
