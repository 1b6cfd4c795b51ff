package no.zentevik.android.ui.login;

import no.zentevik.android.ui.base.MvcView;

/**
 * Specification of interface function of the login page.
 */
public interface LoginView extends MvcView {

    void showServers();

    void showSites();

    void goToListsActivity();

    /**
     * Called by the controller once the chosen site has been saved.
     */
    void onSiteChosen();

}
