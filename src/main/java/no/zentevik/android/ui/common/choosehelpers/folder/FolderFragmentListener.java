/*
 * Callback for opening the folder fragment and receiving the chosen folder.
 */
package no.zentevik.android.ui.common.choosehelpers.folder;

import no.zentevik.android.model.ui.UiFolderStructureModel;

public interface FolderFragmentListener {

    void openFolderFragment();

    void onFolderChosen(UiFolderStructureModel folder);
}
