/*
 * Fills a FiltersContainer's tasksFiltersView field from a Provider.
 */
package no.zentevik.android.ui.lists;

import dagger.MembersInjector;

public final class FiltersContainer_MembersInjector implements MembersInjector<FiltersContainer> {
  private final javax.inject.Provider<TaskFiltersView> tasksFiltersViewProvider;

  public FiltersContainer_MembersInjector(javax.inject.Provider<TaskFiltersView> tasksFiltersViewProvider) {
    
    this.tasksFiltersViewProvider = tasksFiltersViewProvider;
  }

  public static MembersInjector<FiltersContainer> create(javax.inject.Provider<TaskFiltersView> tasksFiltersViewProvider) {
    return new FiltersContainer_MembersInjector(tasksFiltersViewProvider);
  }

  /**
   * Rejects a null target, then assigns the result of one provider.get() per call. Whether
   * repeated calls share an instance depends on the provider's scope.
   */
  @Override
  public void injectMembers(FiltersContainer instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tasksFiltersView = tasksFiltersViewProvider.get();
  }

  /**
   * Makes the same assignment as injectMembers, but statically and without the null check, so a
   * null instance throws at the field access.
   */
  public static void injectTasksFiltersView(FiltersContainer instance,
      javax.inject.Provider<TaskFiltersView> tasksFiltersViewProvider) {
    instance.tasksFiltersView = tasksFiltersViewProvider.get();
  }
}
