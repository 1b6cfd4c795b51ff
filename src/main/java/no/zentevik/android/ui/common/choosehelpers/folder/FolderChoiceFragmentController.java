/*
 * Keeps the path of chosen folders as a stack in an ArrayDeque whose last element is the folder
 * being shown, and loads levels through GetFolderStructureUiUseCase. Taps, back steps and the
 * choose action edit that stack and start a load. Each result reaches UiFolderSubscriber.onNext,
 * which has the view show the children and then sends it a copy of the stack as the path.
 * goingBack is set before a load that moves up and picks the reverse animation for the next result
 * only.
 */
package no.zentevik.android.ui.common.choosehelpers.folder;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import no.zentevik.android.data.interactor.common.GetFolderStructureUiUseCase;
import no.zentevik.android.data.interactor.common.GetFolderStructureUseCase;
import no.zentevik.android.model.ui.UiFolderStructureModel;
import no.zentevik.android.ui.base.BaseController;
import no.zentevik.android.utils.DefaultSubscriber;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class FolderChoiceFragmentController extends BaseController<FolderChoiceFragmentView> {

	GetFolderStructureUseCase mGetFolderStructureUseCase;
	GetFolderStructureUiUseCase mGetFolderStructureUiUseCase;

	CompositeSubscription mSubscriptionList;

	Deque<UiFolderStructureModel> mChosenFolderList;
	/**
	 * Reset by the next onNext; it stays set if that load fails.
	 */
	boolean goingBack = false;


	public FolderChoiceFragmentController(GetFolderStructureUseCase getFolderStructure, GetFolderStructureUiUseCase getFolderStructureUi){
		super();
		mGetFolderStructureUseCase = getFolderStructure;
		mGetFolderStructureUiUseCase = getFolderStructureUi;
		mSubscriptionList = new CompositeSubscription();
		mChosenFolderList = new ArrayDeque<>();
	}


	/* Utility methods */
	public void getFolderStructure(boolean hierarchyRequired) {
		if (hierarchyRequired) {
			// An empty stack makes the next onNext treat its result as the top level.
			mChosenFolderList.clear();
		}
		UiFolderSubscriber uiFolderSubscriber = new UiFolderSubscriber();
		Observable<List<UiFolderStructureModel>> uiFolderStructureObservable = mGetFolderStructureUiUseCase.build(true);

		// The composite holds every running load; each subscriber removes itself on completion.
		mSubscriptionList.add(uiFolderSubscriber);
		uiFolderStructureObservable.subscribe(uiFolderSubscriber);
	}

	public void getFolderStructure(Long folderId) {
		UiFolderSubscriber uiFolderSubscriber = new UiFolderSubscriber();
		Observable<List<UiFolderStructureModel>> uiFolderStructureObservable = mGetFolderStructureUiUseCase.build(false, folderId);

		mSubscriptionList.add(uiFolderSubscriber);
		uiFolderStructureObservable.subscribe(uiFolderSubscriber);
	}

	public void chooseFolder(UiFolderStructureModel folderStructureModel) {
		// With path [root, A, B], tapping B chooses it, and tapping A trims the path to [root, A]
		// and reloads A's children as a backward move.
		if (mChosenFolderList.contains(folderStructureModel)){
			if (isFirstOnStack(mChosenFolderList, folderStructureModel)) {
				informViewOfChoosingFolder(folderStructureModel);
			} else {
				/* cut the list at the element we are going back to */
				popStackUntil(mChosenFolderList, folderStructureModel);
				goingBack = true;
				getFolderStructure(folderStructureModel.getId());
			}
		} else {
			// offer puts the tapped folder at the tail as the current one; a folder without
			// children is chosen at once, with no load.
			mChosenFolderList.offer(folderStructureModel);
			if (!folderStructureModel.hasChilds()){
				informViewOfChoosingFolder(folderStructureModel);
			} else {
				getFolderStructure(folderStructureModel.getId());
			}
		}
	}

	public boolean choosePreviousFolder() {
		// Changes the stack: [root, A, B] loses B and A is returned and loaded. With fewer than
		// two folders it returns null and leaves the stack alone.
		UiFolderStructureModel folder = getSecondFromStack(mChosenFolderList);
		if (folder == null) {
			return false;
		}
		goingBack = true;
		getFolderStructure(folder.getId());
		return true;
	}

	public void chooseCurrentFolder() {
		UiFolderStructureModel currentFolder = getFirstFromStack(mChosenFolderList);
		if (currentFolder == null) {
			return;
		}
		informViewOfChoosingFolder(currentFolder);
	}



	/* Helper methods */
	private boolean isFirstOnStack(Deque<UiFolderStructureModel> folderList, final UiFolderStructureModel folder) {
		return (folderList.peekLast() == folder);
	}
	private void popStackUntil(Deque<UiFolderStructureModel> folderList, final UiFolderStructureModel folder) {
		// Drops folders from the tail until the given one, compared by reference, is last.
		while (folderList.peekLast() != folder) {
			folderList.removeLast();
		}
	}
	private UiFolderStructureModel getFirstFromStack(Deque<UiFolderStructureModel> folderList){
		return folderList.peekLast();
	}
	private UiFolderStructureModel getSecondFromStack(Deque<UiFolderStructureModel> folderList){
		if (folderList.size() < 2) {
			return null;
		}
		folderList.removeLast();
		return folderList.peekLast();
	}

	private void informViewOfChoosingFolder(UiFolderStructureModel uiFolderStructureModel) {
		// A folder that is not clickable only shows a dialog and keeps the path, so browsing can
		// go on.
		if (!uiFolderStructureModel.isClickable()){
			getView().showInfoFolderNotChosable();
			return;
		}

		// Emptied before notifying, so the next walk starts fresh.
		mChosenFolderList.clear();
		getView().chooseFolder(uiFolderStructureModel);
	}



	/* Observables */
	private class UiFolderSubscriber extends DefaultSubscriber<List<UiFolderStructureModel>> {
		@Override
		public void onCompleted() {
			super.onCompleted();

			mSubscriptionList.remove(this);
		}

		@Override
		public void onError(Throwable e) {
			super.onError(e);
			e.printStackTrace();

			// Lets the view hide its progress bar; the stack is left as it was.
			FolderChoiceFragmentController.this.getView().onPathLoadingError();
		}

		@Override
		public void onNext(List<UiFolderStructureModel> uiFolderStructureModels) {
			// A top-level result makes its first folder the root of the path and fetches that
			// folder's children, so the top level itself is not listed. An empty result throws
			// IndexOutOfBoundsException here.
			if (mChosenFolderList.isEmpty()) {
				mChosenFolderList.add(uiFolderStructureModels.get(0));
				getFolderStructure(uiFolderStructureModels.get(0).getId());
				return;
			}

			if (goingBack) {
				getView().onChildFoldersLoaded(uiFolderStructureModels, true);
				goingBack = false;
			} else {
				getView().onChildFoldersLoaded(uiFolderStructureModels, false);
			}

			// The view gets a copy, so it cannot change the stack.
			List<UiFolderStructureModel> clonedList = new ArrayList<>();
			clonedList.addAll(mChosenFolderList);
			getView().onPathLoaded(clonedList);
		}
	}
}
