/*
 * Builds ListMultiChooseFragment instances for Dagger. Each get call creates a new fragment with
 * the no-argument constructor and passes it through the members injector, so the utils fields are
 * filled before it is returned. create is a static shortcut for the constructor.
 */
package no.zentevik.android.ui.common.choosehelpers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ListMultiChooseFragment_Factory implements Factory<ListMultiChooseFragment> {
  private final MembersInjector<ListMultiChooseFragment> listMultiChooseFragmentMembersInjector;

  public ListMultiChooseFragment_Factory(
      MembersInjector<ListMultiChooseFragment> listMultiChooseFragmentMembersInjector) {
    this.listMultiChooseFragmentMembersInjector = listMultiChooseFragmentMembersInjector;
  }

  @Override
  public ListMultiChooseFragment get() {
    // Injection runs here, before the caller can use the fragment or its lifecycle starts; no
    // instance is cached between calls.
    return MembersInjectors.injectMembers(
        listMultiChooseFragmentMembersInjector, new ListMultiChooseFragment());
  }

  public static Factory<ListMultiChooseFragment> create(
      MembersInjector<ListMultiChooseFragment> listMultiChooseFragmentMembersInjector) {
    return new ListMultiChooseFragment_Factory(listMultiChooseFragmentMembersInjector);
  }
}
