package no.zentevik.android.ui.utils.interfaces;

import android.view.View;

/**
 * Called with the clicked row view, its item and its adapter position.
 */
public interface RecyclerViewOnItemClickListener<L> {

    void onItemClick(View view, L item, int position);
}
