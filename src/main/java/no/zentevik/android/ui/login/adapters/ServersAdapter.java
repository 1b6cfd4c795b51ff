/*
 * Binds ServerRowModel entries into rows of the servers list layout through RecyclerBaseAdapter.
 * getRowView supplies the layout id, and createViewHolder wraps an inflated row in a ServersHolder
 * that looks up its views once. onBindViewHolder then writes the row text and chooses an arrow
 * drawable based on whether the entry is chosen.
 */
package no.zentevik.android.ui.login.adapters;

import android.app.Activity;
import android.support.annotation.Keep;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import no.zentevik.android.R;
import no.zentevik.android.model.ui.ServerRowModel;
import no.zentevik.android.ui.utils.abstracts.baseRecyclerView.RecyclerBaseAdapter;

public class ServersAdapter extends RecyclerBaseAdapter<ServersAdapter.ServersHolder, ServerRowModel> {

    @Keep
    public ServersAdapter(Activity activity, List<ServerRowModel> serverRowModels) {
        super(activity, serverRowModels);
    }

    @Override
    public ServersHolder createViewHolder(View view) {
        return new ServersHolder(view);
    }

    @Override
    public void onBindViewHolder(ServersHolder viewHolder, int position) {
        // Positions outside 0 to getItemCount()-1 return early, so getItemAt is only ever asked
        // for an index inside the list.
        if(position < 0 || position >= getItemCount()) {
            return;
        }
        ServerRowModel item = getItemAt(position);
        // A null entry or a null holder leaves the row exactly as it was last bound.
        if(item == null || viewHolder == null) {
            return;
        }
        setUpRowText(item, viewHolder);
        setUpImage(item, viewHolder);
    }

    private void setUpRowText(ServerRowModel item, ServersHolder viewHolder) {
        viewHolder.firstLine.setText(item.text);
    }

    private void setUpImage(ServerRowModel item, ServersHolder viewHolder) {
        // Both branches set an image, so a recycled holder never keeps the arrow of the row it
        // showed before.
        if(item.isChosen) {
            viewHolder.arrow.setImageResource(R.drawable.next_arrow_activated);
        } else {
            viewHolder.arrow.setImageResource(R.drawable.next_arrow_pressable);
        }
    }

    @Override
    public int getRowView() {
        return R.layout.fragment_servers_list_row;
    }

    /**
     * Caches the row's views so binding does no lookups. The second text line is hidden when the
     * holder is built, and nothing in this adapter shows it again.
     */
    public class ServersHolder extends RecyclerBaseAdapter.ViewHolder {

        TextView firstLine;
        TextView secondLine;
        ImageView arrow;

        public ServersHolder(View itemView) {
            super(itemView);
            firstLine = (TextView) itemView.findViewById(R.id.first_line);
            secondLine = (TextView) itemView.findViewById(R.id.second_line);
            secondLine.setVisibility(View.GONE);
            arrow = (ImageView) itemView.findViewById(R.id.icon);
        }
    }
}
