/*
 * Creates LoginController instances for Dagger. get asks each of the five providers for a value
 * and passes them to the LoginController constructor. It then runs the members injector over the
 * new object before returning it. create only wraps the six collaborators in a new factory. Each
 * get call builds a separate controller, so whether views share one depends on how the caller
 * scopes this factory.
 */
package no.zentevik.android.ui.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiEndpoint;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.data.interactor.common.GetServersUseCase;
import no.zentevik.android.data.interactor.common.GetSitesUseCase;
import no.zentevik.android.data.interactor.common.SaveChosenSiteUseCase;

public final class LoginController_Factory implements Factory<LoginController> {
  /**
   * Applied after construction, so any field injection on LoginController or its BaseController
   * superclass runs on an object whose constructor has already stored the use cases.
   */
  private final MembersInjector<LoginController> loginControllerMembersInjector;
  private final Provider<GetServersUseCase> getServersUseCaseProvider;
  private final Provider<GetSitesUseCase> getSitesUseCaseProvider;
  private final Provider<SaveChosenSiteUseCase> saveChosenSiteUseCaseProvider;
  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;
  private final Provider<ApiEndpoint> apiEndpointProvider;

  public LoginController_Factory(
      MembersInjector<LoginController> loginControllerMembersInjector,
      Provider<GetServersUseCase> getServersUseCaseProvider,
      Provider<GetSitesUseCase> getSitesUseCaseProvider,
      Provider<SaveChosenSiteUseCase> saveChosenSiteUseCaseProvider,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiEndpoint> apiEndpointProvider) {  
    this.loginControllerMembersInjector = loginControllerMembersInjector;
    this.getServersUseCaseProvider = getServersUseCaseProvider;
    this.getSitesUseCaseProvider = getSitesUseCaseProvider;
    this.saveChosenSiteUseCaseProvider = saveChosenSiteUseCaseProvider;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public LoginController get() {  
    // Arguments follow the constructor's order: servers use case, sites use case, save-site use
    // case, chosen-server use case, then the API endpoint.
    return MembersInjectors.injectMembers(loginControllerMembersInjector, new LoginController(getServersUseCaseProvider.get(), getSitesUseCaseProvider.get(), saveChosenSiteUseCaseProvider.get(), getChosenServerUseCaseProvider.get(), apiEndpointProvider.get()));
  }

  public static Factory<LoginController> create(
      MembersInjector<LoginController> loginControllerMembersInjector,
      Provider<GetServersUseCase> getServersUseCaseProvider,
      Provider<GetSitesUseCase> getSitesUseCaseProvider,
      Provider<SaveChosenSiteUseCase> saveChosenSiteUseCaseProvider,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiEndpoint> apiEndpointProvider) {  
      return new LoginController_Factory(loginControllerMembersInjector, getServersUseCaseProvider, getSitesUseCaseProvider, saveChosenSiteUseCaseProvider, getChosenServerUseCaseProvider, apiEndpointProvider);
  }
}
