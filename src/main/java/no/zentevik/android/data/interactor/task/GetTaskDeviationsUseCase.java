/*
 * Reads the deviations linked to one task from the local database. build(taskId) stores the id,
 * and buildUseCaseObservable passes it to selectTaskDeviations and applies the shared scheduler
 * transformer; no server call is made.
 */
package no.zentevik.android.data.interactor.task;

import java.util.List;

import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.model.database.Deviation;
import no.zentevik.android.utils.ObservableUtils;

import rx.Observable;

public class GetTaskDeviationsUseCase extends UseCase{

    Long mTaskId;

    DatabaseManager mDatabaseManager;

    public GetTaskDeviationsUseCase(DatabaseManager databaseManager) {
        mDatabaseManager = databaseManager;
    }

    /**
     * Stores the id before delegating, because buildUseCaseObservable reads it from this field.
     */
    public Observable<List<Deviation>> build(Long taskId) {
        mTaskId = taskId;
        return build();
    }

    @Override
    protected Observable<List<Deviation>> buildUseCaseObservable() {
        return getTaskDeviationsFromDatabase(mTaskId)
                .compose(ObservableUtils.applySchedulers());
    }

    /**
     * The database manager does the lookup; only the id is passed through here.
     */
    private Observable<List<Deviation>> getTaskDeviationsFromDatabase(Long taskId) {
        return mDatabaseManager
                .selectTaskDeviations(taskId);
    }


}
