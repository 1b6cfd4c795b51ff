/*
 * Emits the User record of the logged-in user. The stored user id from SharedPreferencesManager is
 * passed to DatabaseManager.selectUser, and the chain then takes the schedulers from
 * ObservableUtils.
 */
package no.zentevik.android.data.interactor.common;

import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.preferences.SharedPreferencesManager;
import no.zentevik.android.model.database.User;
import no.zentevik.android.utils.ObservableUtils;

import rx.Observable;
import rx.functions.Func1;

public class GetCurrentUserUseCase extends UseCase {

    DatabaseManager mDatabaseManager;

    SharedPreferencesManager mSharedPreferencesManager;


    public GetCurrentUserUseCase(DatabaseManager databaseManager, SharedPreferencesManager sharedPreferencesManager) {
        mDatabaseManager = databaseManager;
        mSharedPreferencesManager = sharedPreferencesManager;
    }

    @Override
    protected Observable<User> buildUseCaseObservable() {
        // flatMap runs one user lookup for each id the preferences observable emits, so no emitted
        // id means no user; an error from either source ends the stream with that error.
        return mSharedPreferencesManager.getLoggedInUserId()
                .flatMap(new Func1<Long, Observable<User>>() {
                    @Override
                    public Observable<User> call(Long userId) {
                        return mDatabaseManager.selectUser(userId);
                    }
                })
                .compose(ObservableUtils.<User>applySchedulers());
    }
}
