/*
 * Callback that receives the folder model the user chose.
 */
package no.zentevik.android.ui.common.choosehelpers.folder;

import no.zentevik.android.model.ui.UiFolderStructureModel;

public interface FolderChoiceListener {

    void onFolderChosen(UiFolderStructureModel folder);
}
