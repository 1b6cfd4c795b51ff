/*
 * Sets the mController field of a SplashActivity from a SplashController provider, either through
 * injectMembers after a null check or through the static injectMController.
 */
package no.zentevik.android.ui.splash;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashActivity_MembersInjector
    implements MembersInjector<SplashActivity> {
  private final Provider<SplashController> mControllerProvider;

  public SplashActivity_MembersInjector(Provider<SplashController> mControllerProvider) {
    this.mControllerProvider = mControllerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashController> mControllerProvider) {
    return new SplashActivity_MembersInjector(mControllerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider anew, so whether two activities share a controller is
    // decided by the provider.
    instance.mController = mControllerProvider.get();
  }

  public static void injectMController(
      SplashActivity instance, Provider<SplashController> mControllerProvider) {
    instance.mController = mControllerProvider.get();
  }
}
