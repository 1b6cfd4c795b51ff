/*
 * Enum-singleton Dagger factory whose get() builds a new SharedPreferencesUtil on every call and
 * caches nothing.
 */
package no.zentevik.android.data.preferences;

import dagger.internal.Factory;

public enum SharedPreferencesUtil_Factory implements Factory<SharedPreferencesUtil> {
  INSTANCE;

  @Override
  public SharedPreferencesUtil get() {
    return new SharedPreferencesUtil();
  }

  public static Factory<SharedPreferencesUtil> create() {
    return INSTANCE;
  }
}
