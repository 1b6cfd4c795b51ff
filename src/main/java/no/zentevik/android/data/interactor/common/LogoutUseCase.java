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

public class LogoutUseCase extends UseCase {

	Context                  mContext;

	AttachmentUtil           mAttachmentUtil;

	ApiManager               mApiManager;
	DatabaseManager          mDatabaseManager;
	SharedPreferencesManager mSharedPreferencesManager;

	public LogoutUseCase(Activity activity, AttachmentUtil attachmentUtil,
						 ApiManager apiManager, DatabaseManager databaseManager,
						 SharedPreferencesManager sharedPreferencesManager) {
		mContext = activity.getApplicationContext();
		mAttachmentUtil = attachmentUtil;

		mApiManager = apiManager;
		mDatabaseManager = databaseManager;
		mSharedPreferencesManager = sharedPreferencesManager;
	}

	@Override protected Observable buildUseCaseObservable() {
		return logout()
                .a(ObservableUtils.applySchedulers());
	}

	private Observable logout() {
		return mSharedPreferencesManager.saveUserName("")
                .d(mSharedPreferencesManager.clearLoggedInUserId())
				.d(mSharedPreferencesManager.savePassword(""))
				.d(mSharedPreferencesManager.saveLastLoggedDate(0L))
				.d(mSharedPreferencesManager.saveLastLoadDataDate(0L))
				.d(mDatabaseManager.deleteAll())
				.d(Observable.a(mAttachmentUtil.clearAttachmentFolder(mContext)))
				.d(mApiManager.getLogout());

	}

}
