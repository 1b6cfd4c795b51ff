/*
 * Dagger factory that builds a DatabaseManager from a Context provider and a DatabaseUtil
 * provider. Each get() call asks both providers and constructs a new manager, which opens its own
 * session.
 */
package no.zentevik.android.data.database;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class DatabaseManager_Factory implements Factory<DatabaseManager> {
  private final Provider<Context> contextProvider;
  private final Provider<DatabaseUtil> databaseUtilProvider;

  public DatabaseManager_Factory(
      Provider<Context> contextProvider, Provider<DatabaseUtil> databaseUtilProvider) {
    this.contextProvider = contextProvider;
    this.databaseUtilProvider = databaseUtilProvider;
  }

  @Override
  public DatabaseManager get() {
    return new DatabaseManager(contextProvider.get(), databaseUtilProvider.get());
  }

  /**
   * Only wraps the two providers, the same as calling the constructor.
   */
  public static Factory<DatabaseManager> create(
      Provider<Context> contextProvider, Provider<DatabaseUtil> databaseUtilProvider) {
    return new DatabaseManager_Factory(contextProvider, databaseUtilProvider);
  }
}
