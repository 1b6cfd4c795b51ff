/*
 * Factory whose get() calls provideDatabaseUtil and rejects a null result with a
 * NullPointerException. It holds only the module, so every call yields the new DatabaseUtil the
 * module builds.
 */
package no.zentevik.android.dependencyinjection.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.zentevik.android.data.database.DatabaseUtil;

public final class ApplicationModule_ProvideDatabaseUtilFactory
    implements Factory<DatabaseUtil> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDatabaseUtilFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DatabaseUtil get() {
    return Preconditions.checkNotNull(
        module.provideDatabaseUtil(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseUtil> create(ApplicationModule module) {
    return new ApplicationModule_ProvideDatabaseUtilFactory(module);
  }
}
