/*
 * Exposes the stored API key as an observable by delegating straight to the shared preferences
 * manager, with no caching or scheduler change here.
 */
package no.zentevik.android.data.interactor.common;

import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.preferences.SharedPreferencesManager;

import rx.Observable;

public class GetApiKeyUseCase extends UseCase {

    SharedPreferencesManager mSharedPreferencesManager;

    public GetApiKeyUseCase(SharedPreferencesManager sharedPreferencesManager) {
        mSharedPreferencesManager = sharedPreferencesManager;
    }


    @Override
    protected Observable buildUseCaseObservable() {
        return mSharedPreferencesManager.getApiKey();
    }
}
