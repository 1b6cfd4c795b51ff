package no.zentevik.android.ui.common.choosehelpers.folder;

import java.util.List;

import no.zentevik.android.model.ui.UiFolderStructureModel;
import no.zentevik.android.ui.base.MvcView;

/**
 * Callbacks from the controller to the fragment. goingBack is true when a level is loaded while
 * moving back up the path.
 */
public interface FolderChoiceFragmentView extends MvcView {

	/* Fragment View referencing */
	void onChildFoldersLoaded(List<UiFolderStructureModel> folderStructureModels, boolean goingBack);
	void onPathLoaded(List<UiFolderStructureModel> folderStructureModels);
	void onPathLoadingError();

	void onBackPressed();

	void chooseFolder(UiFolderStructureModel folderStructureModel);

	void showInfoFolderNotChosable();
}
