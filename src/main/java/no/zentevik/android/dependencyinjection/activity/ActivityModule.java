/*
 * Builds the per-activity object graph. It holds one Activity and exposes it both directly and as
 * an @ActivityContext Context, gets the server request client from ApiServerFactory, and
 * constructs each interactor as a new instance typed as UseCase. Providers receive their
 * collaborators as parameters, so the injector has to supply the managers, utilities and other use
 * cases they need. Several use cases take other use cases as inputs: the startup loader, the
 * save-task and save-deviation flows, the folder UI variant, the attachment wrapper and
 * send-to-person. That forms a chain the injector must resolve in order. No method body caches its
 * result, so reuse depends on @PerActivity.
 */
package no.zentevik.android.dependencyinjection.activity;

import android.app.Activity;
import android.content.Context;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.api.servers.ApiServerFactory;
import no.zentevik.android.data.api.servers.ApiServerManager;
import no.zentevik.android.data.api.servers.ApiServerRequests;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.interactor.common.GetAreasUseCase;
import no.zentevik.android.data.interactor.common.GetAttachmentFromDatabaseOrApiUseCase;
import no.zentevik.android.data.interactor.common.GetAttachmentUseCase;
import no.zentevik.android.data.interactor.common.GetCategoriesUseCase;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.data.interactor.common.GetConsequencesUseCase;
import no.zentevik.android.data.interactor.common.GetCurrentUserUseCase;
import no.zentevik.android.data.interactor.common.GetDepartmentsUseCase;
import no.zentevik.android.data.interactor.common.GetFirstLoginUseCase;
import no.zentevik.android.data.interactor.common.GetFolderStructureUiUseCase;
import no.zentevik.android.data.interactor.common.GetFolderStructureUseCase;
import no.zentevik.android.data.interactor.common.GetPlacesUseCase;
import no.zentevik.android.data.interactor.common.GetServersUseCase;
import no.zentevik.android.data.interactor.common.GetSitesUseCase;
import no.zentevik.android.data.interactor.common.GetUsersUseCase;
import no.zentevik.android.data.interactor.common.LoadStartupDataUseCase;
import no.zentevik.android.data.interactor.common.LogoutUseCase;
import no.zentevik.android.data.interactor.common.SaveAttachmentUseCase;
import no.zentevik.android.data.interactor.common.SaveChosenSiteUseCase;
import no.zentevik.android.data.interactor.common.SaveFirstLoginUseCase;
import no.zentevik.android.data.interactor.deviation.GetDeviationCategoriesUseCase;
import no.zentevik.android.data.interactor.deviation.GetDeviationConsequencesUseCase;
import no.zentevik.android.data.interactor.deviation.GetDeviationTasksUseCase;
import no.zentevik.android.data.interactor.deviation.GetDeviationUseCase;
import no.zentevik.android.data.interactor.deviation.GetDeviationsUseCase;
import no.zentevik.android.data.interactor.deviation.SaveDeviationNotificationsUseCase;
import no.zentevik.android.data.interactor.deviation.SaveDeviationUseCase;
import no.zentevik.android.data.interactor.task.AcceptTaskUseCase;
import no.zentevik.android.data.interactor.task.CompleteActionUseCase;
import no.zentevik.android.data.interactor.task.GetTaskDeviationsUseCase;
import no.zentevik.android.data.interactor.task.GetTaskQuestionsUseCase;
import no.zentevik.android.data.interactor.task.GetTaskUseCase;
import no.zentevik.android.data.interactor.task.GetTasksCategoriesUseCase;
import no.zentevik.android.data.interactor.task.GetTasksUseCase;
import no.zentevik.android.data.interactor.task.SaveTaskNotificationsUseCase;
import no.zentevik.android.data.interactor.task.SaveTaskUseCase;
import no.zentevik.android.data.interactor.task.SendActionToPersonUseCase;
import no.zentevik.android.data.interactor.task.SendToAcceptanceActionUseCase;
import no.zentevik.android.data.interactor.task.VerifyActionUseCase;
import no.zentevik.android.data.preferences.SharedPreferencesManager;
import no.zentevik.android.dependencyinjection.ActivityContext;
import no.zentevik.android.dependencyinjection.ApplicationContext;
import no.zentevik.android.dependencyinjection.PerActivity;
import no.zentevik.android.ui.utils.ResourceUtil;
import no.zentevik.android.ui.utils.SortUtils;
import no.zentevik.android.utils.attachment.AttachmentUtil;
import no.zentevik.android.utils.attachment.IntentUtil;

/**
 * The activity is fixed at construction, so one module instance serves exactly one Activity.
 * Building a graph for another activity needs a new module.
 */
public class ActivityModule {

    /**
     * Assigned only in the constructor and never null-checked, so whatever is passed in reaches
     * every provider that uses the activity.
     */
    private Activity mActivity;

    /**
     * Stores the reference only; nothing is provided until a provider method is called.
     */
    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Unscoped and package-private. provideLogoutUseCase and provideGetServersUseCase also call it
     * directly instead of taking the activity as a parameter.
     */
    Activity provideActivity() {
        return mActivity;
    }

    @ActivityContext
    Context providesContext() {
        return mActivity;
    }

    /**
     * Calls ApiServerFactory.makeApiServerRequests on every invocation. Any reuse within one activity
     * must come from the per-activity scope, not from this method.
     */
    @PerActivity
    public ApiServerRequests provideApiServerRequests() {
        return ApiServerFactory.makeApiServerRequests();
    }

//USE CASES
    @PerActivity
    UseCase provideLogoutUseCase(AttachmentUtil attachmentUtil, ApiManager apiManager,
                                 DatabaseManager databaseManager, SharedPreferencesManager preferencesManager){
        // The activity comes from provideActivity() rather than from the injector, so this use
        // case gets the same Activity the module was built with. The attachment, API, database and
        // preference collaborators are injected.
        return new LogoutUseCase(provideActivity(), attachmentUtil, apiManager, databaseManager, preferencesManager);
    }

    /**
     * The first-login getter here and the saver below each take only the preferences manager, with
     * no API or database input.
     */
    @PerActivity
    UseCase provideFirstLoginUseCase(SharedPreferencesManager preferencesManager) {
        return new GetFirstLoginUseCase(preferencesManager);
    }

    @PerActivity
    UseCase provideSaveFirstLoginUseCase(SharedPreferencesManager preferencesManager) {
        return new SaveFirstLoginUseCase(preferencesManager);
    }

    /**
     * Takes eleven collaborators, nine of them use cases: chosen server, consequences, areas,
     * users, places, departments, task questions, categories and folder structure. The injector
     * must be able to build each of them before this loader can exist.
     */
    @PerActivity
    UseCase provideStartupDataUseCase(ApiManager apiManager, GetChosenServerUseCase getChosenServerUseCase,
                                      GetConsequencesUseCase consequencesUseCase, GetAreasUseCase areasUseCase,
                                      GetUsersUseCase usersUseCase, GetPlacesUseCase placesUseCase,
                                      GetDepartmentsUseCase departmentsUseCase,
                                      GetTaskQuestionsUseCase taskQuestionsUseCase,
                                      GetCategoriesUseCase categoriesUseCase,
                                      GetFolderStructureUseCase folderStructureUseCase,
                                      SharedPreferencesManager preferencesManager) {
        // Arguments are forwarded one to one, in the same order as the method's parameters.
        return new LoadStartupDataUseCase(apiManager, getChosenServerUseCase, consequencesUseCase,
                areasUseCase, usersUseCase, placesUseCase, departmentsUseCase, taskQuestionsUseCase,
                categoriesUseCase, folderStructureUseCase, preferencesManager);
    }

    /**
     * Most fetchers in this module follow this pattern: chosen-server use case, API manager and
     * database manager, passed to the constructor in that order.
     */
    @PerActivity
    UseCase provideGetDeviationUseCase(GetChosenServerUseCase getChosenServerUseCase,
                                       ApiManager apiManager, DatabaseManager databaseManager) {
        return new GetDeviationUseCase(getChosenServerUseCase, apiManager, databaseManager);
    }

    @PerActivity
    UseCase provideGetDeviationTasksUseCase(DatabaseManager databaseManager) {
        // Needs only the database manager, so unlike the fetchers it has no server or API
        // dependency. The deviation-consequences and task-deviations providers have the same
        // shape.
        return new GetDeviationTasksUseCase(databaseManager);
    }

    @PerActivity
    UseCase provideGetDeviationConsequencesUseCase(DatabaseManager databaseManager) {
        return new GetDeviationConsequencesUseCase(databaseManager);
    }

    @PerActivity
    UseCase provideGetDeviationCategoriesUseCase(@ActivityContext Context context,
                                                 ResourceUtil resourceUtil) {
        // Built from the activity context and ResourceUtil only, with no server, API or database
        // input. provideGetTasksCategoriesUseCase has the same shape.
        return new GetDeviationCategoriesUseCase(context, resourceUtil);
    }

    @PerActivity
    UseCase provideGetDeviationsUseCase(GetChosenServerUseCase getChosenServerUseCase,
                                        ApiManager apiManager, DatabaseManager databaseManager,
                                        SortUtils sortUtils, SharedPreferencesManager preferencesManager) {
        // Adds SortUtils and the preferences manager to the server/API/database trio. The
        // task-list provider below takes SortUtils but no preferences manager.
        return new GetDeviationsUseCase(getChosenServerUseCase, apiManager, databaseManager,
                sortUtils, preferencesManager);
    }

    @PerActivity
    UseCase provideGetTaskUseCase(GetChosenServerUseCase getChosenServerUseCase,
                                  ApiManager apiManager, DatabaseManager databaseManager) {
        return new GetTaskUseCase(getChosenServerUseCase, apiManager, databaseManager);
    }

    @PerActivity
    UseCase provideGetTasksUseCase(GetChosenServerUseCase getChosenServerUseCase,
                                   ApiManager apiManager, DatabaseManager databaseManager,
                                   SortUtils sortUtils) {
        return new GetTasksUseCase(getChosenServerUseCase, apiManager, databaseManager,
                sortUtils);
    }

    @PerActivity
    UseCase provideGetTaskDeviationsUseCase(DatabaseManager databaseManager) {
        return new GetTaskDeviationsUseCase(databaseManager);
    }

    @PerActivity
    UseCase provideGetTaskAttachmentsUseCase(DatabaseManager databaseManager, GetAttachmentUseCase getAttachmentUseCase) {
        // The name mentions task attachments, but this builds
        // GetAttachmentFromDatabaseOrApiUseCase, which wraps an injected GetAttachmentUseCase
        // together with the database manager.
        return new GetAttachmentFromDatabaseOrApiUseCase(databaseManager, getAttachmentUseCase);
    }

    @PerActivity
    UseCase provideGetTasksCategoriesUseCase(@ActivityContext Context context, ResourceUtil resourceUtil) {
        return new GetTasksCategoriesUseCase(context, resourceUtil);
    }

    @PerActivity
    UseCase provideGetTasksQuestionsUseCase(GetChosenServerUseCase getChosenServerUseCase,
                                            ApiManager apiManager, DatabaseManager databaseManager) {
        // Constructs GetTaskQuestionsUseCase, the same class the startup loader takes as a
        // parameter.
        return new GetTaskQuestionsUseCase(getChosenServerUseCase, apiManager, databaseManager);
    }

    @PerActivity
    UseCase provideGetServersUseCase(ApiServerManager apiServerManager, SharedPreferencesManager preferencesManager) {
        // provideActivity() is the third constructor argument, after the server manager and
        // preferences. The ApiServerManager comes from the injector, not from
        // provideApiServerRequests.
        return new GetServersUseCase(apiServerManager, preferencesManager, provideActivity());
    }

    @PerActivity
    UseCase provideGetSitesUseCase(ApiManager apiManager, DatabaseManager databaseManager,
                                   SharedPreferencesManager preferencesManager) {
        // Unlike most fetchers, this takes no chosen-server use case. It receives the API,
        // database and preferences managers instead.
        return new GetSitesUseCase(apiManager, databaseManager, preferencesManager);
    }

    @PerActivity
    UseCase provideSaveChosenSiteUseCase(SharedPreferencesManager preferencesManager) {
        // Saving the chosen site needs only the preferences manager.
        return new SaveChosenSiteUseCase(preferencesManager);
    }

    @PerActivity
    UseCase provideGetAreasUseCase(GetChosenServerUseCase getChosenServerUseCase,
                                   ApiManager apiManager, DatabaseManager databaseManager) {
        return new GetAreasUseCase(getChosenServerUseCase, apiManager, databaseManager);
    }

    @PerActivity
    UseCase provideGetCategoriesUseCase(GetChosenServerUseCase getChosenServerUseCase,
                                        ApiManager apiManager, DatabaseManager databaseManager) {
        return new GetCategoriesUseCase(getChosenServerUseCase, apiManager, databaseManager);
    }

    @PerActivity
    UseCase provideGetFolderStructureStructureUseCase(GetChosenServerUseCase getChosenServerUseCase,
                                                      ApiManager apiManager, DatabaseManager databaseManager) {
        // Builds the plain GetFolderStructureUseCase. The UI variant below and the startup loader
        // each take one as input.
        return new GetFolderStructureUseCase(getChosenServerUseCase, apiManager,
                databaseManager);
    }

    @PerActivity
    UseCase provideGetFolderStructureUiStructureUseCase(GetFolderStructureUseCase getFolderStructureUseCase,
                                                        SortUtils sortUtils) {
        // Wraps a folder-structure use case with SortUtils, so the UI variant can only be built
        // once a GetFolderStructureUseCase can be supplied.
        return new GetFolderStructureUiUseCase(getFolderStructureUseCase, sortUtils);
    }

    @PerActivity
    UseCase provideGetPlacesUseCase(GetChosenServerUseCase getChosenServerUseCase,
                                    ApiManager apiManager, DatabaseManager databaseManager) {
        return new GetPlacesUseCase(getChosenServerUseCase, apiManager, databaseManager);
    }

    @PerActivity
    UseCase provideGetConsequencesUseCase(GetChosenServerUseCase getChosenServerUseCase,
                                          ApiManager apiManager, DatabaseManager databaseManager) {
        return new GetConsequencesUseCase(getChosenServerUseCase, apiManager, databaseManager);
    }

    @PerActivity
    UseCase provideGetUsersUseCase(GetChosenServerUseCase getChosenServerUseCase, ApiManager apiManager,
                                   DatabaseManager databaseManager) {
        return new GetUsersUseCase(getChosenServerUseCase, apiManager, databaseManager);
    }

    @PerActivity
    UseCase provideSaveTaskUseCase(GetChosenServerUseCase getChosenServerUseCase,
                                          SaveAttachmentUseCase saveAttachmentUseCase,
                                          SaveTaskNotificationsUseCase saveTaskNotificationsUseCase,
                                          ApiManager apiManager, DatabaseManager databaseManager,
                                          SharedPreferencesManager preferencesManager) {
        // Composes attachment saving and task-notification saving with the chosen-server, API,
        // database and preferences collaborators, forwarding all six in parameter order.
        return new SaveTaskUseCase(getChosenServerUseCase, saveAttachmentUseCase,
                saveTaskNotificationsUseCase, apiManager, databaseManager, preferencesManager);
    }

    @PerActivity
    UseCase provideSaveTaskNotificationsUseCase(GetChosenServerUseCase getChosenServerUseCase,
                                                ApiManager apiManager, DatabaseManager databaseManager) {
        // Takes only the server/API/database trio and no other use cases, so it can be built
        // before provideSaveTaskUseCase, which depends on it.
        return new SaveTaskNotificationsUseCase(getChosenServerUseCase, apiManager,
                databaseManager);
    }

    @PerActivity
    UseCase provideSaveAttachmentUseCase(@ApplicationContext Context context,
                                                GetChosenServerUseCase getChosenServerUseCase,
                                                ApiManager apiManager, DatabaseManager databaseManager,
                                                AttachmentUtil attachmentUtil) {
        // Receives the @ApplicationContext Context, so the context passed here is the
        // application-wide one rather than this Activity.
        return new SaveAttachmentUseCase(context, getChosenServerUseCase, apiManager,
                databaseManager, attachmentUtil);
    }

    @PerActivity
    UseCase provideGetAttachmentUseCase(@ApplicationContext Context context,
                                               ApiManager apiManager, DatabaseManager databaseManager,
                                               GetChosenServerUseCase getChosenServerUseCase,
                                               AttachmentUtil attachmentUtil, IntentUtil intentUtil) {
        // The argument order differs from the parameter order. The method lists context, API,
        // database, chosen server, attachment util and intent util, but the constructor receives
        // context, chosen server, API, database, attachment util and intent util.
        return new GetAttachmentUseCase(context, getChosenServerUseCase, apiManager,
                databaseManager, attachmentUtil, intentUtil);
    }

    @PerActivity
    UseCase provideSaveDeviationUseCase(GetChosenServerUseCase getChosenServerUseCase,
                                               SaveAttachmentUseCase saveAttachmentUseCase,
                                               SaveDeviationNotificationsUseCase saveDeviationNotificationsUseCase,
                                               ApiManager apiManager, DatabaseManager databaseManager) {
        // Mirrors provideSaveTaskUseCase for deviations but takes no preferences manager. The
        // notifications use case passed here is the deviation one.
        return new SaveDeviationUseCase(getChosenServerUseCase, saveAttachmentUseCase,
                saveDeviationNotificationsUseCase, apiManager, databaseManager);
    }

    @PerActivity
    UseCase provideSaveDeviationNotificationsUseCase(GetChosenServerUseCase getChosenServerUseCase,
                                                            ApiManager apiManager,
                                                            DatabaseManager databaseManager) {
        // Depends only on the trio, like the task notifications provider, so
        // provideSaveDeviationUseCase can be built on top of it.
        return new SaveDeviationNotificationsUseCase(getChosenServerUseCase, apiManager, databaseManager);
    }

    @PerActivity
    UseCase providePutAcceptAction(GetChosenServerUseCase getChosenServerUseCase,
                                          ApiManager apiManager, DatabaseManager databaseManager) {
        // Accept, complete and verify share the server/API/database trio. Send-to-acceptance adds
        // the preferences manager, and send-to-person adds the current-user use case.
        return new AcceptTaskUseCase(getChosenServerUseCase, apiManager, databaseManager);
    }

    @PerActivity
    UseCase provideCompeleteAction(GetChosenServerUseCase getChosenServerUseCase,
                                          ApiManager apiManager, DatabaseManager databaseManager) {
        // The generated ActivityModule_ProvideCompeleteActionFactory calls this method by this
        // exact name, so renaming it means changing that factory as well.
        return new CompleteActionUseCase(getChosenServerUseCase, apiManager, databaseManager);
    }

    @PerActivity
    UseCase provideVerifyActionUseCase(GetChosenServerUseCase getChosenServerUseCase,
                                              ApiManager apiManager, DatabaseManager databaseManager) {
        return new VerifyActionUseCase(getChosenServerUseCase, apiManager, databaseManager);
    }

    @PerActivity
    UseCase provideSendToAcceptanceActionUseCase(GetChosenServerUseCase getChosenServerUseCase,
                                                        ApiManager apiManager,
                                                        DatabaseManager databaseManager,
                                                        SharedPreferencesManager preferencesManager) {
        // The preferences manager is the fourth argument, after the trio.
        return new SendToAcceptanceActionUseCase(getChosenServerUseCase, apiManager,
                databaseManager, preferencesManager);
    }

    @PerActivity
    UseCase provideSendToPersonUseCase(GetChosenServerUseCase getChosenServerUseCase,
                                              ApiManager apiManager, DatabaseManager databaseManager,
                                              GetCurrentUserUseCase getCurrentUserUseCase) {
        // Takes GetCurrentUserUseCase as its fourth argument. The provider for that class here
        // takes the database and preferences managers, not the server trio.
        return new SendActionToPersonUseCase(getChosenServerUseCase, apiManager, databaseManager,
                getCurrentUserUseCase);
    }


    @PerActivity
    UseCase provideGetCurrentUserUseCase(DatabaseManager databaseManager, SharedPreferencesManager preferencesManager) {
        // Needs no API or server input; it is built from the database and preferences managers
        // only.
        return new GetCurrentUserUseCase(databaseManager, preferencesManager);
    }

    @PerActivity
    UseCase provideGetDepartmentsUseCase(GetChosenServerUseCase getChosenServerUseCase,
                                         ApiManager apiManager, DatabaseManager databaseManager) {
        // Same trio shape as the other fetchers. The startup loader also takes a
        // GetDepartmentsUseCase.
        return new GetDepartmentsUseCase(getChosenServerUseCase, apiManager, databaseManager);
    }

}
