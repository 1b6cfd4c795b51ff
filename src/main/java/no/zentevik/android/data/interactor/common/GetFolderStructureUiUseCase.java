/*
 * Turns stored folders into sorted UI models for a folder tree, one level at a time. The build
 * overloads set mFirstTime and mParentId before calling the inherited build(), and
 * buildUseCaseObservable reads them: with a parent id it lists that parent's children; otherwise
 * it finds the lowest parent id among all folders and lists that level. Each listed folder becomes
 * a UiFolderStructureModel, is checked for children by a further query, and the level is sorted
 * with SortUtils. All reads go through the one GetFolderStructureUseCase, and each of its build
 * calls rewrites that object's filter fields.
 */
package no.zentevik.android.data.interactor.common;

import java.util.List;

import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.model.database.Folder;
import no.zentevik.android.model.ui.UiFolderStructureModel;
import no.zentevik.android.ui.utils.SortUtils;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class GetFolderStructureUiUseCase extends UseCase {

    GetFolderStructureUseCase mGetFolderStructureUseCase;
    SortUtils mSortUtils;

    boolean mFirstTime = true;
    /**
     * Null means no level was chosen; build(boolean) resets it to null so an id from an earlier
     * call is not reused.
     */
    Long mParentId;

    public GetFolderStructureUiUseCase(GetFolderStructureUseCase getFolderStructureUseCase, SortUtils sortUtils) {
        mGetFolderStructureUseCase = getFolderStructureUseCase;
        mSortUtils = sortUtils;
    }

    public Observable<List<UiFolderStructureModel>> build(boolean firstTime) {
        mFirstTime = firstTime;
        mParentId = null;
        return build();
    }

    public Observable<List<UiFolderStructureModel>> build(boolean firstTime, Long parentId) {
        mFirstTime = firstTime;
        mParentId = parentId;
        return build();
    }

    @Override
    protected Observable<List<UiFolderStructureModel>> buildUseCaseObservable() {
        // Here mFirstTime only selects the top level: it and a missing parent id lead to the same
        // path. Neither starts an API fetch, because every read below calls
        // GetFolderStructureUseCase in database mode.
        if (mFirstTime) {
            return findLowestParentIdAndCreateTopFolderStructure();
        } else {
            if (mParentId != null) {
                return getFoldersFromDatabaseAndParse(mParentId);
            } else {
                return findLowestParentIdAndCreateTopFolderStructure();
            }
        }
    }

    private Observable<List<Folder>> getFoldersFromDatabase() {
        // build(false) sets the inner parent filter to Long.MIN_VALUE, so all folders are returned
        // unless a folder id from an earlier three-argument call is still set there.
        return mGetFolderStructureUseCase.build(false);
    }

    private Observable<List<Folder>> getFoldersFromDatabase(Long parentId) {
        return mGetFolderStructureUseCase.build(parentId);
    }

    private Observable<List<UiFolderStructureModel>> findLowestParentIdAndCreateTopFolderStructure() {
        return getFoldersFromDatabase()
                .flatMap(new Func1<List<Folder>, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(List<Folder> folders) {
                        // Example: parents 5, null and 3 give 3, so the top level is the children
                        // of folder 3. With no parent ids at all the value is null, and a null
                        // parent id makes the inner use case skip its parent filter.
                        return Observable.just(getLowestParentId(folders));
                    }
                })
                .flatMap(new Func1<Long, Observable<List<UiFolderStructureModel>>>() {
                    @Override
                    public Observable<List<UiFolderStructureModel>> call(Long parentId) {
                        return getFoldersFromDatabaseAndParse(parentId);
                    }
                })
                .flatMap(new Func1<List<UiFolderStructureModel>, Observable<UiFolderStructureModel>>() {
                    @Override
                    public Observable<UiFolderStructureModel> call(List<UiFolderStructureModel> models) {
                        return Observable.from(models);
                    }
                })
                .toSortedList(getUiFolderComparator());
    }

    private Observable<List<UiFolderStructureModel>> getFoldersFromDatabaseAndParse(final Long parentId) {

        return getFoldersFromDatabase(parentId)
                .flatMap(new Func1<List<Folder>, Observable<Folder>>() {
                    @Override
                    public Observable<Folder> call(List<Folder> folders) {
                        return Observable.from(folders);
                    }
                })
                .map(new Func1<Folder, UiFolderStructureModel>() {
                    @Override
                    public UiFolderStructureModel call(Folder folder) {
                        return parseModel(folder);
                    }
                })
                .flatMap(new Func1<UiFolderStructureModel, Observable<UiFolderStructureModel>>() {
                    // Each model waits for its own child query, so a level of n folders makes n
                    // extra reads; flatMap may deliver the models in any order, which the sort
                    // that follows settles.
                    @Override
                    public Observable<UiFolderStructureModel> call(UiFolderStructureModel uiFolderStructureModel) {
                        return mergeChildFoldersWithParentFolder(uiFolderStructureModel);
                    }
                })
                .toSortedList(getUiFolderComparator());
    }

    private Observable<UiFolderStructureModel> mergeChildFoldersWithParentFolder(UiFolderStructureModel uiFolderStructureModel) {
        // zip pairs the single model with the first list the child query emits and then completes;
        // if that query emits nothing, the model is left out of the level.
        return Observable.zip(Observable.just(uiFolderStructureModel),
                getFoldersFromDatabase(uiFolderStructureModel.getId()),
                new Func2<UiFolderStructureModel, List<Folder>, UiFolderStructureModel>() {
                    @Override
                    public UiFolderStructureModel call(UiFolderStructureModel uiFolderStructureModel, List<Folder> folders) {
                        // A null or empty child list marks the folder as a leaf; for example, two
                        // children set hasChilds to true.
                        boolean hasChilds = (folders != null && !folders.isEmpty());
                        uiFolderStructureModel.setHasChilds(hasChilds);
                        return uiFolderStructureModel;
                    }
                });
    }


    /**
     * @return lowest parent id among the folders, or null if none has one.
     */
    public Long getLowestParentId(List<Folder> folders) {
        Long lowestParentId = null;
        for (Folder folder : folders) {
            // Null entries and folders without a parent id are skipped. The null check must come
            // first because the comparison below unboxes both Longs.
            if (folder != null && folder.getParentId() != null) {
                if (lowestParentId == null) {
                    lowestParentId = folder.getParentId();
                } else if (folder.getParentId() < lowestParentId) {
                    lowestParentId = folder.getParentId();
                }
            }
        }
        return lowestParentId;
    }

    private UiFolderStructureModel parseModel(Folder folder) {
        UiFolderStructureModel uiFolderStructureModel = new UiFolderStructureModel();
        // A null folder still yields a model with only default field values, so the list keeps an
        // entry for it.
        if (folder == null) {
            return uiFolderStructureModel;
        }
        uiFolderStructureModel.setId(folder.getId());
        uiFolderStructureModel.setLabel(folder.getLabel());
        uiFolderStructureModel.setParentId(folder.getParentId());
        uiFolderStructureModel.setClickable(!folder.getLock());
        return uiFolderStructureModel;
    }

    /**
     * Function for comparing the order/position of two UiFolderStructureModel.
     *
     * @return order comparator for sorting lists with compare(first, second)
     */
    private Func2<UiFolderStructureModel, UiFolderStructureModel, Integer> getUiFolderComparator() {
        return new Func2<UiFolderStructureModel, UiFolderStructureModel, Integer>() {
            @Override
            public Integer call(UiFolderStructureModel first, UiFolderStructureModel second) {
                // toSortedList places first before second for a negative result and after it for a
                // positive one.
                return mSortUtils.sortUiFolders(first, second);
            }
        };
    }
}
