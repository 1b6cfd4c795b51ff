/*
 * Loads the Task rows linked to one deviation from the database, with
 * ObservableUtils.applySchedulers applied. build(Long) stores the deviation id, and
 * buildUseCaseObservable reads it.
 */
package no.zentevik.android.data.interactor.deviation;

import java.util.List;

import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.utils.ObservableUtils;

import rx.Observable;

public class GetDeviationTasksUseCase extends UseCase {

    DatabaseManager mDatabaseManager;
    Long mDeviationId;

    public GetDeviationTasksUseCase( DatabaseManager databaseManager) {
        mDatabaseManager = databaseManager;
    }

    /**
     * The id is kept in a field, so a second build call on the same instance replaces the id used
     * by any later build.
     */
    public Observable<List<Task>> build(Long id) {
        mDeviationId = id;
        return build();
    }

    @Override
    protected Observable<List<Task>> buildUseCaseObservable() {
        return getDeviationTasksFromDatabase(mDeviationId)
                .compose(ObservableUtils.applySchedulers());
    }

    private Observable<List<Task>> getDeviationTasksFromDatabase(Long deviationId) {
        return mDatabaseManager.selectDeviationTasks(deviationId);
    }
}
