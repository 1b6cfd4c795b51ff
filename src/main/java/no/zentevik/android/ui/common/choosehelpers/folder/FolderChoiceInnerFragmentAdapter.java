/*
 * Binds a list of folder-structure rows to recycler rows for choosing a folder: each row shows its
 * label, dims rows that can't be chosen and flags them with an icon, and shows an arrow when the
 * folder has children. The base adapter holds the context and row list. This subclass supplies the
 * row layout, wraps each row view in a ListViewHolder, and fills the holder's three views on every
 * bind.
 */
package no.zentevik.android.ui.common.choosehelpers.folder;

import android.app.Activity;
import android.support.annotation.Keep;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import no.zentevik.android.R;
import no.zentevik.android.model.ui.UiFolderStructureModel;
import no.zentevik.android.ui.utils.abstracts.baseRecyclerView.RecyclerBaseAdapter;

public class FolderChoiceInnerFragmentAdapter extends RecyclerBaseAdapter<FolderChoiceInnerFragmentAdapter.ListViewHolder, UiFolderStructureModel> {


    @Keep
    public FolderChoiceInnerFragmentAdapter(Activity context, List<UiFolderStructureModel> rows) {
        super(context, rows);
    }

    @Override
    public ListViewHolder createViewHolder(View view) {
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        // Out-of-range positions and null rows or holders are skipped, so the recycled row keeps
        // whatever content it last showed.
        if (position < 0 || position >= getItemCount()) return;
        UiFolderStructureModel row = getItemAt(position);
        if (row == null || holder == null) return;
        setUpRowText(row, holder);
        setUpClickableIcon(row, holder);
        setUpArrow(row, holder);
    }

    private void setUpRowText(UiFolderStructureModel row, ListViewHolder holder) {
        holder.firstLine.setText(row.getLabel());
        int color = ContextCompat.getColor(getContext(), R.color.primary_text_color);
        if (!row.isClickable()) {
            color = ContextCompat.getColor(getContext(), R.color.light_gray);
        }
        holder.firstLine.setTextColor(color);
    }

    private void setUpClickableIcon(UiFolderStructureModel row, ListViewHolder holder) {
        if (row.isClickable()) {
            // INVISIBLE rather than GONE keeps the icon's space, so labels line up whether or not
            // the icon is shown.
            holder.cliabilityIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.cliabilityIcon.setVisibility(View.VISIBLE);
        }
    }

    private void setUpArrow(UiFolderStructureModel row, ListViewHolder holder) {
        if (row.hasChilds()) {
            holder.arrow.setVisibility(View.VISIBLE);
        } else {
            // GONE frees the arrow's space for folders without children, unlike the icon above.
            holder.arrow.setVisibility(View.GONE);
        }
    }

    @Override
    public int getRowView() {
        return R.layout.fragment_add_folder_list_row;
    }

    public class ListViewHolder extends RecyclerBaseAdapter.ViewHolder {

        TextView firstLine;
        ImageView cliabilityIcon;
        ImageView arrow;

        public ListViewHolder(View itemView) {
            super(itemView);
            firstLine = (TextView) itemView.findViewById(R.id.first_line);
            cliabilityIcon = (ImageView) itemView.findViewById(R.id.clickable_icon);
            // The arrow is the view with id icon; all three ids must exist in the
            // fragment_add_folder_list_row layout or these lookups give null.
            arrow = (ImageView) itemView.findViewById(R.id.icon);
        }
    }
}
