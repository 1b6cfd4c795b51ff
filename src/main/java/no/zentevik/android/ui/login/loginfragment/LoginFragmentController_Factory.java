/*
 * Creates LoginFragmentController instances for Dagger. get builds a controller from the
 * LoginUseCase provider and then runs the members injector on it before returning it. create is
 * the static entry point that wires the two providers into a factory.
 */
package no.zentevik.android.ui.login.loginfragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import no.zentevik.android.data.interactor.common.LoginUseCase;

public final class LoginFragmentController_Factory implements Factory<LoginFragmentController> {
  private final MembersInjector<LoginFragmentController> loginFragmentControllerMembersInjector;
  private final Provider<LoginUseCase> loginUseCaseProvider;

  public LoginFragmentController_Factory(
      MembersInjector<LoginFragmentController> loginFragmentControllerMembersInjector,
      Provider<LoginUseCase> loginUseCaseProvider) {
    this.loginFragmentControllerMembersInjector = loginFragmentControllerMembersInjector;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public LoginFragmentController get() {
    // Nothing is cached here: each get asks the provider for a use case and constructs a new
    // controller.
    return MembersInjectors.injectMembers(
        loginFragmentControllerMembersInjector,
        new LoginFragmentController(
        		loginUseCaseProvider.get()
        ));
  }

  public static Factory<LoginFragmentController> create(
      MembersInjector<LoginFragmentController> loginFragmentControllerMembersInjector,
      Provider<LoginUseCase> loginUseCaseProvider) {
    return new LoginFragmentController_Factory(
        loginFragmentControllerMembersInjector, loginUseCaseProvider);
  }
}
