/*
 * Creates SplashController objects. Each get() draws a GetFirstLoginUseCase and a
 * LoadStartupDataUseCase from their providers, builds a new controller from them, runs the members
 * injector on it and returns it. The constructor and the static create only store the injector and
 * the two providers, so nothing is resolved until get() is called.
 */
package no.zentevik.android.ui.splash;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import no.zentevik.android.data.interactor.common.GetFirstLoginUseCase;
import no.zentevik.android.data.interactor.common.LoadStartupDataUseCase;

public final class SplashController_Factory implements Factory<SplashController> {
  private final MembersInjector<SplashController> splashControllerMembersInjector;

  private final Provider<GetFirstLoginUseCase> getFirstLoginUseCaseProvider;

  private final Provider<LoadStartupDataUseCase> loadStartupDataUseCaseProvider;

  public SplashController_Factory(
      MembersInjector<SplashController> splashControllerMembersInjector,
      Provider<GetFirstLoginUseCase> getFirstLoginUseCaseProvider,
      Provider<LoadStartupDataUseCase> loadStartupDataUseCaseProvider) {
    this.splashControllerMembersInjector = splashControllerMembersInjector;
    this.getFirstLoginUseCaseProvider = getFirstLoginUseCaseProvider;
    this.loadStartupDataUseCaseProvider = loadStartupDataUseCaseProvider;
  }

  @Override
  public SplashController get() {
    // A new controller, and with it a new empty CompositeSubscription, is made on every call.
    // injectMembers hands back that same instance after injecting it.
    return MembersInjectors.injectMembers(
        splashControllerMembersInjector,
        new SplashController(
            getFirstLoginUseCaseProvider.get(), loadStartupDataUseCaseProvider.get()));
  }

  public static Factory<SplashController> create(
      MembersInjector<SplashController> splashControllerMembersInjector,
      Provider<GetFirstLoginUseCase> getFirstLoginUseCaseProvider,
      Provider<LoadStartupDataUseCase> loadStartupDataUseCaseProvider) {
    return new SplashController_Factory(
        splashControllerMembersInjector, 
        getFirstLoginUseCaseProvider, 
        loadStartupDataUseCaseProvider);
  }
}
