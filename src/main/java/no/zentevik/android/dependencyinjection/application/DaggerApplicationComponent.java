/*
 * Builds and holds the application-scope object graph and answers the component's accessor methods
 * from it. The Builder takes one ApplicationModule, and the private constructor wires every
 * provider in initialize() before any accessor can be called. Providers wrapped in DoubleCheck
 * return one shared instance for the component's lifetime, while the use-case, context and
 * application providers produce a fresh result on each get(). ApiRequests and ApiManager depend on
 * each other through the call adapter factory and the login use case, so a DelegateFactory stands
 * in for ApiRequests until its real provider exists at the end of initialize().
 */
package no.zentevik.android.dependencyinjection.application;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiEndpoint;
import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.api.main.ApiRequests;
import no.zentevik.android.data.api.main.CookiesInterceptor;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.database.DatabaseUtil;
import no.zentevik.android.data.interactor.common.GetAreasUseCase;
import no.zentevik.android.data.interactor.common.GetAreasUseCase_Factory;
import no.zentevik.android.data.interactor.common.GetCategoriesUseCase;
import no.zentevik.android.data.interactor.common.GetCategoriesUseCase_Factory;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase_Factory;
import no.zentevik.android.data.interactor.common.GetConsequencesUseCase;
import no.zentevik.android.data.interactor.common.GetConsequencesUseCase_Factory;
import no.zentevik.android.data.interactor.common.GetDepartmentsUseCase;
import no.zentevik.android.data.interactor.common.GetDepartmentsUseCase_Factory;
import no.zentevik.android.data.interactor.common.GetFolderStructureUseCase;
import no.zentevik.android.data.interactor.common.GetFolderStructureUseCase_Factory;
import no.zentevik.android.data.interactor.common.GetPlacesUseCase;
import no.zentevik.android.data.interactor.common.GetPlacesUseCase_Factory;
import no.zentevik.android.data.interactor.common.GetUsersUseCase;
import no.zentevik.android.data.interactor.common.GetUsersUseCase_Factory;
import no.zentevik.android.data.interactor.common.LoadStartupDataUseCase;
import no.zentevik.android.data.interactor.common.LoadStartupDataUseCase_Factory;
import no.zentevik.android.data.interactor.common.LoginUseCase;
import no.zentevik.android.data.interactor.common.LoginUseCase_Factory;
import no.zentevik.android.data.interactor.task.GetTaskQuestionsUseCase;
import no.zentevik.android.data.interactor.task.GetTaskQuestionsUseCase_Factory;
import no.zentevik.android.data.preferences.SharedPreferencesManager;
import no.zentevik.android.data.preferences.SharedPreferencesUtil;

import retrofit2.CallAdapter;

/**
 * Instances come only from Builder.build(), and each instance has its own DoubleCheck caches, so
 * two built components share no singletons.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Not cached: each context() or application() call goes back to the module.
     */
    private Provider<Context> provideContextProvider;
    private Provider<Application> provideApplicationProvider;
    private Provider<ApiEndpoint> provideApiEndpointProvider;
    private Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;
    private Provider<SharedPreferencesManager> provideSharedPreferencesManagerProvider;
    private Provider<CookiesInterceptor> provideReceivedCookiesInterceptorProvider;
    /**
     * Uncached, so each consumer's get() builds a new GetChosenServerUseCase over the shared
     * endpoint and preferences manager.
     */
    private Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;
    /**
     * Holds the placeholder DelegateFactory for most of initialize() and the DoubleCheck-wrapped
     * real provider afterwards; consumers wired in between keep the placeholder, which forwards to
     * the real one.
     */
    private Provider<ApiRequests> provideApiRequestsProvider;
    private Provider<ApiManager> provideApiManagerProvider;
    private Provider<DatabaseUtil> provideDatabaseUtilProvider;
    private Provider<DatabaseManager> provideDatabaseManagerProvider;
    /**
     * The eight lookup use-case providers below are also uncached, so each get() constructs a new
     * use case.
     */
    private Provider<GetConsequencesUseCase> getConsequencesUseCaseProvider;
    private Provider<GetAreasUseCase> getAreasUseCaseProvider;
    private Provider<GetUsersUseCase> getUsersUseCaseProvider;
    private Provider<GetPlacesUseCase> getPlacesUseCaseProvider;
    private Provider<GetDepartmentsUseCase> getDepartmentsUseCaseProvider;
    private Provider<GetTaskQuestionsUseCase> getTaskQuestionsUseCaseProvider;
    private Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider;
    private Provider<GetFolderStructureUseCase> getFolderStructureUseCaseProvider;
    private Provider<LoadStartupDataUseCase> loadStartupDataUseCaseProvider;
    private Provider<LoginUseCase> loginUseCaseProvider;
    private Provider<CallAdapter.Factory> provideRxErrorHandlingCallAdapterFactoryProvider;

    /**
     * All wiring runs eagerly, but it only builds providers, so the module's methods are first
     * called when an accessor or a consumer calls get().
     */
    private DaggerApplicationComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The unchecked suppression covers the raw DelegateFactory cast near the end. Order matters:
     * each field must be assigned before a later line passes it, because create() captures the
     * field's value at that moment, not the field itself.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.provideContextProvider =
                ApplicationModule_ProvideContextFactory.create(builder.applicationModule);
        this.provideApplicationProvider =
                ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule);
        // DoubleCheck makes the endpoint a per-component singleton: the first get() calls the
        // module with thread-safe initialisation, and later calls return the same object.
        this.provideApiEndpointProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideApiEndpointFactory.create(
                                builder.applicationModule));
        this.sharedPreferencesUtilProvider =
                DoubleCheck.provider(
                        ApplicationModule_SharedPreferencesUtilFactory.create(
                                builder.applicationModule));
        // Depends on the cached util provider, so the manager and the util it wraps are each
        // created at most once.
        this.provideSharedPreferencesManagerProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideSharedPreferencesManagerFactory.create(
                                builder.applicationModule, sharedPreferencesUtilProvider));
        this.provideReceivedCookiesInterceptorProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideReceivedCookiesInterceptorFactory.create(
                                builder.applicationModule, provideSharedPreferencesManagerProvider));
        // MembersInjectors.noOp() means no field injection is done on the new use case; only
        // constructor arguments are supplied.
        this.getChosenServerUseCaseProvider =
                GetChosenServerUseCase_Factory.create(
                        MembersInjectors.noOp(),
                        provideApiEndpointProvider,
                        provideSharedPreferencesManagerProvider);
        // Placeholder so ApiManager can be built before ApiRequests exists; the real provider is set below.
        this.provideApiRequestsProvider = new DelegateFactory<>();
        // Receives the placeholder, because the real ApiRequests provider needs the call adapter
        // factory built further down; the placeholder is filled before initialize() returns.
        this.provideApiManagerProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideApiManagerFactory.create(
                                builder.applicationModule, provideApiRequestsProvider));
        this.provideDatabaseUtilProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideDatabaseUtilFactory.create(
                                builder.applicationModule));
        this.provideDatabaseManagerProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideDatabaseManagerFactory.create(
                                builder.applicationModule, provideDatabaseUtilProvider));
        // Each lookup use case gets the same three providers; the chosen-server one is uncached,
        // so every new use case receives its own GetChosenServerUseCase.
        this.getConsequencesUseCaseProvider =
                GetConsequencesUseCase_Factory.create(
                        MembersInjectors.noOp(),
                        getChosenServerUseCaseProvider,
                        provideApiManagerProvider,
                        provideDatabaseManagerProvider);
        this.getAreasUseCaseProvider =
                GetAreasUseCase_Factory.create(
                        MembersInjectors.noOp(),
                        getChosenServerUseCaseProvider,
                        provideApiManagerProvider,
                        provideDatabaseManagerProvider);
        this.getUsersUseCaseProvider =
                GetUsersUseCase_Factory.create(
                        MembersInjectors.noOp(),
                        getChosenServerUseCaseProvider,
                        provideApiManagerProvider,
                        provideDatabaseManagerProvider);
        this.getPlacesUseCaseProvider =
                GetPlacesUseCase_Factory.create(
                        MembersInjectors.noOp(),
                        getChosenServerUseCaseProvider,
                        provideApiManagerProvider,
                        provideDatabaseManagerProvider);
        this.getDepartmentsUseCaseProvider =
                GetDepartmentsUseCase_Factory.create(
                        MembersInjectors.noOp(),
                        getChosenServerUseCaseProvider,
                        provideApiManagerProvider,
                        provideDatabaseManagerProvider);
        this.getTaskQuestionsUseCaseProvider =
                GetTaskQuestionsUseCase_Factory.create(
                        MembersInjectors.noOp(),
                        getChosenServerUseCaseProvider,
                        provideApiManagerProvider,
                        provideDatabaseManagerProvider);
        this.getCategoriesUseCaseProvider =
                GetCategoriesUseCase_Factory.create(
                        MembersInjectors.noOp(),
                        getChosenServerUseCaseProvider,
                        provideApiManagerProvider,
                        provideDatabaseManagerProvider);
        this.getFolderStructureUseCaseProvider =
                GetFolderStructureUseCase_Factory.create(
                        MembersInjectors.noOp(),
                        getChosenServerUseCaseProvider,
                        provideApiManagerProvider,
                        provideDatabaseManagerProvider);
        // Arguments are positional and must match LoadStartupDataUseCase_Factory.create: API
        // manager, chosen server, the eight lookup use cases, then the preferences manager.
        this.loadStartupDataUseCaseProvider =
                LoadStartupDataUseCase_Factory.create(
                        MembersInjectors.noOp(),
                        provideApiManagerProvider,
                        getChosenServerUseCaseProvider,
                        getConsequencesUseCaseProvider,
                        getAreasUseCaseProvider,
                        getUsersUseCaseProvider,
                        getPlacesUseCaseProvider,
                        getDepartmentsUseCaseProvider,
                        getTaskQuestionsUseCaseProvider,
                        getCategoriesUseCaseProvider,
                        getFolderStructureUseCaseProvider,
                        provideSharedPreferencesManagerProvider
                );
        // Uncached, so each get() builds a new LoginUseCase. Its dependencies include the
        // ApiManager provider, which is how the call adapter factory below loops back to
        // ApiRequests.
        this.loginUseCaseProvider =
                LoginUseCase_Factory.create(
                        MembersInjectors.noOp(),
                        getChosenServerUseCaseProvider,
                        loadStartupDataUseCaseProvider,
                        provideApiManagerProvider,
                        provideDatabaseManagerProvider,
                        provideSharedPreferencesManagerProvider);
        // Passing loginUseCaseProvider here is what makes ApiRequests depend, through the adapter
        // factory, on LoginUseCase and so on ApiManager.
        this.provideRxErrorHandlingCallAdapterFactoryProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideRxErrorHandlingCallAdapterFactoryFactory.create(
                                builder.applicationModule, loginUseCaseProvider));

        // The field is copied to a local before it is overwritten, so the placeholder already
        // captured by the ApiManager provider stays reachable.
        DelegateFactory<ApiRequests> provideApiRequestsProvider = (DelegateFactory) this.provideApiRequestsProvider;
        // The real provider is cached with DoubleCheck; from this assignment on, apiRequests()
        // reads it directly.
        this.provideApiRequestsProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideApiRequestsFactory.create(builder.applicationModule,
                                provideApiEndpointProvider, provideReceivedCookiesInterceptorProvider,
                                provideRxErrorHandlingCallAdapterFactoryProvider));
        // Links the placeholder to the real provider, so the ApiManager's get() on the placeholder
        // forwards to the same cached ApiRequests that apiRequests() returns. DelegateFactory
        // throws IllegalStateException if get() runs before this link or if a second delegate is
        // set.
        provideApiRequestsProvider.setDelegatedProvider(this.provideApiRequestsProvider);
    }

    @Override
    public Context context() {
        // Not cached, so each call asks the module for the context again.
        return provideContextProvider.get();
    }

    @Override
    public Application application() {
        return provideApplicationProvider.get();
    }

    @Override
    public ApiEndpoint apiUrl() {
        return provideApiEndpointProvider.get();
    }

    /**
     * Reads the reassigned field, so this goes straight to the DoubleCheck provider rather than
     * through the placeholder; both reach the same instance.
     */
    @Override
    public ApiRequests apiRequests() {
        return provideApiRequestsProvider.get();
    }

    @Override
    public ApiManager apiManager() {
        return provideApiManagerProvider.get();
    }

    @Override
    public SharedPreferencesUtil sharedPreferencesUtil() {
        return sharedPreferencesUtilProvider.get();
    }

    @Override
    public SharedPreferencesManager sharedPreferencesManager() {
        return provideSharedPreferencesManagerProvider.get();
    }

    @Override
    public DatabaseUtil databaseUtil() {
        return provideDatabaseUtilProvider.get();
    }

    @Override
    public DatabaseManager databaseManager() {
        return provideDatabaseManagerProvider.get();
    }

    /**
     * Holds the single required module until build(); the builder keeps no other state.
     */
    public static final class Builder {
        private ApplicationModule applicationModule;

        private Builder() {
        }

        /**
         * Fails fast with an IllegalStateException naming the module class when
         * applicationModule(...) was never called; each build() creates a new component with its
         * own caches.
         */
        public ApplicationComponent build() {
            if (applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerApplicationComponent(this);
        }

        /**
         * Rejects null at once with a NullPointerException; calling it again replaces the earlier
         * module, and it returns the builder for chaining.
         */
        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }
    }
}
