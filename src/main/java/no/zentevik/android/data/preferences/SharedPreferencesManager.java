package no.zentevik.android.data.preferences;

import android.content.Context;

import com.orhanobut.logger.Logger;

import java.util.Set;

import no.zentevik.android.dependencyinjection.ApplicationContext;
import no.zentevik.android.utils.exceptions.ShPrefsNotFoundException;

import rx.Observable;

public class SharedPreferencesManager {
    //region Variables
    private static final String USERNAME_KEY = "ZentevikUserName";
    private static final String PASSWORD_KEY = "ZentevikPassword";
    private static final String FIRST_LOGIN = "ZentevikFirstLogin";
    private static final String LAST_LOGGED_DATE = "ZentevikLastLoggedDate";
    private static final String LAST_LOAD_DATA = "ZentevikLastLoadData";
    private static final String CHOSEN_SERVER = "ZentevikServer";
    private static final String LOGGED_IN_USER = "ZentevikLoggedInUser";
    private static final String API_KEY = "ZentevikApiKey";
    private static final String SERVER_COOKIES = "ZentevikServerCookies";
    private static final String IMAGE_PATH = "ZentevikImagePath";

    private Context mContext;
    private SharedPreferencesUtil mSharedPreferencesUtil;
    //endregion

    //region Constructor
    public SharedPreferencesManager(@ApplicationContext Context context, SharedPreferencesUtil sharedPreferencesUtil) {
        mContext = context;
        mSharedPreferencesUtil = sharedPreferencesUtil;
    }
    //endregion

    //region Save Username
    /**
     * Saves user name to shared preferences.
     *
     * @param userName - user name
     * @return empty Observable
     */
    public Observable saveUserName(String userName) {
        return Observable.create(subscriber -> {
            Logger.d("Saving username: %s", userName);
            mSharedPreferencesUtil.savePreference(mContext, USERNAME_KEY, userName);
            subscriber.onCompleted();
        });
    }
    //endregion

    //region Get Username
    /**
     * Returns user name from shared preferences.
     *
     * @return Observable with user name
     */
    public Observable<String> getUserName() {
        return Observable.create(subscriber -> {
            String userName = mSharedPreferencesUtil.loadString(mContext, USERNAME_KEY);

            if (userName.equals("")) {
                Logger.d("Get username from shared preferences. Username is null", new Object[0]);
                subscriber.onError(new ShPrefsNotFoundException());
            } else {
                Logger.d("Get username from shared preferences. Username: %s", userName);
                subscriber.onNext(userName);
            }
            subscriber.onCompleted();
        });
    }
    //endregion

    //region Get username as String
    /**
     * Returns user name from shared preferences. If there is no user name, it returns ""
     */
    public String getUsernameAsString() {
        return mSharedPreferencesUtil.loadString(mContext, USERNAME_KEY);

    }
    //endregion

    //region Get password as String
    /**
     * Returns password from shared preferences. If there is no password, it returns ""
     */
    public String getPasswordAsString() {
        return mSharedPreferencesUtil.loadString(mContext, PASSWORD_KEY);
    }
    //endregion

    //region Save Password
    /**
     * Saves password to shared preferences
     *
     * @param password - password
     * @return empty Observable
     */
    public Observable savePassword(String password) {
        return Observable.create(subscriber -> {
            mSharedPreferencesUtil.savePreference(mContext, PASSWORD_KEY, password);
            Logger.d("Password is saved", new Object[0]);
            subscriber.onCompleted();
        });
    }
    //endregion

    //region Get Password
    /**
     * Returns password from shared preferences
     *
     * @return Observable with password
     */
    public Observable<String> getPassword() {
        return Observable.create(subscriber -> {
            String password = mSharedPreferencesUtil.loadString(mContext, PASSWORD_KEY);
            if (password.equals("")) {
                Logger.d("Get password from shared preferences. Password is null", new Object[0]);
                subscriber.onError(new ShPrefsNotFoundException());
            } else {
                Logger.d("Get password from shared preferences.", new Object[0]);
                subscriber.onNext(password);
            }
            subscriber.onCompleted();
        });
    }
    //endregion

    //region Save First Login
    /**
     * Saves first login variable to shared preferences
     *
     * @param login - true if the user has logged in
     * @return empty Observable
     */
    public Observable<Boolean> saveFirstLogin(boolean login) {
        return Observable.create(subscriber -> {
            mSharedPreferencesUtil.savePreference(mContext, FIRST_LOGIN, login);
            Logger.d("Saved first login", new Object[0]);
            subscriber.onCompleted();
        });
    }
    //endregion

    //region Get First Login
    /**
     * Returns whether the user has already logged in
     *
     * @return Observable with true if the user has already logged in, error if this is first application opening
     */
    public Observable<Boolean> getFirstLogin() {
        return Observable.create(subscriber -> {
            boolean firstLogin = mSharedPreferencesUtil.loadBoolean(mContext, FIRST_LOGIN);
            if (!firstLogin) {
                Logger.d("This is first app opening", new Object[0]);
                subscriber.onError(new ShPrefsNotFoundException());
            } else {
                Logger.d("User has already logged in", new Object[0]);
                subscriber.onNext(firstLogin);
            }
            subscriber.onCompleted();
        });
    }
    //endregion

    //region Save Last Logged Date
    /**
     * Saves last logged date to shared preferences
     *
     * @param lastLoggedDate - last logged date
     * @return empty Observable
     */
    public Observable saveLastLoggedDate(Long lastLoggedDate) {
        return Observable.create(subscriber -> {
            mSharedPreferencesUtil.savePreference(mContext, LAST_LOGGED_DATE, lastLoggedDate);
            Logger.d("Saving last logged date: %d", lastLoggedDate);
            subscriber.onCompleted();
        });
    }
    //endregion

    //region Get Last Logged date
    /**
     * Returns last logged date
     *
     * @return Observable with last logged date
     */
    public Observable<Long> getLastLoggedDate() {
        return Observable.create(subscriber -> {
            Long lastLoggedDate = mSharedPreferencesUtil.loadLong(mContext, LAST_LOGGED_DATE);
            if (lastLoggedDate.equals(-1L)) {
                Logger.d("Getting last logged date is not saved", new Object[0]);
                subscriber.onError(new ShPrefsNotFoundException());
            } else {
                Logger.d("Getting last logged date: %s", lastLoggedDate);
                subscriber.onNext(lastLoggedDate);
            }
            subscriber.onCompleted();
        });
    }
    //endregion

    //region Save Last Load date
    /**
     * Saves last load data date to shared preferences
     *
     * @param lastloadDataDate - last load date
     * @return empty Observable
     */
    public Observable saveLastLoadDataDate(Long lastloadDataDate) {
        return Observable.create(subscriber -> {
            mSharedPreferencesUtil.savePreference(mContext, LAST_LOAD_DATA, lastloadDataDate);
            Logger.d("Saving last logged date: %d", lastloadDataDate);
            subscriber.onCompleted();
        });
    }
    //endregion

    //region Get Last Load Date
    /**
     * Returns last load data date
     *
     * @return Observable with last load data date
     */
    public Observable<Long> getLastLoadDataDate() {
        return Observable.create(subscriber -> {
            Long lastLoadDataDate = mSharedPreferencesUtil.loadLong(mContext, LAST_LOAD_DATA);
            Logger.d("Getting last logged date: %s", lastLoadDataDate);
            if (lastLoadDataDate.equals(-1L)) {
                lastLoadDataDate = 0L;
            }
            subscriber.onNext(lastLoadDataDate);
            subscriber.onCompleted();
        });
    }
    //endregion

    //region Save Api Key
    /**
     * Saves api key to shared preferences
     *
     * @param apiKey - api key
     * @return Observable with api key
     */
    public Observable<String> saveApiKey(String apiKey) {
        return Observable.create(subscriber -> {
            mSharedPreferencesUtil.savePreference(mContext, API_KEY, apiKey);
            Logger.d("Saving api key", new Object[0]);
            subscriber.onNext(apiKey);
            subscriber.onCompleted();
        });
    }
    //endregion

    //region Get Api key
    /**
     * Returns api key from shared preferences
     *
     * @return Observable with api key
     */
    public Observable<String> getApiKey() {
        return Observable.create(subscriber -> {
            String apiKey = mSharedPreferencesUtil.loadString(mContext, API_KEY);
            if (apiKey.equals("")) {
                Logger.d("Getting api key. Api key is null", new Object[0]);
                subscriber.onError(new ShPrefsNotFoundException());
            } else {
                Logger.d("Getting api key", new Object[0]);
                subscriber.onNext(apiKey);
            }
            subscriber.onCompleted();
        });
    }
    //endregion

    //region Save ChosenServer
    /**
     * Saves chosen server model
     *
     * @param serverModel - server model
     * @return empty Observable
     */
    public Observable<String> saveChosenServer(String serverModel) {
        return Observable.create(subscriber -> {
            mSharedPreferencesUtil.savePreference(mContext, CHOSEN_SERVER, serverModel);
            Logger.d("Saving server model: %s", serverModel);
            subscriber.onCompleted();
        });
    }
    //endregion

    //region Get ChosenServer
    /**
     * Returns chosen server model
     *
     * @return Observable with chosen server model
     */
    public Observable<String> getChosenServer() {
        return Observable.create(subscriber -> {
            String serverJson = mSharedPreferencesUtil.loadString(mContext, CHOSEN_SERVER);
            if (serverJson.equals("")) {
                Logger.d("Getting site model. site model is null", new Object[0]);
                subscriber.onError(new ShPrefsNotFoundException());
            } else {
                Logger.d("Getting site model: %s", serverJson);
                subscriber.onNext(serverJson);
            }
            subscriber.onCompleted();
        });
    }
    //endregion

    //region Save Logged In user
    /**
     * Saves logged in user Id
     *
     * @param userId - user id of logged in user
     * @return empty Observable
     */
    public Observable<Long> saveLoggedInUserId(Long userId) {
        return Observable.create(subscriber -> {
            mSharedPreferencesUtil.savePreference(mContext, LOGGED_IN_USER, userId);
            Logger.d("Saving logged in user: %s", userId);
            subscriber.onCompleted();
        });
    }
    //endregion

    //region Get Logged In user
    /**
     * Returns logged in user Id
     *
     * @return Observable with user Id of logged in user
     */
    public Observable<Long> getLoggedInUserId() {
        return Observable.just(mSharedPreferencesUtil.loadLong(mContext, LOGGED_IN_USER)).flatMap(id -> {
            if (id == -1L) {
                Logger.d("No logged in user", new Object[0]);
                return Observable.<Long>error(new ShPrefsNotFoundException("No logged in user"));
            } else {
                Logger.d("Getting logged in user: %s",id);
                return Observable.just(id);
            }
        });
    }
    //endregion

    //region Clear Logged In user
    /**
     * Clear logged in user Id
     *
     * @return empty observable
     */
    public Observable<Long> clearLoggedInUserId() {
        return Observable.create(subscriber -> {
            mSharedPreferencesUtil.clearPreference(mContext, LOGGED_IN_USER);
            subscriber.onCompleted();
        });
    }
    //endregion

    //region GetServer cookies
    /**
     * Loads server cookies from shared preferences
     *
     * @return Set of cookies
     */
    public Set<String> getServerCookies() {
        return mSharedPreferencesUtil.loadStringSet(mContext, SERVER_COOKIES);
    }
    //endregion

    //region Save serverCookies
    /**
     * Saves server cookies
     *
     * @param serverCookies - cookies returned from server
     */
    public void saveServerCookies(Set<String> serverCookies) {
        mSharedPreferencesUtil.savePreference(mContext, SERVER_COOKIES, serverCookies);
    }
    //endregion

    //region Save Image Path
    public void saveImagePath(String imagePath) {
        mSharedPreferencesUtil.savePreference(mContext,IMAGE_PATH,imagePath);
    }
    //endregion

    //region Get Image Path
    public String getImagePath() {
        return mSharedPreferencesUtil.loadString(mContext,IMAGE_PATH);
    }
    //endregion
}
