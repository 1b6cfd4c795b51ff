/*
 * Base for list row models that carries the click listener a row uses; the accessors take and
 * return the raw listener type.
 */
package no.zentevik.android.model.ui;

import no.zentevik.android.ui.utils.interfaces.RecyclerViewOnItemClickListener;

public class RecyclerViewModel<L> {

    private RecyclerViewOnItemClickListener<L> mListener;

    public RecyclerViewOnItemClickListener getRowListener() {
        return mListener;
    }

    public void setRowListener(RecyclerViewOnItemClickListener mListener) {
        this.mListener = mListener;
    }

}
