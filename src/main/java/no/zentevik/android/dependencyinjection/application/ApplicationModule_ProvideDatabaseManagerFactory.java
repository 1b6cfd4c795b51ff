/*
 * Supplies DatabaseManager by resolving DatabaseUtil on every get() and passing it to
 * provideDatabaseManager, which pairs it with the module's stored Application.
 */
package no.zentevik.android.dependencyinjection.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.database.DatabaseUtil;

public final class ApplicationModule_ProvideDatabaseManagerFactory
    implements Factory<DatabaseManager> {
  private final ApplicationModule module;

  private final Provider<DatabaseUtil> databaseUtilProvider;

  public ApplicationModule_ProvideDatabaseManagerFactory(
      ApplicationModule module,
      Provider<DatabaseUtil> databaseUtilProvider) {
    this.module = module;
    this.databaseUtilProvider = databaseUtilProvider;
  }

  /**
   * No instance is kept, so two get() calls produce two managers from the module. A null from the
   * module throws a NullPointerException with the message below.
   */
  @Override
  public DatabaseManager get() {
    return Preconditions.checkNotNull(
        module.provideDatabaseManager(databaseUtilProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseManager> create(
      ApplicationModule module,
      Provider<DatabaseUtil> databaseUtilProvider) {
    return new ApplicationModule_ProvideDatabaseManagerFactory(module, databaseUtilProvider);
  }
}
