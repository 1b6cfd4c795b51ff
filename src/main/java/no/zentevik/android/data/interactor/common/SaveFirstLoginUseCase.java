/*
 * Sets the first-login flag in shared preferences to true. It takes no input, so the inherited
 * build() can be called directly.
 */
package no.zentevik.android.data.interactor.common;

import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.preferences.SharedPreferencesManager;

import rx.Observable;

public class SaveFirstLoginUseCase extends UseCase {

    SharedPreferencesManager mSharedPreferencesManager;

    public SaveFirstLoginUseCase(final SharedPreferencesManager sharedPreferencesManager) {
        this.mSharedPreferencesManager = sharedPreferencesManager;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mSharedPreferencesManager.saveFirstLogin(true);
    }
}
