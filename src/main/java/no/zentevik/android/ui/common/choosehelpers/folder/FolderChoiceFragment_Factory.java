/*
 * Supplies FolderChoiceFragment instances. Each get call builds a new fragment with the
 * no-argument constructor and fills its injected fields through the members injector before
 * returning it.
 */
package no.zentevik.android.ui.common.choosehelpers.folder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FolderChoiceFragment_Factory implements Factory<FolderChoiceFragment> {
  private final MembersInjector<FolderChoiceFragment> folderChoiceFragmentMembersInjector;

  public FolderChoiceFragment_Factory(
      MembersInjector<FolderChoiceFragment> folderChoiceFragmentMembersInjector) {
    this.folderChoiceFragmentMembersInjector = folderChoiceFragmentMembersInjector;
  }

  @Override
  public FolderChoiceFragment get() {
    return MembersInjectors.injectMembers(folderChoiceFragmentMembersInjector, new FolderChoiceFragment());
  }

  public static Factory<FolderChoiceFragment> create(
      MembersInjector<FolderChoiceFragment> folderChoiceFragmentMembersInjector) {
    return new FolderChoiceFragment_Factory(folderChoiceFragmentMembersInjector);
  }
}
