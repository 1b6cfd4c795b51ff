/*
 * Saves an API key to shared preferences: build(String) stores the key in a field, and
 * buildUseCaseObservable writes that field.
 */
package no.zentevik.android.data.interactor.common;

import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.preferences.SharedPreferencesManager;

import rx.Observable;

public class SaveApiKeyUseCase extends UseCase {

    private String mApiKey;

    SharedPreferencesManager        mSharedPreferencesManager;

    public SaveApiKeyUseCase(SharedPreferencesManager sharedPreferencesManager) {
        mSharedPreferencesManager = sharedPreferencesManager;
    }

    public Observable build(String apiKey) {
        // Must be set before super.build() so the observable saves this key.
        this.mApiKey = apiKey;
        return super.build();
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mSharedPreferencesManager.saveApiKey(mApiKey);
    }

}
