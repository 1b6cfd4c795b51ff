/*
 * Provides GetDeviationConsequencesUseCase. get() constructs a new use case from the
 * DatabaseManager provider and then applies the members injector to it. The static create wraps
 * the same two dependencies in a new factory.
 */
package no.zentevik.android.data.interactor.deviation;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.database.DatabaseManager;

public final class GetDeviationConsequencesUseCase_Factory
    implements Factory<GetDeviationConsequencesUseCase> {
  private final MembersInjector<GetDeviationConsequencesUseCase>
      getDeviationConsequencesUseCaseMembersInjector;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public GetDeviationConsequencesUseCase_Factory(
      MembersInjector<GetDeviationConsequencesUseCase>
          getDeviationConsequencesUseCaseMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.getDeviationConsequencesUseCaseMembersInjector =
        getDeviationConsequencesUseCaseMembersInjector;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public GetDeviationConsequencesUseCase get() {
    // The DatabaseManager is requested from its provider on each call, so whether it is shared
    // depends on how that provider is bound. Members are injected only after the constructor has
    // run.
    return MembersInjectors.injectMembers(
        getDeviationConsequencesUseCaseMembersInjector,
        new GetDeviationConsequencesUseCase(databaseManagerProvider.get()));
  }

  public static Factory<GetDeviationConsequencesUseCase> create(
      MembersInjector<GetDeviationConsequencesUseCase>
          getDeviationConsequencesUseCaseMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new GetDeviationConsequencesUseCase_Factory(
        getDeviationConsequencesUseCaseMembersInjector, databaseManagerProvider);
  }
}
