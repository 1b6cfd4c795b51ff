/*
 * Supplies FolderChoiceInnerFragment instances to Dagger: each get() call builds a new fragment
 * with its no-argument constructor and then runs the stored members injector on it, so injected
 * fields are set before the fragment is returned. create() is the static entry point that wraps a
 * given injector in a new factory.
 */
package no.zentevik.android.ui.common.choosehelpers.folder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FolderChoiceInnerFragment_Factory implements Factory<FolderChoiceInnerFragment> {
    private final MembersInjector<FolderChoiceInnerFragment> folderChoiceInnerFragmentMembersInjector;

    public FolderChoiceInnerFragment_Factory(MembersInjector<FolderChoiceInnerFragment> folderChoiceInnerFragmentMembersInjector) {

        this.folderChoiceInnerFragmentMembersInjector = folderChoiceInnerFragmentMembersInjector;
    }

    @Override
    public FolderChoiceInnerFragment get() {
        return MembersInjectors.injectMembers(folderChoiceInnerFragmentMembersInjector, new FolderChoiceInnerFragment());
    }

    public static Factory<FolderChoiceInnerFragment> create(
            MembersInjector<FolderChoiceInnerFragment> folderChoiceInnerFragmentMembersInjector) {
        return new FolderChoiceInnerFragment_Factory(folderChoiceInnerFragmentMembersInjector);
    }
}
