/*
 * Fetches the folder hierarchy from one of two sources. It either loads it from the API for the
 * chosen server's first site and replaces the local Folder table, or reads it from the database
 * filtered by parent id, by a single folder id, or not at all. The three build overloads write
 * mFirstTime, mParentId and mFolderId and then call the inherited build(); buildUseCaseObservable
 * reads those fields to pick the source, so each overload sets them before building.
 */
package no.zentevik.android.data.interactor.common;

import java.util.ArrayList;
import java.util.List;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.model.Server;
import no.zentevik.android.model.api.ApiFolder;
import no.zentevik.android.model.database.Folder;
import no.zentevik.android.utils.ObservableUtils;

import rx.Observable;
import rx.functions.Func1;

public class GetFolderStructureUseCase extends UseCase {

    GetChosenServerUseCase mGetChosenServerUseCase;
    ApiManager mApiManager;
    DatabaseManager mDatabaseManager;

    boolean mFirstTime = true;
    Long mParentId;
    /**
     * Only the three-argument build sets this field; the other overloads leave it as it was, so an
     * earlier value still applies when no parent filter is active.
     */
    Long mFolderId;

    public GetFolderStructureUseCase(GetChosenServerUseCase getChosenServerUseCase, ApiManager apiManager,
                                     DatabaseManager databaseManager) {
        mGetChosenServerUseCase = getChosenServerUseCase;
        mApiManager = apiManager;
        mDatabaseManager = databaseManager;
    }


    public Observable<List<Folder>> build(boolean firstTime) {
        mFirstTime = firstTime;
        // MIN_VALUE disables the parent filter, so the branch falls through to mFolderId or to all
        // folders.
        mParentId = Long.MIN_VALUE;
        return build();
    }

    public Observable build(Long parentId) {
        mFirstTime = false;
        // A null parent id also disables the parent filter, since the check below needs a non-null
        // value.
        mParentId = parentId;
        return build();
    }

    public Observable build(boolean firstTime, Long folderId) {
        mFirstTime = firstTime;
        mParentId = Long.MIN_VALUE;
        mFolderId = folderId;
        return build();
    }

    @Override
    protected Observable<List<Folder>> buildUseCaseObservable() {
        // The API path ignores both filters.
        if (mFirstTime) {
            return getFolderStructureFromApiAndSave();
        } else {
            // Ids below -1 (Long.MIN_VALUE) mean the filter is not set
            if (mParentId != null && mParentId >= -1L) {
                // The parent filter wins over the folder filter: with parent 7 and folder 12 both
                // set, only the children of 7 are read. -1 still passes both checks.
                return getFolderStructureFromDatabase(mParentId);
            } else if (mFolderId != null && mFolderId >= -1L) {
                return getFolderFromDatabase(mFolderId);
            } else {
                return getFolderStructureFromDatabase();
            }
        }
    }

    private Observable<List<Folder>> getFolderStructureFromApiAndSave() {
        return getSiteIId()
                .flatMap(new Func1<Long, Observable<List<ApiFolder>>>() {
                    @Override
                    public Observable<List<ApiFolder>> call(Long siteIId) {
                        return mApiManager.getFolderHierarchy(siteIId);
                    }
                })
                .flatMap(new Func1<List<ApiFolder>, Observable<ApiFolder>>() {
                    @Override
                    public Observable<ApiFolder> call(List<ApiFolder> apiFolders) {
                        return Observable.from(apiFolders);
                    }
                })
                .map(new Func1<ApiFolder, Folder>() {
                    @Override
                    public Folder call(ApiFolder apiFolder) {
                        return apiFolder.transform();
                    }
                })
                .toList()
                .flatMap(new Func1<List<Folder>, Observable<List<Folder>>>() {
                    @Override
                    public Observable<List<Folder>> call(List<Folder> folders) {
                        // concatWith emits the new list only after clearTable completes, so the
                        // old rows are deleted before the insert; a failing clear stops the chain
                        // before any insert.
                        return mDatabaseManager.clearTable(Folder.class)
                                .concatWith(Observable.just(folders));
                    }
                })
                .flatMap(new Func1<List<Folder>, Observable<List<Folder>>>() {
                    @Override
                    public Observable<List<Folder>> call(List<Folder> folders) {
                        // An empty API result still clears the table and passes a zero-length
                        // array on.
                        Folder[] arrayFolders = new Folder[folders.size()];
                        folders.toArray(arrayFolders);
                        return mDatabaseManager.insertFolders(arrayFolders);
                    }
                })
                .compose(ObservableUtils.<List<Folder>>applySchedulers());
    }

    private Observable<List<Folder>> getFolderStructureFromDatabase() {
        return mDatabaseManager.selectFolders()
                .compose(ObservableUtils.<List<Folder>>applySchedulers());
    }

    private Observable<List<Folder>> getFolderStructureFromDatabase(Long parentId) {
        return mDatabaseManager.selectFoldersByParentId(parentId)
                .compose(ObservableUtils.<List<Folder>>applySchedulers());
    }


    private Observable<List<Folder>> getFolderFromDatabase(Long folderId) {
        return mDatabaseManager.selectFoldersById(folderId)
                .flatMap(new Func1<Folder, Observable<List<Folder>>>() {
                    @Override
                    public Observable<List<Folder>> call(Folder folder) {
                        // Wraps the single folder in a one-element list so every branch emits
                        // List<Folder>; each folder the query emits becomes its own list.
                        List<Folder> folders = new ArrayList<>();
                        folders.add(folder);
                        return Observable.just(folders);
                    }
                })
                .compose(ObservableUtils.<List<Folder>>applySchedulers());
    }

    private Observable<Long> getSiteIId() {
        return mGetChosenServerUseCase.build()
                .map(new Func1<Server, Long>() {
                    @Override
                    public Long call(Server server) {
                        // Only the first site is used; an empty siteList makes get(0) throw, and
                        // the chain fails with that error.
                        return server.siteList.get(0).getIid();
                    }
                });
    }
}
