/*
 * Callbacks SettingsController uses to show, hide and finish the logout progress.
 */
package no.zentevik.android.ui.settings;

import no.zentevik.android.ui.base.MvcView;

public interface SettingsView extends MvcView {

    void showLogoutLoading();
    void hideLoading();
    void onLogoutComplete();
}
