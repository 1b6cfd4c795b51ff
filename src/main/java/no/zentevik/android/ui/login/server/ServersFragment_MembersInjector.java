/*
 * Fills ServersFragment's controller field from a Provider; the assignment compiles because the
 * field is package-private and this class shares its package.
 */
package no.zentevik.android.ui.login.server;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServersFragment_MembersInjector implements MembersInjector<ServersFragment> {
  private final Provider<ServersFragmentController> mControllerProvider;

  public ServersFragment_MembersInjector(
      Provider<ServersFragmentController> mControllerProvider) {  
    this.mControllerProvider = mControllerProvider;
  }

  public static MembersInjector<ServersFragment> create(
      Provider<ServersFragmentController> mControllerProvider) {    return new ServersFragment_MembersInjector(mControllerProvider);
  }

  @Override
  public void injectMembers(ServersFragment instance) {
    // A null target is rejected with a NullPointerException before the provider is asked for a
    // controller.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mController = mControllerProvider.get();
  }

  /**
   * Static variant that injects the field alone, without the null check.
   */
  public static void injectMController(
      ServersFragment instance, Provider<ServersFragmentController> mControllerProvider) {
    instance.mController = mControllerProvider.get();
  }
}
