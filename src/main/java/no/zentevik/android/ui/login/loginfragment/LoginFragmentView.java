/*
 * Operations the login controller calls on its screen: toggling the loading indicator, showing the
 * site name, and reporting input, login or connection errors.
 */
package no.zentevik.android.ui.login.loginfragment;

import no.zentevik.android.ui.base.MvcView;

public interface LoginFragmentView extends MvcView {

    void showLoading();

    void hideLoading();

    void showSiteName(String name);

    void showLoginInputError();

    void showPasswordInputError();

    void showLoginError();

    void showNoInternetError();

}
