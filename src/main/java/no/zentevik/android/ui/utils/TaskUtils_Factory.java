/*
 * Creates TaskUtils objects on demand from a provider of the parsing utils. Each get call takes a
 * value from the provider and passes it to a new TaskUtils, which builds its view-id table.
 */
package no.zentevik.android.ui.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskUtils_Factory implements Factory<TaskUtils> {
  private final Provider<ZentevikApiObjectsParsingUtils> utilsProvider;

  public TaskUtils_Factory(Provider<ZentevikApiObjectsParsingUtils> utilsProvider) {
    this.utilsProvider = utilsProvider;
  }

  @Override
  public TaskUtils get() {
    return new TaskUtils(utilsProvider.get());
  }

  public static Factory<TaskUtils> create(
      Provider<ZentevikApiObjectsParsingUtils> utilsProvider) {
    return new TaskUtils_Factory(utilsProvider);
  }
}
