/*
 * Creates ListSingleChooseFragment instances for Dagger. get builds a new fragment with the
 * no-argument constructor and runs the members injector on it, so the utils fields are filled
 * before it is returned. create exposes the constructor as a static factory method.
 */
package no.zentevik.android.ui.common.choosehelpers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ListSingleChooseFragment_Factory implements Factory<ListSingleChooseFragment> {
  private final MembersInjector<ListSingleChooseFragment> listSingleChooseFragmentMembersInjector;

  public ListSingleChooseFragment_Factory(
      MembersInjector<ListSingleChooseFragment> listSingleChooseFragmentMembersInjector) {
    this.listSingleChooseFragmentMembersInjector = listSingleChooseFragmentMembersInjector;
  }

  @Override
  public ListSingleChooseFragment get() {
    // A fresh fragment is built and injected on each call; no instance is cached.
    return MembersInjectors.injectMembers(
        listSingleChooseFragmentMembersInjector, new ListSingleChooseFragment());
  }

  public static Factory<ListSingleChooseFragment> create(
      MembersInjector<ListSingleChooseFragment> listSingleChooseFragmentMembersInjector) {
    return new ListSingleChooseFragment_Factory(listSingleChooseFragmentMembersInjector);
  }
}
