/*
 * Injection factory for AnimUtils whose single enum constant serves as the factory, building a new
 * instance on each get().
 */
package no.zentevik.android.ui.utils;

import dagger.internal.Factory;

public enum AnimUtils_Factory implements Factory<AnimUtils> {
  INSTANCE;

  @Override
  public AnimUtils get() {  
    return new AnimUtils();  
  }

  public static Factory<AnimUtils> create() {
    return INSTANCE;
  }
}
