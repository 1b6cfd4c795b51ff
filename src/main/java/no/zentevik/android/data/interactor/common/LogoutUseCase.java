/*
 * Logs the user out by wiping local state and then notifying the server. logout concatenates the
 * steps so each starts only after the previous one completes. It clears the user name, stored user
 * id and password, resets both timestamps to 0, deletes all database content, clears the
 * attachment folder and then calls the logout endpoint. An error in any step stops the steps after
 * it.
 */
package no.zentevik.android.data.interactor.common;

import android.app.Activity;
import android.content.Context;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.preferences.SharedPreferencesManager;
import no.zentevik.android.utils.ObservableUtils;
import no.zentevik.android.utils.attachment.AttachmentUtil;

import rx.Observable;
import rx.functions.Func0;

public class LogoutUseCase extends UseCase {

	Context                  mContext;

	AttachmentUtil           mAttachmentUtil;

	ApiManager               mApiManager;
	DatabaseManager          mDatabaseManager;
	SharedPreferencesManager mSharedPreferencesManager;

	public LogoutUseCase(Activity activity, AttachmentUtil attachmentUtil,
						 ApiManager apiManager, DatabaseManager databaseManager,
						 SharedPreferencesManager sharedPreferencesManager) {
		// Keeps the application context rather than the Activity, so this use case does not hold
		// the Activity alive.
		mContext = activity.getApplicationContext();
		mAttachmentUtil = attachmentUtil;

		mApiManager = apiManager;
		mDatabaseManager = databaseManager;
		mSharedPreferencesManager = sharedPreferencesManager;
	}

	@Override protected Observable buildUseCaseObservable() {
		return logout()
                .compose(ObservableUtils.applySchedulers());
	}

	private Observable logout() {
		return mSharedPreferencesManager.saveUserName("")
                .concatWith(mSharedPreferencesManager.clearLoggedInUserId())
				.concatWith(mSharedPreferencesManager.savePassword(""))
				.concatWith(mSharedPreferencesManager.saveLastLoggedDate(0L))
				.concatWith(mSharedPreferencesManager.saveLastLoadDataDate(0L))
				.concatWith(mDatabaseManager.deleteAll())
				.concatWith(Observable.defer(new Func0<Observable<Object>>() {
					// Deferred so the folder is cleared only when subscription reaches this step,
					// after the database delete, rather than when the chain is built.
					@Override public Observable<Object> call() {
						return Observable.<Object>just(mAttachmentUtil.clearAttachmentFolder(mContext));
					}
				}))
				.concatWith(mApiManager.getLogout());

	}

}
