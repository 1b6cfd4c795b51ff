/*
 * Injection factory for DialogUtil whose single enum constant returns a new, independent
 * DialogUtil from each get() call.
 */
package no.zentevik.android.ui.utils;

import dagger.internal.Factory;

public enum DialogUtil_Factory implements Factory<DialogUtil> {
  INSTANCE;

  @Override
  public DialogUtil get() {  
    return new DialogUtil();  
  }

  public static Factory<DialogUtil> create() {
    return INSTANCE;
  }
}
