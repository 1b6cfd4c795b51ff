package no.zentevik.android.ui.lists;

import a.a_2;

/**
 * Fills FiltersContainer.tasksFiltersView from the provider, with a fresh get() on each injection.
 */
public final class FiltersContainer_MembersInjector implements a_2<FiltersContainer> {
  private final javax.a.a_2<TaskFiltersView> tasksFiltersViewProvider;

  public FiltersContainer_MembersInjector(javax.a.a_2<TaskFiltersView> tasksFiltersViewProvider) {
    
    this.tasksFiltersViewProvider = tasksFiltersViewProvider;
  }

  public static a_2<FiltersContainer> create(javax.a.a_2<TaskFiltersView> tasksFiltersViewProvider) {
    return new FiltersContainer_MembersInjector(tasksFiltersViewProvider);
  }

  @Override
  public void injectMembers(FiltersContainer instance) {
    // A null target is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tasksFiltersView = tasksFiltersViewProvider.get();
  }

  public static void injectTasksFiltersView(FiltersContainer instance,
      javax.a.a_2<TaskFiltersView> tasksFiltersViewProvider) {
    instance.tasksFiltersView = tasksFiltersViewProvider.get();
  }
}
