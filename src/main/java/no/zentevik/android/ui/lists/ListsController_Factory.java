/*
 * Dagger factory for ListsController. Each get call builds a new controller and runs the members
 * injector on it before returning it, so any injectable fields it inherits are filled. The static
 * create method wraps an injector in a new factory.
 */
package no.zentevik.android.ui.lists;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

public final class ListsController_Factory implements Factory<ListsController> {
  private final MembersInjector<ListsController> listsControllerMembersInjector;

  public ListsController_Factory(MembersInjector<ListsController> listsControllerMembersInjector) {
    this.listsControllerMembersInjector = listsControllerMembersInjector;
  }

  @Override
  public ListsController get() {
    // A new instance is built on every call; this factory keeps nothing between calls.
    return MembersInjectors.injectMembers(
        listsControllerMembersInjector, new ListsController());
  }

  public static Factory<ListsController> create(
      MembersInjector<ListsController> listsControllerMembersInjector) {
    return new ListsController_Factory(listsControllerMembersInjector);
  }
}
