/*
 * Builds the object graph for the app's screens and fills the injected fields of its activities,
 * fragments and one container view. Services from an ApplicationComponent and an ActivityModule
 * become providers, and use cases, controllers and fragments are layered on top of them. The
 * Builder collects both sources, and build() refuses to create the component until each is set.
 * The constructor runs initialize and then initialize2, which assign the provider and
 * members-injector fields in dependency order. Each inject method then hands its argument to the
 * matching members injector, which draws values from those providers.
 */
package no.zentevik.android.dependencyinjection.activity;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.DoubleCheck;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import android.app.Activity;
import android.content.Context;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiEndpoint;
import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.api.servers.ApiServerManager;
import no.zentevik.android.data.api.servers.ApiServerManager_Factory;
import no.zentevik.android.data.api.servers.ApiServerRequests;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.common.GetAreasUseCase;
import no.zentevik.android.data.interactor.common.GetAreasUseCase_Factory;
import no.zentevik.android.data.interactor.common.GetAttachmentFromDatabaseOrApiUseCase;
import no.zentevik.android.data.interactor.common.GetAttachmentFromDatabaseOrApiUseCase_Factory;
import no.zentevik.android.data.interactor.common.GetAttachmentUseCase;
import no.zentevik.android.data.interactor.common.GetAttachmentUseCase_Factory;
import no.zentevik.android.data.interactor.common.GetCategoriesUseCase;
import no.zentevik.android.data.interactor.common.GetCategoriesUseCase_Factory;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase_Factory;
import no.zentevik.android.data.interactor.common.GetConsequencesUseCase;
import no.zentevik.android.data.interactor.common.GetConsequencesUseCase_Factory;
import no.zentevik.android.data.interactor.common.GetCurrentUserUseCase;
import no.zentevik.android.data.interactor.common.GetCurrentUserUseCase_Factory;
import no.zentevik.android.data.interactor.common.GetDepartmentsUseCase;
import no.zentevik.android.data.interactor.common.GetDepartmentsUseCase_Factory;
import no.zentevik.android.data.interactor.common.GetFirstLoginUseCase;
import no.zentevik.android.data.interactor.common.GetFirstLoginUseCase_Factory;
import no.zentevik.android.data.interactor.common.GetFolderStructureUiUseCase;
import no.zentevik.android.data.interactor.common.GetFolderStructureUiUseCase_Factory;
import no.zentevik.android.data.interactor.common.GetFolderStructureUseCase;
import no.zentevik.android.data.interactor.common.GetFolderStructureUseCase_Factory;
import no.zentevik.android.data.interactor.common.GetPlacesUseCase;
import no.zentevik.android.data.interactor.common.GetPlacesUseCase_Factory;
import no.zentevik.android.data.interactor.common.GetServersUseCase;
import no.zentevik.android.data.interactor.common.GetServersUseCase_Factory;
import no.zentevik.android.data.interactor.common.GetSitesUseCase;
import no.zentevik.android.data.interactor.common.GetSitesUseCase_Factory;
import no.zentevik.android.data.interactor.common.GetUsersUseCase;
import no.zentevik.android.data.interactor.common.GetUsersUseCase_Factory;
import no.zentevik.android.data.interactor.common.LoadStartupDataUseCase;
import no.zentevik.android.data.interactor.common.LoadStartupDataUseCase_Factory;
import no.zentevik.android.data.interactor.common.LoginUseCase;
import no.zentevik.android.data.interactor.common.LoginUseCase_Factory;
import no.zentevik.android.data.interactor.common.LogoutUseCase;
import no.zentevik.android.data.interactor.common.LogoutUseCase_Factory;
import no.zentevik.android.data.interactor.common.SaveAttachmentUseCase;
import no.zentevik.android.data.interactor.common.SaveAttachmentUseCase_Factory;
import no.zentevik.android.data.interactor.common.SaveChosenSiteUseCase;
import no.zentevik.android.data.interactor.common.SaveChosenSiteUseCase_Factory;
import no.zentevik.android.data.interactor.deviation.GetDeviationCategoriesUseCase;
import no.zentevik.android.data.interactor.deviation.GetDeviationCategoriesUseCase_Factory;
import no.zentevik.android.data.interactor.deviation.GetDeviationConsequencesUseCase;
import no.zentevik.android.data.interactor.deviation.GetDeviationConsequencesUseCase_Factory;
import no.zentevik.android.data.interactor.deviation.GetDeviationTasksUseCase;
import no.zentevik.android.data.interactor.deviation.GetDeviationTasksUseCase_Factory;
import no.zentevik.android.data.interactor.deviation.GetDeviationUseCase;
import no.zentevik.android.data.interactor.deviation.GetDeviationUseCase_Factory;
import no.zentevik.android.data.interactor.deviation.GetDeviationsUseCase;
import no.zentevik.android.data.interactor.deviation.GetDeviationsUseCase_Factory;
import no.zentevik.android.data.interactor.deviation.SaveDeviationNotificationsUseCase;
import no.zentevik.android.data.interactor.deviation.SaveDeviationNotificationsUseCase_Factory;
import no.zentevik.android.data.interactor.deviation.SaveDeviationUseCase;
import no.zentevik.android.data.interactor.deviation.SaveDeviationUseCase_Factory;
import no.zentevik.android.data.interactor.deviation.SendToProcessingDeviationUseCase;
import no.zentevik.android.data.interactor.deviation.SendToProcessingDeviationUseCase_Factory;
import no.zentevik.android.data.interactor.task.AcceptTaskUseCase;
import no.zentevik.android.data.interactor.task.AcceptTaskUseCase_Factory;
import no.zentevik.android.data.interactor.task.CompleteActionUseCase;
import no.zentevik.android.data.interactor.task.CompleteActionUseCase_Factory;
import no.zentevik.android.data.interactor.task.GetTaskDeviationsUseCase;
import no.zentevik.android.data.interactor.task.GetTaskDeviationsUseCase_Factory;
import no.zentevik.android.data.interactor.task.GetTaskQuestionsUseCase;
import no.zentevik.android.data.interactor.task.GetTaskQuestionsUseCase_Factory;
import no.zentevik.android.data.interactor.task.GetTaskUseCase;
import no.zentevik.android.data.interactor.task.GetTaskUseCase_Factory;
import no.zentevik.android.data.interactor.task.GetTasksCategoriesUseCase;
import no.zentevik.android.data.interactor.task.GetTasksCategoriesUseCase_Factory;
import no.zentevik.android.data.interactor.task.GetTasksUseCase;
import no.zentevik.android.data.interactor.task.GetTasksUseCase_Factory;
import no.zentevik.android.data.interactor.task.SaveTaskNotificationsUseCase;
import no.zentevik.android.data.interactor.task.SaveTaskNotificationsUseCase_Factory;
import no.zentevik.android.data.interactor.task.SaveTaskUseCase;
import no.zentevik.android.data.interactor.task.SaveTaskUseCase_Factory;
import no.zentevik.android.data.interactor.task.SendActionToPersonUseCase;
import no.zentevik.android.data.interactor.task.SendActionToPersonUseCase_Factory;
import no.zentevik.android.data.interactor.task.SendToAcceptanceActionUseCase;
import no.zentevik.android.data.interactor.task.SendToAcceptanceActionUseCase_Factory;
import no.zentevik.android.data.interactor.task.VerifyActionUseCase;
import no.zentevik.android.data.interactor.task.VerifyActionUseCase_Factory;
import no.zentevik.android.data.preferences.SharedPreferencesManager;
import no.zentevik.android.dependencyinjection.application.ApplicationComponent;
import no.zentevik.android.ui.adddeviation.AddDeviationActivity;
import no.zentevik.android.ui.adddeviation.AddDeviationActivity_MembersInjector;
import no.zentevik.android.ui.adddeviation.AddDeviationController;
import no.zentevik.android.ui.adddeviation.AddDeviationController_Factory;
import no.zentevik.android.ui.adddeviation.step1.AddDeviationStep1Controller;
import no.zentevik.android.ui.adddeviation.step1.AddDeviationStep1Controller_Factory;
import no.zentevik.android.ui.adddeviation.step1.AddDeviationStep1Fragment;
import no.zentevik.android.ui.adddeviation.step1.AddDeviationStep1Fragment_Factory;
import no.zentevik.android.ui.adddeviation.step1.AddDeviationStep1Fragment_MembersInjector;
import no.zentevik.android.ui.adddeviation.step2.AddDeviationStep2Controller;
import no.zentevik.android.ui.adddeviation.step2.AddDeviationStep2Controller_Factory;
import no.zentevik.android.ui.adddeviation.step2.AddDeviationStep2Fragment;
import no.zentevik.android.ui.adddeviation.step2.AddDeviationStep2Fragment_Factory;
import no.zentevik.android.ui.adddeviation.step2.AddDeviationStep2Fragment_MembersInjector;
import no.zentevik.android.ui.adddeviation.step3.AddDeviationStep3Controller;
import no.zentevik.android.ui.adddeviation.step3.AddDeviationStep3Controller_Factory;
import no.zentevik.android.ui.adddeviation.step3.AddDeviationStep3Controller_MembersInjector;
import no.zentevik.android.ui.adddeviation.step3.AddDeviationStep3Fragment;
import no.zentevik.android.ui.adddeviation.step3.AddDeviationStep3Fragment_Factory;
import no.zentevik.android.ui.adddeviation.step3.AddDeviationStep3Fragment_MembersInjector;
import no.zentevik.android.ui.addtask.AddTaskActivity;
import no.zentevik.android.ui.addtask.AddTaskActivity_MembersInjector;
import no.zentevik.android.ui.addtask.AddTaskController;
import no.zentevik.android.ui.addtask.AddTaskController_Factory;
import no.zentevik.android.ui.addtask.step1.AddTaskStep1Controller;
import no.zentevik.android.ui.addtask.step1.AddTaskStep1Controller_Factory;
import no.zentevik.android.ui.addtask.step1.AddTaskStep1Fragment;
import no.zentevik.android.ui.addtask.step1.AddTaskStep1Fragment_Factory;
import no.zentevik.android.ui.addtask.step1.AddTaskStep1Fragment_MembersInjector;
import no.zentevik.android.ui.addtask.step2.AddTaskStep2Controller;
import no.zentevik.android.ui.addtask.step2.AddTaskStep2Controller_Factory;
import no.zentevik.android.ui.addtask.step2.AddTaskStep2Fragment;
import no.zentevik.android.ui.addtask.step2.AddTaskStep2Fragment_Factory;
import no.zentevik.android.ui.addtask.step2.AddTaskStep2Fragment_MembersInjector;
import no.zentevik.android.ui.addtask.step3.AddTaskStep3Controller;
import no.zentevik.android.ui.addtask.step3.AddTaskStep3Controller_Factory;
import no.zentevik.android.ui.addtask.step3.AddTaskStep3Fragment;
import no.zentevik.android.ui.addtask.step3.AddTaskStep3Fragment_Factory;
import no.zentevik.android.ui.addtask.step3.AddTaskStep3Fragment_MembersInjector;
import no.zentevik.android.ui.common.choosehelpers.ListMultiChooseFragment;
import no.zentevik.android.ui.common.choosehelpers.ListMultiChooseFragment_Factory;
import no.zentevik.android.ui.common.choosehelpers.ListMultiChooseFragment_MembersInjector;
import no.zentevik.android.ui.common.choosehelpers.ListSingleChooseFragment;
import no.zentevik.android.ui.common.choosehelpers.ListSingleChooseFragment_Factory;
import no.zentevik.android.ui.common.choosehelpers.ListSingleChooseFragment_MembersInjector;
import no.zentevik.android.ui.common.choosehelpers.folder.FolderChoiceFragment;
import no.zentevik.android.ui.common.choosehelpers.folder.FolderChoiceFragmentController;
import no.zentevik.android.ui.common.choosehelpers.folder.FolderChoiceFragmentController_Factory;
import no.zentevik.android.ui.common.choosehelpers.folder.FolderChoiceFragment_Factory;
import no.zentevik.android.ui.common.choosehelpers.folder.FolderChoiceFragment_MembersInjector;
import no.zentevik.android.ui.common.choosehelpers.folder.FolderChoiceInnerFragment;
import no.zentevik.android.ui.common.choosehelpers.folder.FolderChoiceInnerFragment_Factory;
import no.zentevik.android.ui.lists.FiltersContainer;
import no.zentevik.android.ui.lists.FiltersContainer_MembersInjector;
import no.zentevik.android.ui.lists.ListsActivity;
import no.zentevik.android.ui.lists.ListsActivity_MembersInjector;
import no.zentevik.android.ui.lists.ListsController;
import no.zentevik.android.ui.lists.ListsController_Factory;
import no.zentevik.android.ui.lists.TaskFiltersView;
import no.zentevik.android.ui.lists.TaskFiltersView_Factory;
import no.zentevik.android.ui.lists.deviations.DeviationsController;
import no.zentevik.android.ui.lists.deviations.DeviationsController_Factory;
import no.zentevik.android.ui.lists.deviations.DeviationsFragment;
import no.zentevik.android.ui.lists.deviations.DeviationsFragment_Factory;
import no.zentevik.android.ui.lists.deviations.DeviationsFragment_MembersInjector;
import no.zentevik.android.ui.lists.tasks.TasksController;
import no.zentevik.android.ui.lists.tasks.TasksController_Factory;
import no.zentevik.android.ui.lists.tasks.TasksFragment;
import no.zentevik.android.ui.lists.tasks.TasksFragment_Factory;
import no.zentevik.android.ui.lists.tasks.TasksFragment_MembersInjector;
import no.zentevik.android.ui.login.LoginActivity;
import no.zentevik.android.ui.login.LoginActivity_MembersInjector;
import no.zentevik.android.ui.login.LoginController;
import no.zentevik.android.ui.login.LoginController_Factory;
import no.zentevik.android.ui.login.loginfragment.LoginFragment;
import no.zentevik.android.ui.login.loginfragment.LoginFragmentController;
import no.zentevik.android.ui.login.loginfragment.LoginFragmentController_Factory;
import no.zentevik.android.ui.login.loginfragment.LoginFragment_Factory;
import no.zentevik.android.ui.login.loginfragment.LoginFragment_MembersInjector;
import no.zentevik.android.ui.login.server.ServersFragment;
import no.zentevik.android.ui.login.server.ServersFragmentController;
import no.zentevik.android.ui.login.server.ServersFragmentController_Factory;
import no.zentevik.android.ui.login.server.ServersFragment_Factory;
import no.zentevik.android.ui.login.server.ServersFragment_MembersInjector;
import no.zentevik.android.ui.login.site.SitesFragment;
import no.zentevik.android.ui.login.site.SitesFragmentController;
import no.zentevik.android.ui.login.site.SitesFragmentController_Factory;
import no.zentevik.android.ui.login.site.SitesFragment_Factory;
import no.zentevik.android.ui.login.site.SitesFragment_MembersInjector;
import no.zentevik.android.ui.preview.previewDeviation.PreviewDeviationActivity;
import no.zentevik.android.ui.preview.previewDeviation.PreviewDeviationActivity_MembersInjector;
import no.zentevik.android.ui.preview.previewDeviation.PreviewDeviationController;
import no.zentevik.android.ui.preview.previewDeviation.PreviewDeviationController_Factory;
import no.zentevik.android.ui.preview.previewDeviation.deviationManaging.DeviationSendToProcessingController;
import no.zentevik.android.ui.preview.previewDeviation.deviationManaging.DeviationSendToProcessingController_Factory;
import no.zentevik.android.ui.preview.previewDeviation.deviationManaging.DeviationSendToProcessingController_MembersInjector;
import no.zentevik.android.ui.preview.previewDeviation.deviationManaging.DeviationSendToProcessingFragment;
import no.zentevik.android.ui.preview.previewDeviation.deviationManaging.DeviationSendToProcessingFragment_Factory;
import no.zentevik.android.ui.preview.previewDeviation.deviationManaging.DeviationSendToProcessingFragment_MembersInjector;
import no.zentevik.android.ui.preview.previewDeviation.previewFragment.PreviewDeviationFragment;
import no.zentevik.android.ui.preview.previewDeviation.previewFragment.PreviewDeviationFragmentController;
import no.zentevik.android.ui.preview.previewDeviation.previewFragment.PreviewDeviationFragmentController_Factory;
import no.zentevik.android.ui.preview.previewDeviation.previewFragment.PreviewDeviationFragment_Factory;
import no.zentevik.android.ui.preview.previewDeviation.previewFragment.PreviewDeviationFragment_MembersInjector;
import no.zentevik.android.ui.preview.previewTask.PreviewTaskActivity;
import no.zentevik.android.ui.preview.previewTask.PreviewTaskActivity_MembersInjector;
import no.zentevik.android.ui.preview.previewTask.PreviewTaskController;
import no.zentevik.android.ui.preview.previewTask.PreviewTaskController_Factory;
import no.zentevik.android.ui.preview.previewTask.previewFragment.PreviewTaskFragment;
import no.zentevik.android.ui.preview.previewTask.previewFragment.PreviewTaskFragmentController;
import no.zentevik.android.ui.preview.previewTask.previewFragment.PreviewTaskFragmentController_Factory;
import no.zentevik.android.ui.preview.previewTask.previewFragment.PreviewTaskFragment_Factory;
import no.zentevik.android.ui.preview.previewTask.previewFragment.PreviewTaskFragment_MembersInjector;
import no.zentevik.android.ui.preview.previewTask.taskManaging.accept.TaskAcceptController;
import no.zentevik.android.ui.preview.previewTask.taskManaging.accept.TaskAcceptController_Factory;
import no.zentevik.android.ui.preview.previewTask.taskManaging.accept.TaskAcceptFragment;
import no.zentevik.android.ui.preview.previewTask.taskManaging.accept.TaskAcceptFragment_Factory;
import no.zentevik.android.ui.preview.previewTask.taskManaging.accept.TaskAcceptFragment_MembersInjector;
import no.zentevik.android.ui.preview.previewTask.taskManaging.accept.TaskSendToAnotherPersonController;
import no.zentevik.android.ui.preview.previewTask.taskManaging.accept.TaskSendToAnotherPersonController_Factory;
import no.zentevik.android.ui.preview.previewTask.taskManaging.accept.TaskSendToAnotherPersonFragment;
import no.zentevik.android.ui.preview.previewTask.taskManaging.accept.TaskSendToAnotherPersonFragment_Factory;
import no.zentevik.android.ui.preview.previewTask.taskManaging.accept.TaskSendToAnotherPersonFragment_MembersInjector;
import no.zentevik.android.ui.preview.previewTask.taskManaging.complete.TaskCompleteController;
import no.zentevik.android.ui.preview.previewTask.taskManaging.complete.TaskCompleteController_Factory;
import no.zentevik.android.ui.preview.previewTask.taskManaging.complete.TaskCompleteFragment;
import no.zentevik.android.ui.preview.previewTask.taskManaging.complete.TaskCompleteFragment_Factory;
import no.zentevik.android.ui.preview.previewTask.taskManaging.complete.TaskCompleteFragment_MembersInjector;
import no.zentevik.android.ui.preview.previewTask.taskManaging.sendToAcceptance.TaskSendToAcceptanceController;
import no.zentevik.android.ui.preview.previewTask.taskManaging.sendToAcceptance.TaskSendToAcceptanceController_Factory;
import no.zentevik.android.ui.preview.previewTask.taskManaging.sendToAcceptance.TaskSendToAcceptanceFragment;
import no.zentevik.android.ui.preview.previewTask.taskManaging.sendToAcceptance.TaskSendToAcceptanceFragment_Factory;
import no.zentevik.android.ui.preview.previewTask.taskManaging.sendToAcceptance.TaskSendToAcceptanceFragment_MembersInjector;
import no.zentevik.android.ui.preview.previewTask.taskManaging.verify.TaskVerifyController;
import no.zentevik.android.ui.preview.previewTask.taskManaging.verify.TaskVerifyController_Factory;
import no.zentevik.android.ui.preview.previewTask.taskManaging.verify.TaskVerifyFragment;
import no.zentevik.android.ui.preview.previewTask.taskManaging.verify.TaskVerifyFragment_Factory;
import no.zentevik.android.ui.preview.previewTask.taskManaging.verify.TaskVerifyFragment_MembersInjector;
import no.zentevik.android.ui.settings.SettingsActivity;
import no.zentevik.android.ui.settings.SettingsActivity_MembersInjector;
import no.zentevik.android.ui.settings.SettingsController;
import no.zentevik.android.ui.settings.SettingsController_Factory;
import no.zentevik.android.ui.splash.SplashActivity;
import no.zentevik.android.ui.splash.SplashActivity_MembersInjector;
import no.zentevik.android.ui.splash.SplashController;
import no.zentevik.android.ui.splash.SplashController_Factory;
import no.zentevik.android.ui.utils.DeviationUtils;
import no.zentevik.android.ui.utils.DeviationUtils_Factory;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils_Factory;
import no.zentevik.android.ui.utils.StringsHandler;
import no.zentevik.android.ui.utils.StringsHandler_Factory;
import no.zentevik.android.ui.utils.TaskUtils;
import no.zentevik.android.ui.utils.TaskUtils_Factory;
import no.zentevik.android.utils.attachment.AttachmentUtil;
import no.zentevik.android.utils.attachment.AttachmentUtil_Factory;
import no.zentevik.android.utils.attachment.FileUtil_Factory;

/**
 * The fields are the edges of the graph. A field's current value is read when it is passed to a
 * factory's create call. Reassigning a field after the initialize methods would therefore not
 * reach factories that were already built with the old object.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Passed to the first-login, chosen-server, startup-data, servers, sites, chosen-site, login,
   * deviations-list, logout, save-task, send-to-acceptance and current-user use cases. Changing
   * how preferences are supplied affects all of those paths at once.
   */
  private Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private Provider<GetFirstLoginUseCase> getFirstLoginUseCaseProvider;

  /**
   * Each get() calls applicationComponent.apiManager() again. Whether callers share one ApiManager
   * therefore depends on the ApplicationComponent, not on this class.
   */
  private Provider<ApiManager> apiManagerProvider;

  /**
   * Read by GetChosenServerUseCase and also passed straight to LoginController, so the login
   * screen sees the endpoint both directly and through the chosen-server use case.
   */
  private Provider<ApiEndpoint> apiUrlProvider;

  /**
   * Nearly every API-backed use case below takes this provider as its first real argument. A
   * change to GetChosenServerUseCase's dependencies therefore affects reference data, tasks,
   * deviations, attachments and the task actions alike.
   */
  private Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;

  /**
   * Passed to the reference-data use cases and to the task, deviation, attachment, login and
   * logout use cases. The task-deviation, deviation-task, deviation-consequence and current-user
   * use cases read only through this database provider and the API is not handed to them.
   */
  private Provider<DatabaseManager> databaseManagerProvider;

  private Provider<GetConsequencesUseCase> getConsequencesUseCaseProvider;

  private Provider<GetAreasUseCase> getAreasUseCaseProvider;

  private Provider<GetUsersUseCase> getUsersUseCaseProvider;

  private Provider<GetPlacesUseCase> getPlacesUseCaseProvider;

  private Provider<GetDepartmentsUseCase> getDepartmentsUseCaseProvider;

  private Provider<GetTaskQuestionsUseCase> getTaskQuestionsUseCaseProvider;

  private Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider;

  private Provider<GetFolderStructureUseCase> getFolderStructureUseCaseProvider;

  /**
   * Shared by SplashController and LoginUseCase. Both the splash path and the login path therefore
   * depend on the same set of reference-data use case providers.
   */
  private Provider<LoadStartupDataUseCase> loadStartupDataUseCaseProvider;

  private Provider<SplashController> splashControllerProvider;

  /**
   * SplashActivity receives only a controller provider. When get() is called is left to the
   * activity.
   */
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  /**
   * Read only by apiServerManagerProvider. It is the single route by which ApiServerRequests
   * enters the graph.
   */
  private Provider<ApiServerRequests> provideApiServerRequestsProvider;

  private Provider<ApiServerManager> apiServerManagerProvider;

  /**
   * Read by the servers use case and the logout use case only. No other part of the graph receives
   * the Activity.
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<GetServersUseCase> getServersUseCaseProvider;

  private Provider<GetSitesUseCase> getSitesUseCaseProvider;

  private Provider<SaveChosenSiteUseCase> saveChosenSiteUseCaseProvider;

  private Provider<LoginController> loginControllerProvider;

  private Provider<LoginUseCase> loginUseCaseProvider;

  private Provider<LoginFragmentController> loginFragmentControllerProvider;

  private MembersInjector<LoginFragment> loginFragmentMembersInjector;

  /**
   * Handed to the LoginActivity injector. Because it is cached, repeated get() calls made through
   * this component return one LoginFragment.
   */
  private Provider<LoginFragment> loginFragmentProvider;

  private Provider<ServersFragmentController> serversFragmentControllerProvider;

  private MembersInjector<ServersFragment> serversFragmentMembersInjector;

  private Provider<ServersFragment> serversFragmentProvider;

  private Provider<SitesFragmentController> sitesFragmentControllerProvider;

  private MembersInjector<SitesFragment> sitesFragmentMembersInjector;

  private Provider<SitesFragment> sitesFragmentProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<ListsController> listsControllerProvider;

  /**
   * Read from builder.activityModule when initialize runs, so the module given to the Builder at
   * that moment is the one this provider uses.
   */
  private Provider<Context> providesContextProvider;

  private Provider<GetTasksCategoriesUseCase> getTasksCategoriesUseCaseProvider;

  private Provider<GetTasksUseCase> getTasksUseCaseProvider;

  /**
   * Context from applicationComponent.context(). ZentevikApiObjectsParsingUtils, StringsHandler,
   * SaveAttachmentUseCase and GetAttachmentUseCase use this one, while the task and deviation
   * category use cases use providesContextProvider.
   */
  private Provider<Context> contextProvider;

  /**
   * The most widely reused helper here. TaskUtils and DeviationUtils are built over it, and it is
   * handed to many controllers and fragment injectors directly. It is not wrapped in DoubleCheck.
   */
  private Provider<ZentevikApiObjectsParsingUtils> zentevikApiObjectsParsingUtilsProvider;

  /**
   * Built over the parsing utilities. It is used by the task list, the add-task steps, the list
   * choosers, the add-deviation step 3 controller and its fragment, the deviation preview and task
   * verification.
   */
  private Provider<TaskUtils> taskUtilsProvider;

  private Provider<TasksController> tasksControllerProvider;

  private MembersInjector<TasksFragment> tasksFragmentMembersInjector;

  private Provider<TasksFragment> tasksFragmentProvider;

  private Provider<GetDeviationCategoriesUseCase> getDeviationCategoriesUseCaseProvider;

  private Provider<GetDeviationsUseCase> getDeviationsUseCaseProvider;

  /**
   * Built over the parsing utilities, like taskUtilsProvider. It feeds the deviations list,
   * add-task step 3, the list choosers, the add-deviation controller and the task preview.
   */
  private Provider<DeviationUtils> deviationUtilsProvider;

  private Provider<DeviationsController> deviationsControllerProvider;

  private MembersInjector<DeviationsFragment> deviationsFragmentMembersInjector;

  private Provider<DeviationsFragment> deviationsFragmentProvider;

  private MembersInjector<ListsActivity> listsActivityMembersInjector;

  /**
   * Reaches only FiltersContainer, through filtersContainerMembersInjector.
   */
  private Provider<TaskFiltersView> taskFiltersViewProvider;

  private MembersInjector<FiltersContainer> filtersContainerMembersInjector;

  /**
   * Shared by the logout, save-attachment and get-attachment use cases. Any AttachmentUtil they
   * obtain comes from the same FileUtil-based factory.
   */
  private Provider<AttachmentUtil> attachmentUtilProvider;

  private Provider<LogoutUseCase> logoutUseCaseProvider;

  private Provider<SettingsController> settingsControllerProvider;

  private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

  private Provider<SaveAttachmentUseCase> saveAttachmentUseCaseProvider;

  private Provider<SaveTaskNotificationsUseCase> saveTaskNotificationsUseCaseProvider;

  private Provider<SaveTaskUseCase> saveTaskUseCaseProvider;

  private Provider<SendToAcceptanceActionUseCase> sendToAcceptanceActionUseCaseProvider;

  private Provider<GetTaskUseCase> getTaskUseCaseProvider;

  private Provider<GetAttachmentUseCase> getAttachmentUseCaseProvider;

  /**
   * Used by AddTaskController, AddDeviationController and both preview fragment controllers. These
   * are the only consumers of getAttachmentUseCaseProvider besides this wrapper.
   */
  private Provider<GetAttachmentFromDatabaseOrApiUseCase> getAttachmentFromDatabaseOrApiUseCaseProvider;

  private Provider<GetTaskDeviationsUseCase> getTaskDeviationsUseCaseProvider;

  private Provider<AddTaskController> addTaskControllerProvider;

  private Provider<GetFolderStructureUiUseCase> getFolderStructureUiUseCaseProvider;

  private Provider<AddTaskStep1Controller> addTaskStep1ControllerProvider;

  private MembersInjector<AddTaskStep1Fragment> addTaskStep1FragmentMembersInjector;

  private Provider<AddTaskStep1Fragment> addTaskStep1FragmentProvider;

  private Provider<AddTaskStep2Controller> addTaskStep2ControllerProvider;

  private MembersInjector<AddTaskStep2Fragment> addTaskStep2FragmentMembersInjector;

  private Provider<AddTaskStep2Fragment> addTaskStep2FragmentProvider;

  private Provider<StringsHandler> stringsHandlerProvider;

  private Provider<AddTaskStep3Controller> addTaskStep3ControllerProvider;

  private MembersInjector<AddTaskStep3Fragment> addTaskStep3FragmentMembersInjector;

  private Provider<AddTaskStep3Fragment> addTaskStep3FragmentProvider;

  /**
   * The single-choice list fragment provider is shared by the add-task, add-deviation,
   * task-preview and deviation-preview activity injectors.
   */
  private MembersInjector<ListSingleChooseFragment> listSingleChooseFragmentMembersInjector;

  private Provider<ListSingleChooseFragment> listSingleChooseFragmentProvider;

  /**
   * Besides this field, FolderChoiceFragment also takes folderChoiceInnerFragmentProvider, so it
   * has two injected providers.
   */
  private Provider<FolderChoiceFragmentController> folderChoiceFragmentControllerProvider;

  private Provider<FolderChoiceInnerFragment> folderChoiceInnerFragmentProvider;

  private MembersInjector<FolderChoiceFragment> folderChoiceFragmentMembersInjector;

  private Provider<FolderChoiceFragment> folderChoiceFragmentProvider;

  /**
   * The multi-choice provider is shared by the add-task and add-deviation activity injectors only.
   */
  private MembersInjector<ListMultiChooseFragment> listMultiChooseFragmentMembersInjector;

  private Provider<ListMultiChooseFragment> listMultiChooseFragmentProvider;

  private MembersInjector<AddTaskActivity> addTaskActivityMembersInjector;

  private Provider<SaveDeviationNotificationsUseCase> saveDeviationNotificationsUseCaseProvider;

  private Provider<SaveDeviationUseCase> saveDeviationUseCaseProvider;

  private Provider<GetDeviationUseCase> getDeviationUseCaseProvider;

  private Provider<GetDeviationTasksUseCase> getDeviationTasksUseCaseProvider;

  private Provider<GetDeviationConsequencesUseCase> getDeviationConsequencesUseCaseProvider;

  private Provider<SendToProcessingDeviationUseCase> sendToProcessingDeviationUseCaseProvider;

  private Provider<AddDeviationController> addDeviationControllerProvider;

  private Provider<AddDeviationStep1Controller> addDeviationStep1ControllerProvider;

  private MembersInjector<AddDeviationStep1Fragment> addDeviationStep1FragmentMembersInjector;

  private Provider<AddDeviationStep1Fragment> addDeviationStep1FragmentProvider;

  private Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private Provider<AddDeviationStep2Controller> addDeviationStep2ControllerProvider;

  private MembersInjector<AddDeviationStep2Fragment> addDeviationStep2FragmentMembersInjector;

  private Provider<AddDeviationStep2Fragment> addDeviationStep2FragmentProvider;

  /**
   * One of two controller injectors here that is not a no-op. It is passed to the controller's
   * factory in place of MembersInjectors.noOp().
   */
  private MembersInjector<AddDeviationStep3Controller> addDeviationStep3ControllerMembersInjector;

  private Provider<AddDeviationStep3Controller> addDeviationStep3ControllerProvider;

  private MembersInjector<AddDeviationStep3Fragment> addDeviationStep3FragmentMembersInjector;

  private Provider<AddDeviationStep3Fragment> addDeviationStep3FragmentProvider;

  private MembersInjector<AddDeviationActivity> addDeviationActivityMembersInjector;

  private Provider<PreviewTaskController> previewTaskControllerProvider;

  private Provider<PreviewTaskFragmentController> previewTaskFragmentControllerProvider;

  private MembersInjector<PreviewTaskFragment> previewTaskFragmentMembersInjector;

  private Provider<PreviewTaskFragment> previewTaskFragmentProvider;

  private Provider<TaskSendToAcceptanceController> taskSendToAcceptanceControllerProvider;

  private MembersInjector<TaskSendToAcceptanceFragment> taskSendToAcceptanceFragmentMembersInjector;

  private Provider<TaskSendToAcceptanceFragment> taskSendToAcceptanceFragmentProvider;

  private Provider<AcceptTaskUseCase> acceptTaskUseCaseProvider;

  private Provider<SendActionToPersonUseCase> sendActionToPersonUseCaseProvider;

  private Provider<TaskAcceptController> taskAcceptControllerProvider;

  private MembersInjector<TaskAcceptFragment> taskAcceptFragmentMembersInjector;

  private Provider<TaskAcceptFragment> taskAcceptFragmentProvider;

  private Provider<TaskSendToAnotherPersonController> taskSendToAnotherPersonControllerProvider;

  private MembersInjector<TaskSendToAnotherPersonFragment> taskSendToAnotherPersonFragmentMembersInjector;

  private Provider<TaskSendToAnotherPersonFragment> taskSendToAnotherPersonFragmentProvider;

  private Provider<CompleteActionUseCase> completeActionUseCaseProvider;

  private Provider<TaskCompleteController> taskCompleteControllerProvider;

  private MembersInjector<TaskCompleteFragment> taskCompleteFragmentMembersInjector;

  private Provider<TaskCompleteFragment> taskCompleteFragmentProvider;

  private Provider<VerifyActionUseCase> verifyActionUseCaseProvider;

  private Provider<TaskVerifyController> taskVerifyControllerProvider;

  private MembersInjector<TaskVerifyFragment> taskVerifyFragmentMembersInjector;

  private Provider<TaskVerifyFragment> taskVerifyFragmentProvider;

  private MembersInjector<PreviewTaskActivity> previewTaskActivityMembersInjector;

  private Provider<PreviewDeviationController> previewDeviationControllerProvider;

  private Provider<PreviewDeviationFragmentController> previewDeviationFragmentControllerProvider;

  private MembersInjector<PreviewDeviationFragment> previewDeviationFragmentMembersInjector;

  private Provider<PreviewDeviationFragment> previewDeviationFragmentProvider;

  /**
   * The second non-no-op controller injector. It is built in initialize2, just before the
   * controller provider that consumes it.
   */
  private MembersInjector<DeviationSendToProcessingController> deviationSendToProcessingControllerMembersInjector;

  private Provider<DeviationSendToProcessingController> deviationSendToProcessingControllerProvider;

  private MembersInjector<DeviationSendToProcessingFragment> deviationSendToProcessingFragmentMembersInjector;

  private Provider<DeviationSendToProcessingFragment> deviationSendToProcessingFragmentProvider;

  private MembersInjector<PreviewDeviationActivity> previewDeviationActivityMembersInjector;

  /**
   * Reachable only through Builder.build(), after both inputs have been checked. initialize must
   * run first because initialize2 reads fields that only initialize assigns, such as
   * addDeviationStep2FragmentMembersInjector, taskUtilsProvider and
   * getConsequencesUseCaseProvider. If the calls were swapped, initialize2 would pass those
   * still-null fields on to its factories.
   */
  private DaggerActivityComponent(Builder builder) {  
    initialize(builder);
    initialize2(builder);
  }

  /**
   * The only way to obtain a Builder, since its constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns fields in dependency order. First come the application-level services, then the splash
   * and login graph, the task and deviation lists, settings, the full add-task graph and the first
   * two add-deviation steps. A new line must come after every field it reads. A field read before
   * its own assignment is still null at that moment.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  

    // This anonymous factory copies builder.applicationComponent into its own final field when it
    // is created. Later changes to the Builder therefore never reach this component.
    this.sharedPreferencesManagerProvider = new Factory<SharedPreferencesManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      // A null from the component method is caught here on every get(), not when build() runs. A
      // missing service thus surfaces only when something first asks for it.
      @Override
      public SharedPreferencesManager get() {
        // checkNotNull rejects a null result with the given message instead of passing null into a
        // use case constructor.
        return checkNotNull(applicationComponent.sharedPreferencesManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // MembersInjectors.noOp() injects nothing, so the use case gets its dependencies only from the
    // providers listed after it. The same holds for every factory below that receives noOp().
    this.getFirstLoginUseCaseProvider = 
        GetFirstLoginUseCase_Factory.create(MembersInjectors.noOp(), sharedPreferencesManagerProvider);

    this.apiManagerProvider = new Factory<ApiManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ApiManager get() {
        return checkNotNull(applicationComponent.apiManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The ApiEndpoint comes from applicationComponent.apiUrl(). The component method name differs
    // from the type, and the field name follows the method.
    this.apiUrlProvider = new Factory<ApiEndpoint>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ApiEndpoint get() {
        return checkNotNull(applicationComponent.apiUrl(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Must stay below the assignments of apiUrlProvider and sharedPreferencesManagerProvider.
    // Otherwise it would capture nulls for both.
    this.getChosenServerUseCaseProvider = 
        GetChosenServerUseCase_Factory.create(
            MembersInjectors.noOp(), apiUrlProvider, sharedPreferencesManagerProvider);

    // Same pattern as the preferences factory: the component reference is copied at creation, and
    // each get() rejects a null DatabaseManager.
    this.databaseManagerProvider = new Factory<DatabaseManager>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public DatabaseManager get() {
        return checkNotNull(applicationComponent.databaseManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // This and the next seven use cases (areas, users, places, departments, task questions,
    // categories and folder structure) share one argument shape: noOp, chosen server, API,
    // database. All eight feed the startup load below, and several are reused by the add-task,
    // add-deviation and task screens.
    this.getConsequencesUseCaseProvider = 
        GetConsequencesUseCase_Factory.create(
            MembersInjectors.noOp(), getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider);

    this.getAreasUseCaseProvider = 
        GetAreasUseCase_Factory.create(
            MembersInjectors.noOp(), getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider);

    this.getUsersUseCaseProvider = 
        GetUsersUseCase_Factory.create(
            MembersInjectors.noOp(), getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider);

    this.getPlacesUseCaseProvider = 
        GetPlacesUseCase_Factory.create(
            MembersInjectors.noOp(), getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider);

    this.getDepartmentsUseCaseProvider = 
        GetDepartmentsUseCase_Factory.create(
            MembersInjectors.noOp(), getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider);

    this.getTaskQuestionsUseCaseProvider = 
        GetTaskQuestionsUseCase_Factory.create(
            MembersInjectors.noOp(), getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider);

    this.getCategoriesUseCaseProvider = 
        GetCategoriesUseCase_Factory.create(
            MembersInjectors.noOp(), getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider);

    this.getFolderStructureUseCaseProvider = 
        GetFolderStructureUseCase_Factory.create(
            MembersInjectors.noOp(), getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider);

    // Gathers the API manager, the chosen server, the eight reference-data use cases and
    // preferences. The provider objects are the same ones assigned just above, so startup loading
    // and the later screens share a single provider per use case.
    this.loadStartupDataUseCaseProvider = 
        LoadStartupDataUseCase_Factory.create(
            MembersInjectors.noOp(), 
            apiManagerProvider, 
            getChosenServerUseCaseProvider, 
            getConsequencesUseCaseProvider, 
            getAreasUseCaseProvider, 
            getUsersUseCaseProvider, 
            getPlacesUseCaseProvider, 
            getDepartmentsUseCaseProvider, 
            getTaskQuestionsUseCaseProvider, 
            getCategoriesUseCaseProvider, 
            getFolderStructureUseCaseProvider, 
            sharedPreferencesManagerProvider);

    // The splash controller depends only on the first-login check and the startup load.
    this.splashControllerProvider = 
        SplashController_Factory.create(
            MembersInjectors.noOp(), getFirstLoginUseCaseProvider, loadStartupDataUseCaseProvider);

    this.splashActivityMembersInjector = 
        SplashActivity_MembersInjector.create(splashControllerProvider);

    // Of the ActivityModule providers, only this one is passed through DoubleCheck.provider before use.
    // apiServerManagerProvider receives the wrapped provider, not the raw module factory.
    this.provideApiServerRequestsProvider = 
        DoubleCheck.provider(ActivityModule_ProvideApiServerRequestsFactory.create(builder.activityModule));

    // Any ApiServerManager produced here receives the one cached ApiServerRequests, since
    // DoubleCheck hands back the same instance on each get().
    this.apiServerManagerProvider = 
        ApiServerManager_Factory.create(provideApiServerRequestsProvider);

    // Unlike the requests provider above, this Activity provider is not cached by DoubleCheck.
    this.provideActivityProvider = 
        ActivityModule_ProvideActivityFactory.create(builder.activityModule);

    // The only use case fed by apiServerManagerProvider. It also takes the Activity, which only
    // this use case and the logout use case receive.
    this.getServersUseCaseProvider = 
        GetServersUseCase_Factory.create(
            MembersInjectors.noOp(), 
            apiServerManagerProvider, 
            sharedPreferencesManagerProvider, 
            provideActivityProvider);

    // Unlike most data use cases here, it takes no chosen-server provider, only API, database and
    // preferences.
    this.getSitesUseCaseProvider = 
        GetSitesUseCase_Factory.create(
            MembersInjectors.noOp(), apiManagerProvider, databaseManagerProvider, sharedPreferencesManagerProvider);

    this.saveChosenSiteUseCaseProvider = 
        SaveChosenSiteUseCase_Factory.create(MembersInjectors.noOp(), sharedPreferencesManagerProvider);

    // LoginController coordinates servers, sites, the chosen site and the chosen server. It also
    // takes the raw endpoint provider.
    this.loginControllerProvider = 
        LoginController_Factory.create(
            MembersInjectors.noOp(), 
            getServersUseCaseProvider, 
            getSitesUseCaseProvider, 
            saveChosenSiteUseCaseProvider, 
            getChosenServerUseCaseProvider, 
            apiUrlProvider);

    // Depends on the same loadStartupDataUseCaseProvider as SplashController, plus the chosen
    // server, API, database and preferences.
    this.loginUseCaseProvider = 
        LoginUseCase_Factory.create(
            MembersInjectors.noOp(), 
            getChosenServerUseCaseProvider, 
            loadStartupDataUseCaseProvider, 
            apiManagerProvider, 
            databaseManagerProvider, 
            sharedPreferencesManagerProvider);

    this.loginFragmentControllerProvider = 
        LoginFragmentController_Factory.create(MembersInjectors.noOp(), loginUseCaseProvider);

    // DialogUtil_Factory.create() and ResourceUtil_Factory.create() are called inline. Each call
    // site creates its own factory object rather than sharing one through a field.
    this.loginFragmentMembersInjector = 
        LoginFragment_MembersInjector.create(
            loginFragmentControllerProvider, 
            no.zentevik.android.ui.utils.DialogUtil_Factory.create(), 
            no.zentevik.android.ui.utils.ResourceUtil_Factory.create());

    // Unlike the servers and sites fragment providers below, the login fragment provider goes
    // through DoubleCheck.provider.
    this.loginFragmentProvider = 
        DoubleCheck.provider(LoginFragment_Factory.create(loginFragmentMembersInjector));

    // The servers controller factory takes no providers, only the no-op injector. The sites
    // controller below is built the same way.
    this.serversFragmentControllerProvider = 
        ServersFragmentController_Factory.create(MembersInjectors.noOp());

    this.serversFragmentMembersInjector = 
        ServersFragment_MembersInjector.create(serversFragmentControllerProvider);

    // Shares serversFragmentMembersInjector with inject(ServersFragment), so both routes fill a
    // ServersFragment from the same controller provider.
    this.serversFragmentProvider = 
        ServersFragment_Factory.create(serversFragmentMembersInjector);

    this.sitesFragmentControllerProvider = 
        SitesFragmentController_Factory.create(MembersInjectors.noOp());

    this.sitesFragmentMembersInjector = 
        SitesFragment_MembersInjector.create(sitesFragmentControllerProvider);

    this.sitesFragmentProvider = 
        SitesFragment_Factory.create(sitesFragmentMembersInjector);

    // LoginActivity receives its controller and three fragment providers. The login fragment comes
    // from the cached provider, while the servers and sites fragments come from plain factories.
    this.loginActivityMembersInjector = 
        LoginActivity_MembersInjector.create(
            no.zentevik.android.ui.utils.DialogUtil_Factory.create(), 
            loginControllerProvider, 
            loginFragmentProvider, 
            serversFragmentProvider, 
            sitesFragmentProvider);

    // ListsController needs nothing beyond the no-op injector.
    this.listsControllerProvider = 
        ListsController_Factory.create(MembersInjectors.noOp());

    this.providesContextProvider = 
        ActivityModule_ProvidesContextFactory.create(builder.activityModule);

    // Uses the ActivityModule context. ResourceUtil is supplied through an inline factory.
    this.getTasksCategoriesUseCaseProvider = 
        GetTasksCategoriesUseCase_Factory.create(
            MembersInjectors.noOp(), 
            providesContextProvider, 
            no.zentevik.android.ui.utils.ResourceUtil_Factory.create());

    // Same four core inputs as the other task use cases, plus an inline SortUtils factory.
    this.getTasksUseCaseProvider = 
        GetTasksUseCase_Factory.create(
            MembersInjectors.noOp(), 
            getChosenServerUseCaseProvider, 
            apiManagerProvider, 
            databaseManagerProvider, 
            no.zentevik.android.ui.utils.SortUtils_Factory.create());

    // Assigned only after the task and deviation category use cases have been wired to
    // providesContextProvider. It comes before the parsing utilities, string handler and
    // attachment use cases that read it.
    this.contextProvider = new Factory<Context>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Context get() {
        return checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Must precede TaskUtils, DeviationUtils and every controller or injector that takes the
    // parsing utilities.
    this.zentevikApiObjectsParsingUtilsProvider = 
        ZentevikApiObjectsParsingUtils_Factory.create(contextProvider);

    this.taskUtilsProvider = 
        TaskUtils_Factory.create(zentevikApiObjectsParsingUtilsProvider);

    // The tasks controller takes the task categories, the task list, the parsing utilities and
    // TaskUtils.
    this.tasksControllerProvider = 
        TasksController_Factory.create(
            MembersInjectors.noOp(), 
            getTasksCategoriesUseCaseProvider, 
            getTasksUseCaseProvider, 
            zentevikApiObjectsParsingUtilsProvider, 
            taskUtilsProvider);

    // Also used directly by inject(TasksFragment). The ListsActivity injector reaches it through
    // tasksFragmentProvider.
    this.tasksFragmentMembersInjector = 
        TasksFragment_MembersInjector.create(
            tasksControllerProvider, 
            no.zentevik.android.ui.utils.DialogUtil_Factory.create());

    this.tasksFragmentProvider = 
        TasksFragment_Factory.create(tasksFragmentMembersInjector);

    this.getDeviationCategoriesUseCaseProvider = 
        GetDeviationCategoriesUseCase_Factory.create(
            MembersInjectors.noOp(), 
            providesContextProvider, 
            no.zentevik.android.ui.utils.ResourceUtil_Factory.create());

    // Compared with GetTasksUseCase, this takes preferences as an extra dependency, after the
    // inline SortUtils factory.
    this.getDeviationsUseCaseProvider = 
        GetDeviationsUseCase_Factory.create(
            MembersInjectors.noOp(), 
            getChosenServerUseCaseProvider, 
            apiManagerProvider, 
            databaseManagerProvider, 
            no.zentevik.android.ui.utils.SortUtils_Factory.create(), 
            sharedPreferencesManagerProvider);

    // Placed after the parsing utilities it wraps and before the deviations controller that reads
    // it.
    this.deviationUtilsProvider = 
        DeviationUtils_Factory.create(zentevikApiObjectsParsingUtilsProvider);

    this.deviationsControllerProvider = 
        DeviationsController_Factory.create(
            MembersInjectors.noOp(), 
            getDeviationCategoriesUseCaseProvider, 
            getDeviationsUseCaseProvider, 
            zentevikApiObjectsParsingUtilsProvider, 
            deviationUtilsProvider);

    this.deviationsFragmentMembersInjector = 
        DeviationsFragment_MembersInjector.create(
            deviationsControllerProvider, 
            no.zentevik.android.ui.utils.DialogUtil_Factory.create());

    this.deviationsFragmentProvider = 
        DeviationsFragment_Factory.create(deviationsFragmentMembersInjector);

    // ListsActivity holds providers for both list fragments and its controller, plus an inline
    // DialogUtil factory.
    this.listsActivityMembersInjector = 
        ListsActivity_MembersInjector.create(
            no.zentevik.android.ui.utils.DialogUtil_Factory.create(), 
            listsControllerProvider, 
            tasksFragmentProvider, 
            deviationsFragmentProvider);

    this.taskFiltersViewProvider = 
        TaskFiltersView_Factory.create(MembersInjectors.noOp());

    // FiltersContainer is the one inject target here that is neither an activity nor a fragment.
    // It receives only the filters view provider.
    this.filtersContainerMembersInjector = 
        FiltersContainer_MembersInjector.create(taskFiltersViewProvider);

    // AttachmentUtil is built over an inline FileUtil factory and is not cached.
    this.attachmentUtilProvider = 
        AttachmentUtil_Factory.create(FileUtil_Factory.create());

    // Logout depends on the Activity, the attachment util, API, database and preferences. It is
    // the only use case besides the servers one that takes the Activity.
    this.logoutUseCaseProvider = 
        LogoutUseCase_Factory.create(
            MembersInjectors.noOp(), 
            provideActivityProvider, 
            attachmentUtilProvider, 
            apiManagerProvider, 
            databaseManagerProvider, 
            sharedPreferencesManagerProvider);

    this.settingsControllerProvider = 
        SettingsController_Factory.create(MembersInjectors.noOp(), logoutUseCaseProvider);

    // The settings screen gets an inline DialogUtil factory and the settings controller, which in
    // turn wraps the logout use case.
    this.settingsActivityMembersInjector = 
        SettingsActivity_MembersInjector.create(
            no.zentevik.android.ui.utils.DialogUtil_Factory.create(), settingsControllerProvider);

    // Takes the ApplicationComponent context, not the ActivityModule one, along with the chosen
    // server, API, database and attachment util.
    this.saveAttachmentUseCaseProvider = 
        SaveAttachmentUseCase_Factory.create(
            MembersInjectors.noOp(), 
            contextProvider, 
            getChosenServerUseCaseProvider, 
            apiManagerProvider, 
            databaseManagerProvider, 
            attachmentUtilProvider);

    this.saveTaskNotificationsUseCaseProvider = 
        SaveTaskNotificationsUseCase_Factory.create(
            MembersInjectors.noOp(), 
            getChosenServerUseCaseProvider, 
            apiManagerProvider, 
            databaseManagerProvider);

    // Composes the save-attachment and save-task-notifications providers, so both must be assigned
    // above it. It also takes preferences, which SaveDeviationUseCase does not.
    this.saveTaskUseCaseProvider = 
        SaveTaskUseCase_Factory.create(
            MembersInjectors.noOp(), 
            getChosenServerUseCaseProvider, 
            saveAttachmentUseCaseProvider, 
            saveTaskNotificationsUseCaseProvider, 
            apiManagerProvider, 
            databaseManagerProvider, 
            sharedPreferencesManagerProvider);

    // Shared by AddTaskController and TaskSendToAcceptanceController, so both paths use one
    // provider for this action.
    this.sendToAcceptanceActionUseCaseProvider = 
        SendToAcceptanceActionUseCase_Factory.create(
            MembersInjectors.noOp(), 
            getChosenServerUseCaseProvider, 
            apiManagerProvider, 
            databaseManagerProvider, 
            sharedPreferencesManagerProvider);

    this.getTaskUseCaseProvider = 
        GetTaskUseCase_Factory.create(
            MembersInjectors.noOp(), getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider);

    // Besides the usual chosen server, API and database, it takes the application context, the
    // attachment util and an inline IntentUtil factory.
    this.getAttachmentUseCaseProvider = 
        GetAttachmentUseCase_Factory.create(
            MembersInjectors.noOp(), 
            contextProvider, 
            getChosenServerUseCaseProvider, 
            apiManagerProvider, 
            databaseManagerProvider, 
            attachmentUtilProvider, 
            no.zentevik.android.utils.attachment.IntentUtil_Factory.create());

    // Wraps the database provider and getAttachmentUseCaseProvider, so it must follow both.
    this.getAttachmentFromDatabaseOrApiUseCaseProvider = 
        GetAttachmentFromDatabaseOrApiUseCase_Factory.create(
            MembersInjectors.noOp(), databaseManagerProvider, getAttachmentUseCaseProvider);

    // Reads through the database provider only. It is shared by AddTaskController,
    // AddDeviationStep1Controller and PreviewTaskFragmentController.
    this.getTaskDeviationsUseCaseProvider = 
        GetTaskDeviationsUseCase_Factory.create(MembersInjectors.noOp(), databaseManagerProvider);

    // The add-task controller has the largest set of inputs in initialize: save,
    // send-to-acceptance, parsing, TaskUtils, an inline UiTask factory, the single-task use case,
    // attachments and task deviations.
    this.addTaskControllerProvider = 
        AddTaskController_Factory.create(
            MembersInjectors.noOp(), 
            saveTaskUseCaseProvider, 
            sendToAcceptanceActionUseCaseProvider, 
            zentevikApiObjectsParsingUtilsProvider, 
            taskUtilsProvider, 
            no.zentevik.android.model.ui.UiTask_Factory.create(), 
            getTaskUseCaseProvider, 
            getAttachmentFromDatabaseOrApiUseCaseProvider, 
            getTaskDeviationsUseCaseProvider);

    // Wraps the raw folder-structure use case with an inline SortUtils factory. It is consumed by
    // AddTaskStep1Controller, AddDeviationStep1Controller and FolderChoiceFragmentController.
    this.getFolderStructureUiUseCaseProvider = 
        GetFolderStructureUiUseCase_Factory.create(
            MembersInjectors.noOp(), 
            getFolderStructureUseCaseProvider, 
            no.zentevik.android.ui.utils.SortUtils_Factory.create());

    // Takes both the UI and the raw folder-structure use cases, so both must already be assigned.
    this.addTaskStep1ControllerProvider = 
        AddTaskStep1Controller_Factory.create(
            MembersInjectors.noOp(), 
            getFolderStructureUiUseCaseProvider, 
            getFolderStructureUseCaseProvider, 
            zentevikApiObjectsParsingUtilsProvider, 
            taskUtilsProvider);

    this.addTaskStep1FragmentMembersInjector = 
        AddTaskStep1Fragment_MembersInjector.create(
            no.zentevik.android.ui.utils.DialogUtil_Factory.create(), addTaskStep1ControllerProvider);

    this.addTaskStep1FragmentProvider = 
        AddTaskStep1Fragment_Factory.create(addTaskStep1FragmentMembersInjector);

    // Reuses the same place, area, user, site, category and department providers that the startup
    // load or the login controller use.
    this.addTaskStep2ControllerProvider = 
        AddTaskStep2Controller_Factory.create(
            MembersInjectors.noOp(), 
            getPlacesUseCaseProvider, 
            getAreasUseCaseProvider, 
            getUsersUseCaseProvider, 
            getSitesUseCaseProvider, 
            getCategoriesUseCaseProvider, 
            zentevikApiObjectsParsingUtilsProvider, 
            taskUtilsProvider, 
            getDepartmentsUseCaseProvider);

    // The parsing utilities are injected into the fragment directly as well as reaching it through
    // the controller.
    this.addTaskStep2FragmentMembersInjector = 
        AddTaskStep2Fragment_MembersInjector.create(
            no.zentevik.android.ui.utils.DialogUtil_Factory.create(), 
            addTaskStep2ControllerProvider, 
            zentevikApiObjectsParsingUtilsProvider);

    this.addTaskStep2FragmentProvider = 
        AddTaskStep2Fragment_Factory.create(addTaskStep2FragmentMembersInjector);

    // Assigned right before its only consumer, AddTaskStep3Controller. It reads the application
    // context.
    this.stringsHandlerProvider = 
        StringsHandler_Factory.create(contextProvider);

    this.addTaskStep3ControllerProvider = 
        AddTaskStep3Controller_Factory.create(
            MembersInjectors.noOp(), 
            getDeviationsUseCaseProvider, 
            deviationUtilsProvider, 
            taskUtilsProvider, 
            stringsHandlerProvider);

    // Step 3 receives DeviationUtils as well as the parsing utilities, in addition to its
    // controller.
    this.addTaskStep3FragmentMembersInjector = 
        AddTaskStep3Fragment_MembersInjector.create(
            no.zentevik.android.ui.utils.DialogUtil_Factory.create(), 
            addTaskStep3ControllerProvider, 
            deviationUtilsProvider, 
            zentevikApiObjectsParsingUtilsProvider);

    this.addTaskStep3FragmentProvider = 
        AddTaskStep3Fragment_Factory.create(addTaskStep3FragmentMembersInjector);

    // Takes TaskUtils, DeviationUtils and the parsing utilities. The multi-choice injector below
    // takes the same three in a different order: parsing, task, deviation.
    this.listSingleChooseFragmentMembersInjector = 
        ListSingleChooseFragment_MembersInjector.create(
            taskUtilsProvider, deviationUtilsProvider, zentevikApiObjectsParsingUtilsProvider);

    this.listSingleChooseFragmentProvider = 
        ListSingleChooseFragment_Factory.create(listSingleChooseFragmentMembersInjector);

    this.folderChoiceFragmentControllerProvider = 
        FolderChoiceFragmentController_Factory.create(
            MembersInjectors.noOp(), getFolderStructureUseCaseProvider, getFolderStructureUiUseCaseProvider);

    // The inner folder fragment gets only the no-op injector and has no inject method here.
    this.folderChoiceInnerFragmentProvider = 
        FolderChoiceInnerFragment_Factory.create(MembersInjectors.noOp());

    // FolderChoiceFragment receives a provider for its inner fragments, so it can obtain them on
    // demand. UiUtils and DialogUtil arrive through inline factories.
    this.folderChoiceFragmentMembersInjector = 
        FolderChoiceFragment_MembersInjector.create(
            folderChoiceFragmentControllerProvider, 
            folderChoiceInnerFragmentProvider, 
            no.zentevik.android.ui.utils.UiUtils_Factory.create(), 
            no.zentevik.android.ui.utils.DialogUtil_Factory.create());

    this.folderChoiceFragmentProvider = 
        FolderChoiceFragment_Factory.create(folderChoiceFragmentMembersInjector);

    this.listMultiChooseFragmentMembersInjector = 
        ListMultiChooseFragment_MembersInjector.create(
            zentevikApiObjectsParsingUtilsProvider, taskUtilsProvider, deviationUtilsProvider);

    this.listMultiChooseFragmentProvider = 
        ListMultiChooseFragment_Factory.create(listMultiChooseFragmentMembersInjector);

    // Eight arguments. The three chooser providers at the end are also given to the
    // AddDeviationActivity injector, in the order multi, folder, single rather than single,
    // folder, multi. Each create call follows its own parameter order.
    this.addTaskActivityMembersInjector = 
        AddTaskActivity_MembersInjector.create(
            no.zentevik.android.ui.utils.DialogUtil_Factory.create(), 
            addTaskControllerProvider, 
            addTaskStep1FragmentProvider, 
            addTaskStep2FragmentProvider, 
            addTaskStep3FragmentProvider, 
            listSingleChooseFragmentProvider, 
            folderChoiceFragmentProvider, 
            listMultiChooseFragmentProvider);

    this.saveDeviationNotificationsUseCaseProvider = 
        SaveDeviationNotificationsUseCase_Factory.create(
            MembersInjectors.noOp(), 
            getChosenServerUseCaseProvider, 
            apiManagerProvider, 
            databaseManagerProvider);

    // Like SaveTaskUseCase, it composes save-attachment and a notifications use case, but it takes
    // no preferences provider.
    this.saveDeviationUseCaseProvider = 
        SaveDeviationUseCase_Factory.create(
            MembersInjectors.noOp(), 
            getChosenServerUseCaseProvider, 
            saveAttachmentUseCaseProvider, 
            saveDeviationNotificationsUseCaseProvider, 
            apiManagerProvider, 
            databaseManagerProvider);

    this.getDeviationUseCaseProvider = 
        GetDeviationUseCase_Factory.create(
            MembersInjectors.noOp(), getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider);

    // This use case and the next one read through the database provider only. Both are reused by
    // the deviation preview fragment controller.
    this.getDeviationTasksUseCaseProvider = 
        GetDeviationTasksUseCase_Factory.create(MembersInjectors.noOp(), databaseManagerProvider);

    this.getDeviationConsequencesUseCaseProvider = 
        GetDeviationConsequencesUseCase_Factory.create(MembersInjectors.noOp(), databaseManagerProvider);

    // Shared by AddDeviationController and DeviationSendToProcessingController.
    this.sendToProcessingDeviationUseCaseProvider = 
        SendToProcessingDeviationUseCase_Factory.create(
            MembersInjectors.noOp(), 
            getChosenServerUseCaseProvider, 
            apiManagerProvider, 
            databaseManagerProvider);

    // The add-deviation controller gathers save, load, related tasks, consequences, attachments,
    // parsing and deviation utils, and send-to-processing.
    this.addDeviationControllerProvider = 
        AddDeviationController_Factory.create(
            MembersInjectors.noOp(), 
            saveDeviationUseCaseProvider, 
            getDeviationUseCaseProvider, 
            getDeviationTasksUseCaseProvider, 
            getDeviationConsequencesUseCaseProvider, 
            getAttachmentFromDatabaseOrApiUseCaseProvider, 
            zentevikApiObjectsParsingUtilsProvider, 
            deviationUtilsProvider, 
            sendToProcessingDeviationUseCaseProvider);

    // Besides both folder-structure use cases, step 1 takes the task-deviations use case.
    this.addDeviationStep1ControllerProvider = 
        AddDeviationStep1Controller_Factory.create(
            MembersInjectors.noOp(), 
            getFolderStructureUiUseCaseProvider, 
            getFolderStructureUseCaseProvider, 
            getTaskDeviationsUseCaseProvider);

    this.addDeviationStep1FragmentMembersInjector = 
        AddDeviationStep1Fragment_MembersInjector.create(
            no.zentevik.android.ui.utils.DialogUtil_Factory.create(), 
            addDeviationStep1ControllerProvider, 
            zentevikApiObjectsParsingUtilsProvider);

    this.addDeviationStep1FragmentProvider = 
        AddDeviationStep1Fragment_Factory.create(addDeviationStep1FragmentMembersInjector);

    // Assigned in initialize because AddDeviationStep2Controller here and
    // SendActionToPersonUseCase in initialize2 both need it.
    this.getCurrentUserUseCaseProvider = 
        GetCurrentUserUseCase_Factory.create(
            MembersInjectors.noOp(), databaseManagerProvider, sharedPreferencesManagerProvider);

    this.addDeviationStep2ControllerProvider = 
        AddDeviationStep2Controller_Factory.create(
            MembersInjectors.noOp(), 
            getAreasUseCaseProvider, 
            getPlacesUseCaseProvider, 
            getDepartmentsUseCaseProvider, 
            getUsersUseCaseProvider, 
            getCurrentUserUseCaseProvider, 
            zentevikApiObjectsParsingUtilsProvider);

    // The last assignment in initialize. The matching fragment provider is the first assignment in
    // initialize2.
    this.addDeviationStep2FragmentMembersInjector = 
        AddDeviationStep2Fragment_MembersInjector.create(
            no.zentevik.android.ui.utils.DialogUtil_Factory.create(), 
            addDeviationStep2ControllerProvider, 
            zentevikApiObjectsParsingUtilsProvider);

  }

  /**
   * Continues the graph from the step 2 fragment provider through the rest of add-deviation, the
   * task preview with its action fragments, and the deviation preview. Every field it reads from
   * the first half must already hold its value, which the constructor's call order ensures.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {  
    this.addDeviationStep2FragmentProvider = 
        AddDeviationStep2Fragment_Factory.create(addDeviationStep2FragmentMembersInjector);

    // This injector carries taskUtilsProvider. The other three inputs are passed to the factory as
    // separate arguments.
    this.addDeviationStep3ControllerMembersInjector = 
        AddDeviationStep3Controller_MembersInjector.create(taskUtilsProvider);

    // Reuses the consequences and tasks providers that feed the startup load and the task list.
    this.addDeviationStep3ControllerProvider = 
        AddDeviationStep3Controller_Factory.create(
            addDeviationStep3ControllerMembersInjector, 
            getConsequencesUseCaseProvider, 
            getTasksUseCaseProvider, 
            zentevikApiObjectsParsingUtilsProvider);

    // The step 3 fragment gets TaskUtils and the parsing utilities directly, besides its
    // controller.
    this.addDeviationStep3FragmentMembersInjector = 
        AddDeviationStep3Fragment_MembersInjector.create(
            no.zentevik.android.ui.utils.DialogUtil_Factory.create(), 
            addDeviationStep3ControllerProvider, 
            taskUtilsProvider, 
            zentevikApiObjectsParsingUtilsProvider);

    this.addDeviationStep3FragmentProvider = 
        AddDeviationStep3Fragment_Factory.create(addDeviationStep3FragmentMembersInjector);

    // Same shape as the add-task activity injector, with the add-deviation controller and steps
    // and the three shared chooser providers.
    this.addDeviationActivityMembersInjector = 
        AddDeviationActivity_MembersInjector.create(
            no.zentevik.android.ui.utils.DialogUtil_Factory.create(), 
            addDeviationControllerProvider, 
            addDeviationStep1FragmentProvider, 
            addDeviationStep2FragmentProvider, 
            addDeviationStep3FragmentProvider, 
            listMultiChooseFragmentProvider, 
            folderChoiceFragmentProvider, 
            listSingleChooseFragmentProvider);

    // The task preview controller depends on the single-task use case alone. The deviation preview
    // controller mirrors this with GetDeviationUseCase.
    this.previewTaskControllerProvider = 
        PreviewTaskController_Factory.create(MembersInjectors.noOp(), getTaskUseCaseProvider);

    // The task preview fragment controller also takes DeviationUtils and the task-deviations use
    // case, along with attachments.
    this.previewTaskFragmentControllerProvider = 
        PreviewTaskFragmentController_Factory.create(
            MembersInjectors.noOp(), 
            zentevikApiObjectsParsingUtilsProvider, 
            deviationUtilsProvider, 
            getAttachmentFromDatabaseOrApiUseCaseProvider, 
            getTaskDeviationsUseCaseProvider);

    // Besides its controller and the parsing utilities, the fragment gets inline IntentUtil,
    // DialogUtil, UiUtils and AnimUtils factories.
    this.previewTaskFragmentMembersInjector = 
        PreviewTaskFragment_MembersInjector.create(
            previewTaskFragmentControllerProvider, 
            zentevikApiObjectsParsingUtilsProvider, 
            no.zentevik.android.utils.attachment.IntentUtil_Factory.create(), 
            no.zentevik.android.ui.utils.DialogUtil_Factory.create(), 
            no.zentevik.android.ui.utils.UiUtils_Factory.create(), 
            no.zentevik.android.ui.utils.AnimUtils_Factory.create());

    this.previewTaskFragmentProvider = 
        PreviewTaskFragment_Factory.create(previewTaskFragmentMembersInjector);

    // Uses the same send-to-acceptance provider as AddTaskController, plus the users provider.
    this.taskSendToAcceptanceControllerProvider = 
        TaskSendToAcceptanceController_Factory.create(
            MembersInjectors.noOp(), sendToAcceptanceActionUseCaseProvider, getUsersUseCaseProvider);

    this.taskSendToAcceptanceFragmentMembersInjector = 
        TaskSendToAcceptanceFragment_MembersInjector.create(
            taskSendToAcceptanceControllerProvider, 
            zentevikApiObjectsParsingUtilsProvider, 
            no.zentevik.android.ui.utils.DialogUtil_Factory.create());

    this.taskSendToAcceptanceFragmentProvider = 
        TaskSendToAcceptanceFragment_Factory.create(taskSendToAcceptanceFragmentMembersInjector);

    this.acceptTaskUseCaseProvider = 
        AcceptTaskUseCase_Factory.create(
            MembersInjectors.noOp(), getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider);

    // Needs getCurrentUserUseCaseProvider from initialize. It is shared by the accept and
    // send-to-another-person controllers.
    this.sendActionToPersonUseCaseProvider = 
        SendActionToPersonUseCase_Factory.create(
            MembersInjectors.noOp(), 
            getChosenServerUseCaseProvider, 
            apiManagerProvider, 
            databaseManagerProvider, 
            getCurrentUserUseCaseProvider);

    // Accepting takes both the accept use case and the send-to-person use case.
    this.taskAcceptControllerProvider = 
        TaskAcceptController_Factory.create(
            MembersInjectors.noOp(), acceptTaskUseCaseProvider, sendActionToPersonUseCaseProvider);

    this.taskAcceptFragmentMembersInjector = 
        TaskAcceptFragment_MembersInjector.create(
            taskAcceptControllerProvider, no.zentevik.android.ui.utils.DialogUtil_Factory.create());

    this.taskAcceptFragmentProvider = 
        TaskAcceptFragment_Factory.create(taskAcceptFragmentMembersInjector);

    // Combines the users list, the send-to-person use case and the parsing utilities.
    this.taskSendToAnotherPersonControllerProvider = 
        TaskSendToAnotherPersonController_Factory.create(
            MembersInjectors.noOp(), 
            getUsersUseCaseProvider, 
            sendActionToPersonUseCaseProvider, 
            zentevikApiObjectsParsingUtilsProvider);

    this.taskSendToAnotherPersonFragmentMembersInjector = 
        TaskSendToAnotherPersonFragment_MembersInjector.create(
            taskSendToAnotherPersonControllerProvider, 
            zentevikApiObjectsParsingUtilsProvider, 
            no.zentevik.android.ui.utils.DialogUtil_Factory.create());

    this.taskSendToAnotherPersonFragmentProvider = 
        TaskSendToAnotherPersonFragment_Factory.create(taskSendToAnotherPersonFragmentMembersInjector);

    this.completeActionUseCaseProvider = 
        CompleteActionUseCase_Factory.create(
            MembersInjectors.noOp(), getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider);

    // The complete controller wraps only the complete-action use case.
    this.taskCompleteControllerProvider = 
        TaskCompleteController_Factory.create(MembersInjectors.noOp(), completeActionUseCaseProvider);

    this.taskCompleteFragmentMembersInjector = 
        TaskCompleteFragment_MembersInjector.create(
            taskCompleteControllerProvider, no.zentevik.android.ui.utils.DialogUtil_Factory.create());

    this.taskCompleteFragmentProvider = 
        TaskCompleteFragment_Factory.create(taskCompleteFragmentMembersInjector);

    this.verifyActionUseCaseProvider = 
        VerifyActionUseCase_Factory.create(
            MembersInjectors.noOp(), getChosenServerUseCaseProvider, apiManagerProvider, databaseManagerProvider);

    // Uses the same task-questions provider as the startup load, plus verify and TaskUtils.
    this.taskVerifyControllerProvider = 
        TaskVerifyController_Factory.create(
            MembersInjectors.noOp(), 
            getTaskQuestionsUseCaseProvider, 
            verifyActionUseCaseProvider, 
            taskUtilsProvider);

    // The verify fragment receives TaskUtils directly and an inline AnimUtils factory.
    this.taskVerifyFragmentMembersInjector = 
        TaskVerifyFragment_MembersInjector.create(
            taskVerifyControllerProvider, 
            taskUtilsProvider, 
            no.zentevik.android.ui.utils.DialogUtil_Factory.create(), 
            no.zentevik.android.ui.utils.AnimUtils_Factory.create());

    this.taskVerifyFragmentProvider = 
        TaskVerifyFragment_Factory.create(taskVerifyFragmentMembersInjector);

    // Nine arguments: DialogUtil, the controller, the preview fragment, five task-action fragments
    // and the shared single-choice chooser.
    this.previewTaskActivityMembersInjector = 
        PreviewTaskActivity_MembersInjector.create(
            no.zentevik.android.ui.utils.DialogUtil_Factory.create(), 
            previewTaskControllerProvider, 
            previewTaskFragmentProvider, 
            taskSendToAcceptanceFragmentProvider, 
            taskAcceptFragmentProvider, 
            taskSendToAnotherPersonFragmentProvider, 
            taskCompleteFragmentProvider, 
            taskVerifyFragmentProvider, 
            listSingleChooseFragmentProvider);

    this.previewDeviationControllerProvider = 
        PreviewDeviationController_Factory.create(MembersInjectors.noOp(), getDeviationUseCaseProvider);

    // The deviation preview fragment controller draws on attachments, deviation tasks and
    // consequences, and uses TaskUtils rather than DeviationUtils.
    this.previewDeviationFragmentControllerProvider = 
        PreviewDeviationFragmentController_Factory.create(
            MembersInjectors.noOp(), 
            zentevikApiObjectsParsingUtilsProvider, 
            taskUtilsProvider, 
            getAttachmentFromDatabaseOrApiUseCaseProvider, 
            getDeviationTasksUseCaseProvider, 
            getDeviationConsequencesUseCaseProvider);

    this.previewDeviationFragmentMembersInjector = 
        PreviewDeviationFragment_MembersInjector.create(
            previewDeviationFragmentControllerProvider, 
            zentevikApiObjectsParsingUtilsProvider, 
            no.zentevik.android.ui.utils.DialogUtil_Factory.create(), 
            no.zentevik.android.utils.attachment.IntentUtil_Factory.create(), 
            no.zentevik.android.ui.utils.UiUtils_Factory.create(), 
            no.zentevik.android.ui.utils.AnimUtils_Factory.create());

    this.previewDeviationFragmentProvider = 
        PreviewDeviationFragment_Factory.create(previewDeviationFragmentMembersInjector);

    // The second controller with a real members injector. It carries
    // zentevikApiObjectsParsingUtilsProvider and is passed as the factory's first argument below.
    this.deviationSendToProcessingControllerMembersInjector = 
        DeviationSendToProcessingController_MembersInjector.create(zentevikApiObjectsParsingUtilsProvider);

    // The injector goes first, then send-to-processing and the users provider.
    this.deviationSendToProcessingControllerProvider = 
        DeviationSendToProcessingController_Factory.create(
            deviationSendToProcessingControllerMembersInjector, 
            sendToProcessingDeviationUseCaseProvider, 
            getUsersUseCaseProvider);

    this.deviationSendToProcessingFragmentMembersInjector = 
        DeviationSendToProcessingFragment_MembersInjector.create(
            deviationSendToProcessingControllerProvider, 
            zentevikApiObjectsParsingUtilsProvider, 
            no.zentevik.android.ui.utils.DialogUtil_Factory.create());

    this.deviationSendToProcessingFragmentProvider = 
        DeviationSendToProcessingFragment_Factory.create(deviationSendToProcessingFragmentMembersInjector);

    // The last field assigned. Once it is set, the constructor returns and the inject methods
    // become usable.
    this.previewDeviationActivityMembersInjector = 
        PreviewDeviationActivity_MembersInjector.create(
            no.zentevik.android.ui.utils.DialogUtil_Factory.create(), 
            previewDeviationControllerProvider, 
            previewDeviationFragmentProvider, 
            deviationSendToProcessingFragmentProvider, 
            listSingleChooseFragmentProvider);

  }

  /**
   * Each inject method forwards to the members injector built in the constructor, so the fields it
   * reads are already set by the time a caller can reach it.
   */
  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses the same injector that loginFragmentProvider's factory was built with, so a fragment
   * injected here gets the same kinds of fields.
   */
  @Override
  public void inject(LoginFragment fragment) {
    loginFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ServersFragment fragment) {
    serversFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SitesFragment fragment) {
    sitesFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ListsActivity activity) {
    listsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TasksFragment fragment) {
    tasksFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DeviationsFragment fragment) {
    deviationsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The one container-view target. It receives the filters view provider.
   */
  @Override
  public void inject(FiltersContainer container) {
    filtersContainerMembersInjector.injectMembers(container);
  }

  @Override
  public void inject(SettingsActivity activity) {
    settingsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AddTaskActivity activity) {
    addTaskActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AddTaskStep1Fragment fragment) {
    addTaskStep1FragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AddTaskStep2Fragment fragment) {
    addTaskStep2FragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AddTaskStep3Fragment fragment) {
    addTaskStep3FragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AddDeviationActivity activity) {
    addDeviationActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AddDeviationStep1Fragment fragment) {
    addDeviationStep1FragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AddDeviationStep2Fragment fragment) {
    addDeviationStep2FragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AddDeviationStep3Fragment fragment) {
    addDeviationStep3FragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * FolderChoiceFragment can be injected directly. The list choosers and FolderChoiceInnerFragment
   * have no inject method here and receive fields only through their factory providers.
   */
  @Override
  public void inject(FolderChoiceFragment fragment) {
    folderChoiceFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PreviewTaskActivity activity) {
    previewTaskActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PreviewTaskFragment fragment) {
    previewTaskFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TaskAcceptFragment fragment) {
    taskAcceptFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TaskSendToAcceptanceFragment fragment) {
    taskSendToAcceptanceFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TaskSendToAnotherPersonFragment fragment) {
    taskSendToAnotherPersonFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TaskVerifyFragment fragment) {
    taskVerifyFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TaskCompleteFragment fragment) {
    taskCompleteFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PreviewDeviationActivity activity) {
    previewDeviationActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PreviewDeviationFragment fragment) {
    previewDeviationFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DeviationSendToProcessingFragment fragment) {
    deviationSendToProcessingFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Holds the two inputs for build(). Setters may be called in any order and repeated, and the
   * last value wins.
   */
  public static final class Builder {
    private ActivityModule activityModule;
  
    private ApplicationComponent applicationComponent;
  
    /**
     * Private, so instances come only from DaggerActivityComponent.builder().
     */
    private Builder() {
    }
  
    /**
     * Checks the module before the component. With neither set, the message names
     * no.zentevik.android.dependencyinjection.activity.ActivityModule. With only the module set,
     * it names no.zentevik.android.dependencyinjection.application.ApplicationComponent.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }
  
    /**
     * checkNotNull rejects a null module right here, so build() only ever sees null when this
     * setter was never called.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = checkNotNull(activityModule);
      return this;
    }
  
    /**
     * Same rule as the module setter: a null component fails at once, and the builder is returned
     * for chaining.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }
  }
}
