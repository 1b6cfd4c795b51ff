/*
 * A single enum constant acts as the factory, and each get() builds a new DatabaseUtil.
 */
package no.zentevik.android.data.database;

import dagger.internal.Factory;

public enum DatabaseUtil_Factory implements Factory<DatabaseUtil> {
  INSTANCE;

  @Override
  public DatabaseUtil get() {  
    return new DatabaseUtil();
  }

  public static Factory<DatabaseUtil> create() {
    return INSTANCE;
  }
}
