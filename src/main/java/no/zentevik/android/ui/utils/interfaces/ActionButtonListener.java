package no.zentevik.android.ui.utils.interfaces;

/**
 * Called when a dialog's action button is tapped, with the state of the dialog's switch.
 */
public interface ActionButtonListener {

    void actionButtonClicked(boolean switchChecked);
}
