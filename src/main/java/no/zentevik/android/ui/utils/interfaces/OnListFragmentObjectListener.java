package no.zentevik.android.ui.utils.interfaces;

import no.zentevik.android.model.ui.RowModelActions;

/**
 * Receives the row chosen in a list fragment. position is the value the opener passed in the
 * list fragment's arguments, not the row index.
 */
public interface OnListFragmentObjectListener {

    void onObjectChosen(int position, RowModelActions model);
}
