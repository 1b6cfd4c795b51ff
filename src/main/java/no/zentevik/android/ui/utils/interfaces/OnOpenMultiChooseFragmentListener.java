package no.zentevik.android.ui.utils.interfaces;

import android.os.Bundle;

import java.util.List;

/**
 * Implemented by activities that can show the multi-choice list over the current fragment.
 */
public interface OnOpenMultiChooseFragmentListener {

    void openMultiChooseFragment(Bundle params, List<?> items, List<?> selectedItems);
}
