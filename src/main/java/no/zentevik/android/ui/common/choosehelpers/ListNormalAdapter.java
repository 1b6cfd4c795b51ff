/*
 * Binds RowModelActions rows to a plain row layout that shows only the model's text on the first
 * line. It also holds the integer constants other classes use to tag list and row types. The
 * single-choose fragment uses it as its adapter, and the multi-choose fragment tags its rows with
 * TYPE_MULTI.
 */
package no.zentevik.android.ui.common.choosehelpers;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import no.zentevik.android.R;
import no.zentevik.android.model.ui.RowModelActions;
import no.zentevik.android.ui.utils.abstracts.baseRecyclerView.RecyclerBaseAdapter;

public class ListNormalAdapter
        extends RecyclerBaseAdapter<ListNormalAdapter.ListViewHolder, RowModelActions> {

    /**
     * The LIST_TYPE and TYPE pairs reuse the values 1 and 0, so they are separate names for
     * separate uses, not distinct ids.
     */
    public static final int LIST_TYPE_CHECKBOX = 1;
    public static final int LIST_TYPE_NORMAL = 0;
    public static final int TYPE_MULTI = 1;
    public static final int TYPE_ONE = 0;

    @Keep
    public ListNormalAdapter(Context mContext, List<RowModelActions> items) {
        super(mContext, items);
    }

    @Override
    public ListViewHolder createViewHolder(View view) {
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        // Out-of-range positions and a null model or holder are skipped without binding.
        if (position < 0 || position >= getItemCount()) return;
        RowModelActions model = getItemAt(position);
        if (model == null || holder == null) return;
        setUpRowText(model, holder);
    }

    private void setUpRowText(RowModelActions model, ListViewHolder holder) {
        holder.firstLine.setText(model.text);
    }

    /**
     * Binding writes only firstLine; the switch and icon are looked up but keep their layout
     * state, and the second line is hidden.
     */
    public class ListViewHolder extends RecyclerBaseAdapter.ViewHolder {

        public SwitchCompat switchCompat;

        public TextView firstLine;
        public TextView secondLine;
        public ImageView ivArrow;

        public ListViewHolder(View view) {
            super(view);
            switchCompat = (SwitchCompat) view.findViewById(R.id.add_switch);
            ivArrow = (ImageView) view.findViewById(R.id.icon);
            firstLine = (TextView) view.findViewById(R.id.first_line);
            secondLine = (TextView) view.findViewById(R.id.second_line);
            secondLine.setVisibility(View.GONE);
        }
    }

    @Override
    public int getRowView() {
        return R.layout.fragment_servers_list_row;
    }

}
