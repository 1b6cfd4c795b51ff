/*
 * Sets SitesFragment's package-private controller field from a Provider, which this class can
 * reach because it shares the fragment's package.
 */
package no.zentevik.android.ui.login.site;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SitesFragment_MembersInjector implements MembersInjector<SitesFragment> {
  private final Provider<SitesFragmentController> mControllerProvider;

  public SitesFragment_MembersInjector(Provider<SitesFragmentController> mControllerProvider) {  
    this.mControllerProvider = mControllerProvider;
  }

  public static MembersInjector<SitesFragment> create(Provider<SitesFragmentController> mControllerProvider) {    return new SitesFragment_MembersInjector(mControllerProvider);
  }

  @Override
  public void injectMembers(SitesFragment instance) {
    // A null target fails with a NullPointerException before any controller is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mController = mControllerProvider.get();
  }

  /**
   * Static form that only assigns the field, with no null check.
   */
  public static void injectMController(
      SitesFragment instance, Provider<SitesFragmentController> mControllerProvider) {
    instance.mController = mControllerProvider.get();
  }
}
