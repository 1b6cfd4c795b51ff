/*
 * Fills LoginActivity's injectable fields from five providers: the dialog utility, which belongs
 * to MenuActivity and is set through MenuActivity_MembersInjector, then the controller and the
 * login, servers and sites fragments. create and the constructor only store the providers. Nothing
 * is fetched until injectMembers runs, and it calls get on each provider once per call. The static
 * inject methods each set a single LoginActivity field from a given provider.
 * LoginActivity.onCreate calls mController.attachView and shows mLoginFragment, so these fields
 * must be filled before that point.
 */
package no.zentevik.android.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.zentevik.android.ui.login.loginfragment.LoginFragment;
import no.zentevik.android.ui.login.server.ServersFragment;
import no.zentevik.android.ui.login.site.SitesFragment;
import no.zentevik.android.ui.menu.MenuActivity_MembersInjector;
import no.zentevik.android.ui.utils.DialogUtil;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Never read by a LoginActivity field here; it is handed to the superclass injector, which owns
   * that field.
   */
  private final Provider<DialogUtil> mDialogUtilProvider;
  private final Provider<LoginController> mControllerProvider;
  private final Provider<LoginFragment> mLoginFragmentProvider;
  private final Provider<ServersFragment> mServersFragmentProvider;
  private final Provider<SitesFragment> mSitesFragmentProvider;

  public LoginActivity_MembersInjector(Provider<DialogUtil> mDialogUtilProvider,
      Provider<LoginController> mControllerProvider,
      Provider<LoginFragment> mLoginFragmentProvider,
      Provider<ServersFragment> mServersFragmentProvider,
      Provider<SitesFragment> mSitesFragmentProvider) {  
    this.mDialogUtilProvider = mDialogUtilProvider;
    this.mControllerProvider = mControllerProvider;
    this.mLoginFragmentProvider = mLoginFragmentProvider;
    this.mServersFragmentProvider = mServersFragmentProvider;
    this.mSitesFragmentProvider = mSitesFragmentProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<DialogUtil> mDialogUtilProvider,
      Provider<LoginController> mControllerProvider,
      Provider<LoginFragment> mLoginFragmentProvider,
      Provider<ServersFragment> mServersFragmentProvider,
      Provider<SitesFragment> mSitesFragmentProvider) {  
      return new LoginActivity_MembersInjector(mDialogUtilProvider, mControllerProvider, mLoginFragmentProvider, mServersFragmentProvider, mSitesFragmentProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {  
    // Fails at once with a clear message, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass field is set first, then the LoginActivity fields in declaration order.
    MenuActivity_MembersInjector.injectMDialogUtil(instance, mDialogUtilProvider);
    instance.mController = mControllerProvider.get();
    instance.mLoginFragment = mLoginFragmentProvider.get();
    instance.mServersFragment = mServersFragmentProvider.get();
    instance.mSitesFragment = mSitesFragmentProvider.get();
  }

  /**
   * Sets only mController, leaving the other fields as they are.
   */
  public static void injectMController(LoginActivity instance, Provider<LoginController> mControllerProvider) {
    instance.mController = mControllerProvider.get();
  }

  public static void injectMLoginFragment(LoginActivity instance, Provider<LoginFragment> mLoginFragmentProvider) {
    instance.mLoginFragment = mLoginFragmentProvider.get();
  }

  public static void injectMServersFragment(LoginActivity instance, Provider<ServersFragment> mServersFragmentProvider) {
    instance.mServersFragment = mServersFragmentProvider.get();
  }

  public static void injectMSitesFragment(LoginActivity instance, Provider<SitesFragment> mSitesFragmentProvider) {
    instance.mSitesFragment = mSitesFragmentProvider.get();
  }
}
