/*
 * Empty marker interface that bounds the view types controllers accept.
 */
package no.zentevik.android.ui.base;

public interface MvcView {
}
