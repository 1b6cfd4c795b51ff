/*
 * Binds RowModelActions rows to a switch-and-text layout for multiple selection. Each model's
 * checked state is shown on the switch, and its closed state as a strikethrough on the first line.
 * Binding stores the row's holder on the model. The fragment can later call that holder's
 * getSelectedList, which scans every adapter item for checked ones.
 */
package no.zentevik.android.ui.common.choosehelpers;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Keep;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import no.zentevik.android.R;
import no.zentevik.android.model.ui.RowModelActions;
import no.zentevik.android.ui.utils.abstracts.baseRecyclerView.RecyclerBaseAdapter;

public class ListMultiChooseAdapter
        extends RecyclerBaseAdapter<ListMultiChooseAdapter.ListViewHolder, RowModelActions> {

    @Keep
    public ListMultiChooseAdapter(Context mContext, List<RowModelActions> items) {
        super(mContext, items);
    }

    @Override
    public ListViewHolder createViewHolder(View view) {
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        // Positions outside the adapter's item range are ignored rather than bound, and a null
        // model or holder also skips binding.
        if (position < 0 || position >= getItemCount()) return;
        RowModelActions model = getItemAt(position);
        if (model == null || holder == null) return;
        // Each bound model keeps a reference to its row's holder; the fragment reads it after a
        // click to reach getSelectedList.
        model.multiHolder = holder;
        // The text is set before the strikethrough step, because that step re-sets the same text
        // with a chosen buffer type.
        setUpRowText(model, holder);
        setupSelected(model, holder);
        setupStrikethrough(model, holder);
    }

    private void setUpRowText(RowModelActions model, ListViewHolder holder) {
        holder.firstLine.setText(model.text);
    }

    private void setupSelected(RowModelActions model, ListViewHolder holder) {
        if (model.isChecked()) {
            holder.switchCompat.setChecked(true);
        } else {
            holder.switchCompat.setChecked(false);
        }
    }

    private void setupStrikethrough(RowModelActions model, ListViewHolder holder) {
        if (model.isClosed()) {
            // A closed item gets its text as a spannable buffer, and the strikethrough flag is
            // OR-ed into the paint flags so other flags are kept.
            holder.firstLine.setText(holder.firstLine.getText(), TextView.BufferType.SPANNABLE);
            holder.firstLine.setPaintFlags(holder.firstLine.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // Recycled views may still carry the flag from a closed item, so it is masked out for
            // open ones.
            holder.firstLine.setText(holder.firstLine.getText(), TextView.BufferType.NORMAL);
            holder.firstLine.setPaintFlags(holder.firstLine.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
    }

    public class ListViewHolder extends RecyclerBaseAdapter.ViewHolder {

        public SwitchCompat switchCompat;

        public TextView firstLine;
        public TextView secondLine;

        public ListViewHolder(View view) {
            super(view);
            switchCompat = (SwitchCompat) view.findViewById(R.id.add_switch);
            firstLine = (TextView) view.findViewById(R.id.first_line);
            secondLine = (TextView) view.findViewById(R.id.second_line);
            secondLine.setVisibility(View.GONE);
        }

        /**
         * The holder is an inner class, so this walks the whole adapter item list, not just this
         * row, and returns the checked models in list order; an empty adapter yields an empty
         * list.
         */
        public List<RowModelActions> getSelectedList() {
            List<RowModelActions> list = new ArrayList<>();
            for (int i = 0; i < getItemCount(); ++i) {
                RowModelActions model = getItemAt(i);
                if (model.isChecked()) {
                    list.add(model);
                }
            }
            return list;
        }
    }

    @Override
    public int getRowView() {
        return R.layout.fragment_row_checkbox;
    }
}
