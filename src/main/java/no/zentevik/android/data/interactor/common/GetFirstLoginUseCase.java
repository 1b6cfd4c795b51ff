/*
 * Returns the first-login observable straight from SharedPreferencesManager, with no scheduler
 * change or mapping of its values.
 */
package no.zentevik.android.data.interactor.common;

import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.preferences.SharedPreferencesManager;

import rx.Observable;

public class GetFirstLoginUseCase extends UseCase {


    SharedPreferencesManager mSharedPreferencesManager;

    public GetFirstLoginUseCase(SharedPreferencesManager sharedPreferencesManager) {
        mSharedPreferencesManager = sharedPreferencesManager;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The raw Observable type carries whatever the preferences manager emits.
        return mSharedPreferencesManager.getFirstLogin();
    }
}
