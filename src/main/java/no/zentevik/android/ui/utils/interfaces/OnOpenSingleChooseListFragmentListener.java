package no.zentevik.android.ui.utils.interfaces;

import android.os.Bundle;

import java.util.List;

/**
 * Implemented by activities that can show the single-choice list over the current fragment.
 */
public interface OnOpenSingleChooseListFragmentListener {

    void openSingleChooseFragment(Bundle params, List<?> items);
}
