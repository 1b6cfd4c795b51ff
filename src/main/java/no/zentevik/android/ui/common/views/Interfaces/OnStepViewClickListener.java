/*
 * Callback for a tap on a step view, given the tapped step's position.
 */
package no.zentevik.android.ui.common.views.Interfaces;

public interface OnStepViewClickListener {

    void onStepClick(int position);
}
