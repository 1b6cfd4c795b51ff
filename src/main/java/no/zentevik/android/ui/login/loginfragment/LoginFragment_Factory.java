/*
 * Creates a LoginFragment for Dagger with its no-argument constructor, then fills its injected
 * fields through the members injector before returning it. Nothing is cached, so each get returns
 * a new fragment.
 */
package no.zentevik.android.ui.login.loginfragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginFragment_Factory implements Factory<LoginFragment> {
  private final MembersInjector<LoginFragment> loginFragmentMembersInjector;

  public LoginFragment_Factory(
      MembersInjector<LoginFragment> loginFragmentMembersInjector) {
    this.loginFragmentMembersInjector = loginFragmentMembersInjector;
  }

  @Override
  public LoginFragment get() {
    return MembersInjectors.injectMembers(
        loginFragmentMembersInjector,
        new LoginFragment()
        );
  }

  public static Factory<LoginFragment> create(
      MembersInjector<LoginFragment> loginFragmentMembersInjector) {
    return new LoginFragment_Factory(loginFragmentMembersInjector);
  }
}
