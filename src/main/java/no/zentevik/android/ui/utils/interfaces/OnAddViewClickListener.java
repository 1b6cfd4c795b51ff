package no.zentevik.android.ui.utils.interfaces;

import android.view.View;

/**
 * Called with the clicked add view and its id.
 */
public interface OnAddViewClickListener {

    void onClick(View view, int id);
}
