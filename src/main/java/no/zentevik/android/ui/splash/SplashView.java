/*
 * Navigation targets SplashController chooses between: the lists screen, the first-login screen or
 * login.
 */
package no.zentevik.android.ui.splash;

import no.zentevik.android.ui.base.MvcView;

public interface SplashView extends MvcView {
    void goToNextActivityList();
    void goToServersActivity();

    void goToNextActivityLogin();
}
