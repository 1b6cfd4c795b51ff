/*
 * Creates the application-wide objects: the API stack, database and shared-preference managers, UI
 * helpers and two use cases. provideApplication and provideContext return the stored Application,
 * and provideApiRequests delegates to ApiFactory.makeApiRequests. Each other method constructs a
 * new object from its arguments. The API chain runs from ApiEndpoint, CookiesInterceptor and a
 * call adapter factory through ApiFactory to ApiRequests, which ApiManager then wraps. The only
 * state held is the Application given to the constructor.
 */
package no.zentevik.android.dependencyinjection.application;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiEndpoint;
import no.zentevik.android.data.api.main.ApiFactory;
import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.api.main.ApiRequests;
import no.zentevik.android.data.api.main.CookiesInterceptor;
import no.zentevik.android.data.api.utils.RxErrorHandlingCallAdapterFactory;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.database.DatabaseUtil;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.data.interactor.common.LoadStartupDataUseCase;
import no.zentevik.android.data.interactor.common.LoginUseCase;
import no.zentevik.android.data.preferences.SharedPreferencesManager;
import no.zentevik.android.data.preferences.SharedPreferencesUtil;
import no.zentevik.android.dependencyinjection.ApplicationContext;
import no.zentevik.android.ui.utils.AnimUtils;
import no.zentevik.android.ui.utils.DeviationUtils;
import no.zentevik.android.ui.utils.DialogUtil;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.ui.utils.SortUtils;
import no.zentevik.android.ui.utils.StringsHandler;
import no.zentevik.android.ui.utils.TaskUtils;
import no.zentevik.android.ui.utils.UiUtils;

import retrofit2.CallAdapter;

public class ApplicationModule {

    protected final Application mApplication;

    public ApplicationModule(Application application) {
        this.mApplication = application;
    }

    public Application provideApplication() {
        return mApplication;
    }

    public @ApplicationContext Context provideContext() {
        return mApplication;
    }

    public ApiEndpoint provideApiEndpoint() {
        return new ApiEndpoint();
    }

    /**
     * The interceptor is built around the preferences manager, so building ApiRequests also needs
     * a SharedPreferencesManager.
     */
    public CookiesInterceptor provideReceivedCookiesInterceptor(SharedPreferencesManager sharedPreferencesManager) {
        return new CookiesInterceptor(sharedPreferencesManager);
    }

    public ApiManager provideApiManager(ApiRequests apiRequests) {
        return new ApiManager(apiRequests);
    }

    /**
     * Takes a Provider instead of a LoginUseCase because LoginUseCase needs ApiManager, which
     * needs ApiRequests, which needs this adapter factory. An eager parameter would form a
     * dependency cycle, while the Provider defers the lookup until the adapter asks for it.
     */
    public CallAdapter.Factory provideRxErrorHandlingCallAdapterFactory(Provider<LoginUseCase> loginUseCaseProvider) {
        return new RxErrorHandlingCallAdapterFactory(loginUseCaseProvider);
    }

    /**
     * The endpoint, interceptor and call adapter factory all go to ApiFactory, which produces the
     * ApiRequests that provideApiManager wraps.
     */
    public ApiRequests provideApiRequests(ApiEndpoint apiEndpoint, CookiesInterceptor cookiesInterceptor, CallAdapter.Factory callAdapterFactory) {
        return ApiFactory.makeApiRequests(apiEndpoint, cookiesInterceptor, callAdapterFactory);
    }

    public DatabaseUtil provideDatabaseUtil() {
        return new DatabaseUtil();
    }

    public DatabaseManager provideDatabaseManager(DatabaseUtil databaseUtil) {
        return new DatabaseManager(mApplication, databaseUtil);
    }

    public SharedPreferencesUtil sharedPreferencesUtil() {
        return new SharedPreferencesUtil();
    }

    public SharedPreferencesManager provideSharedPreferencesManager(SharedPreferencesUtil util) {
        return new SharedPreferencesManager(mApplication, util);
    }

    public ZentevikApiObjectsParsingUtils provideZentevikApiObjectsParsingUtils(
            Context applicationContext) {
        return new ZentevikApiObjectsParsingUtils(applicationContext);
    }

    public TaskUtils provideTaskUtils(ZentevikApiObjectsParsingUtils zentevikApiObjectsParsingUtils) {
        return new TaskUtils(zentevikApiObjectsParsingUtils);
    }

    public DeviationUtils provideDeviationUtils(ZentevikApiObjectsParsingUtils zentevikApiObjectsParsingUtils) {
        return new DeviationUtils(zentevikApiObjectsParsingUtils);
    }

    public SortUtils provideSortUtils() {
        return new SortUtils();
    }

    public StringsHandler provideStringHandler(Context context) {
        return new StringsHandler(context);
    }

    public UiUtils provideUiUtils() {
        return new UiUtils();
    }

    public DialogUtil provideDialogUtil() {
        return new DialogUtil();
    }

    public AnimUtils provideAnimationUtils() {
        return new AnimUtils();
    }

    /**
     * Package-private and declared with the general UseCase return type. It wires the endpoint and
     * the preferences manager into a new GetChosenServerUseCase.
     */
    UseCase provideGetChosenServerUseCase(ApiEndpoint apiEndpoint, SharedPreferencesManager sharedPreferencesManager) {
        return new GetChosenServerUseCase(apiEndpoint, sharedPreferencesManager);
    }

    /**
     * Package-private; combines the chosen-server use case, startup-data loading, API manager,
     * database manager and preferences manager into one new LoginUseCase.
     */
    UseCase provideLoginUseCase(GetChosenServerUseCase getChosenServerUseCase, LoadStartupDataUseCase loadStartupDataUseCase, ApiManager apiManager, DatabaseManager databaseManager, SharedPreferencesManager sharedPreferencesManager) {
        return new LoginUseCase(getChosenServerUseCase, loadStartupDataUseCase, apiManager, databaseManager, sharedPreferencesManager);
    }
}
