/*
 * Reads the consequences linked to one deviation from the local database, with
 * ObservableUtils.applySchedulers applied. Callers go through build(Long), which stores the id
 * that buildUseCaseObservable later reads, so the id must be set before the observable is built.
 */
package no.zentevik.android.data.interactor.deviation;

import java.util.List;

import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.model.database.Consequence;
import no.zentevik.android.utils.ObservableUtils;

import rx.Observable;

public class GetDeviationConsequencesUseCase extends UseCase {

    DatabaseManager mDatabaseManager;

    /**
     * Null until build(Long) sets it, and replaced by each later build call.
     */
    Long mDeviationId;

    public GetDeviationConsequencesUseCase( DatabaseManager databaseManager) {
        mDatabaseManager = databaseManager;
    }

    public Observable<List<Consequence>> build(Long id) {
        mDeviationId = id;
        return build();
    }

    @Override
    protected Observable<List<Consequence>> buildUseCaseObservable() {
        return getDeviationConsequencesFromDatabase(mDeviationId)
                .compose(ObservableUtils.applySchedulers());
    }

    private Observable<List<Consequence>> getDeviationConsequencesFromDatabase(Long deviationId) {
        return mDatabaseManager.selectDeviationConsequences(deviationId);
    }
}
