/*
 * Dagger factory that makes a new SharedPreferencesManager on each get() from the context provider
 * and the preferences-util provider. Unlike the use-case factories it has no members injector, so
 * the constructor is the only injection step.
 */
package no.zentevik.android.data.preferences;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class SharedPreferencesManager_Factory implements Factory<SharedPreferencesManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public SharedPreferencesManager_Factory(
      Provider<Context> contextProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public SharedPreferencesManager get() {
    // Both providers are queried on every call, in the constructor's parameter order.
    return new SharedPreferencesManager(contextProvider.get(), sharedPreferencesUtilProvider.get());
  }

  public static Factory<SharedPreferencesManager> create(
      Provider<Context> contextProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new SharedPreferencesManager_Factory(contextProvider, sharedPreferencesUtilProvider);
  }
}
