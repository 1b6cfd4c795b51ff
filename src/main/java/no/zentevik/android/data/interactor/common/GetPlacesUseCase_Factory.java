/*
 * Creates GetPlacesUseCase instances for Dagger. Each get() pulls the chosen-server use case, API
 * manager and database manager from their providers, passes them to the constructor in that order,
 * then runs the members injector on the new object before returning it. create() is a static
 * shortcut to the constructor.
 */
package no.zentevik.android.data.interactor.common;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;

public final class GetPlacesUseCase_Factory implements Factory<GetPlacesUseCase> {
  /**
   * Applies any field or method injection to an instance after it is constructed.
   */
  private final MembersInjector<GetPlacesUseCase> getPlacesUseCaseMembersInjector;

  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public GetPlacesUseCase_Factory(
      MembersInjector<GetPlacesUseCase> getPlacesUseCaseMembersInjector,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.getPlacesUseCaseMembersInjector = getPlacesUseCaseMembersInjector;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public GetPlacesUseCase get() {
    // A new GetPlacesUseCase is made on every call; whether its dependencies are shared depends on
    // how their providers are bound.
    return MembersInjectors.injectMembers(
        getPlacesUseCaseMembersInjector,
        new GetPlacesUseCase(
            getChosenServerUseCaseProvider.get(),
            apiManagerProvider.get(),
            databaseManagerProvider.get()));
  }

  /**
   * Takes the same four arguments as the constructor, in the same order.
   */
  public static Factory<GetPlacesUseCase> create(
      MembersInjector<GetPlacesUseCase> getPlacesUseCaseMembersInjector,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new GetPlacesUseCase_Factory(
        getPlacesUseCaseMembersInjector,
        getChosenServerUseCaseProvider,
        apiManagerProvider,
        databaseManagerProvider);
  }
}
