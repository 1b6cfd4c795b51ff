/*
 * Logs a user in against the chosen server and then runs the startup data load. One of the two
 * build overloads stores the credentials in fields before the base build is called, so
 * buildUseCaseObservable reads whatever was set last. The login stream combines the stored API key
 * with the first site id of the chosen server and posts the login. It stores the returned user in
 * the database and its id in preferences, then saves the user name, password and login time.
 * LoadStartupDataUseCase runs only after all of that completes.
 */
package no.zentevik.android.data.interactor.common;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.preferences.SharedPreferencesManager;
import no.zentevik.android.model.Server;
import no.zentevik.android.model.api.ApiUser;
import no.zentevik.android.model.database.User;
import no.zentevik.android.utils.ObservableUtils;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class LoginUseCase extends UseCase {

	String                         mLogin;
	String                         mPassword;

	GetChosenServerUseCase         mGetChosenServerUseCase;
	LoadStartupDataUseCase         mLoadStartupDataUseCase;

	ApiManager              mApiManager;
	DatabaseManager         mDatabaseManager;
	SharedPreferencesManager        mSharedPreferencesManager;

	public LoginUseCase(GetChosenServerUseCase getChosenServerUseCase, LoadStartupDataUseCase loadStartupDataUseCase,
	                    ApiManager apiManager, DatabaseManager databaseManager, SharedPreferencesManager sharedPreferencesManager) {
		mGetChosenServerUseCase = getChosenServerUseCase;
		mLoadStartupDataUseCase = loadStartupDataUseCase;

		mApiManager = apiManager;
		mDatabaseManager = databaseManager;
		mSharedPreferencesManager = sharedPreferencesManager;
	}

	public Observable build(String login, String password) {
		mLogin = login;
		mPassword = password;

		return build();
	}

	/**
	 * Logs in again with the user name and password saved by an earlier successful login.
	 */
	public Observable buildWithCredintialFromSharedPreferences() {
		mLogin = mSharedPreferencesManager.getUsernameAsString();
		mPassword = mSharedPreferencesManager.getPasswordAsString();

		return build();
	}

	@Override
	protected Observable buildUseCaseObservable() {
		return login(mLogin, mPassword)
				.concatWith(loadStaticData());
	}

	/**
	 * Order matters: the user is saved to the database before its id goes to preferences, and the
	 * credential and date saves are concatenated so they run only after the user id is stored.
	 * System.currentTimeMillis() for the login date is evaluated when this method builds the
	 * chain, not when the save runs.
	 */
	private Observable login(final String login, final String password) {
		// zip waits for one API key and one site id and pairs them; the result is the login call's
		// Observable, which the next flatMap subscribes to.
		return Observable.zip(getApiKey(), getSiteIId(),
				new Func2<String, Long, Observable<ApiUser>>() {
					@Override
					public Observable<ApiUser> call(String apiKey, Long siteIId) {
						return mApiManager.postLogin(siteIId, login, password, apiKey);
					}
				}
		)
				.flatMap(new Func1<Observable<ApiUser>, Observable<ApiUser>>() {
					@Override
					public Observable<ApiUser> call(Observable<ApiUser> observable) {
						return observable.cache();
					}
				})
				.flatMap(saveUser())
				.flatMap(saveUserId())
				.concatWith(mSharedPreferencesManager.saveUserName(login))
				.concatWith(mSharedPreferencesManager.savePassword(password))
				.concatWith(mSharedPreferencesManager.saveLastLoggedDate(System.currentTimeMillis()))
                .compose(ObservableUtils.applySchedulers());
	}

	private Observable loadStaticData() {
		return mLoadStartupDataUseCase.build().compose(ObservableUtils.applySchedulers());

	}

	private Observable<String> getApiKey() {
		return mSharedPreferencesManager.getApiKey();
	}

	private Observable<Long> getSiteIId() {
		return mGetChosenServerUseCase.build()
				.map(new Func1<Server, Long>() {
					@Override
					public Long call(Server server) {
						// Uses only the first site of the server. An empty site list throws inside
						// map, and the exception reaches subscribers as an error, so the login
						// call never runs.
						return server.siteList.get(0).getIid();
					}
				});
	}

	private Func1<ApiUser, Observable<User>> saveUser() {
		return new Func1<ApiUser, Observable<User>>() {
			@Override
			public Observable<User> call(ApiUser apiUser) {
				// Converts the API user to the database model before inserting it; the inserted
				// User supplies the id saved in the next step.
				return mDatabaseManager.insertUser(apiUser.transform());
			}
		};

	}

	private Func1<User, Observable<Long>> saveUserId() {
		return new Func1<User, Observable<Long>>() {
			@Override
			public Observable<Long> call(User user) {
				return mSharedPreferencesManager.saveLoggedInUserId(user.getId());
			}
		};
	}

}
