/*
 * Supplies SaveTaskUseCase instances through Dagger's Factory interface. It keeps one Provider per
 * constructor argument and a MembersInjector for injection after construction. get() resolves all
 * six dependencies, including the notifications use case that SaveTaskUseCase delegates to, builds
 * the use case, runs member injection on it and returns it.
 */
package no.zentevik.android.data.interactor.task;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.data.interactor.common.SaveAttachmentUseCase;
import no.zentevik.android.data.preferences.SharedPreferencesManager;

public final class SaveTaskUseCase_Factory implements Factory<SaveTaskUseCase> {
  /**
   * Applied to each new instance after its constructor runs, filling any members injected outside
   * the constructor.
   */
  private final MembersInjector<SaveTaskUseCase> saveTaskUseCaseMembersInjector;
  private final Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider;
  private final Provider<SaveAttachmentUseCase> saveAttachmentUseCaseProvider;
  /**
   * Yields the SaveTaskNotificationsUseCase that the task use case calls when a notifications
   * request is given.
   */
  private final Provider<SaveTaskNotificationsUseCase>
      saveTaskNotificationsUseCaseProvider;
  private final Provider<ApiManager> apiManagerProvider;
  private final Provider<DatabaseManager> databaseManagerProvider;
  private final Provider<SharedPreferencesManager>
      sharedPreferencesManagerProvider;

  public SaveTaskUseCase_Factory(
      MembersInjector<SaveTaskUseCase> saveTaskUseCaseMembersInjector,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<SaveAttachmentUseCase> saveAttachmentUseCaseProvider,
      Provider<SaveTaskNotificationsUseCase>
          saveTaskNotificationsUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SharedPreferencesManager>
          sharedPreferencesManagerProvider) {
    // Only the providers are stored here, and no dependency is resolved until get() is called.
    this.saveTaskUseCaseMembersInjector = saveTaskUseCaseMembersInjector;
    this.getChosenServerUseCaseProvider = getChosenServerUseCaseProvider;
    this.saveAttachmentUseCaseProvider = saveAttachmentUseCaseProvider;
    this.saveTaskNotificationsUseCaseProvider = saveTaskNotificationsUseCaseProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public SaveTaskUseCase get() {
    // Each call resolves every provider again and returns a new, member-injected SaveTaskUseCase.
    // The values are passed positionally in the order the SaveTaskUseCase constructor declares
    // them. Whether the dependencies are shared between instances depends on how each provider is
    // scoped.
    return MembersInjectors.injectMembers(
        saveTaskUseCaseMembersInjector,
        new SaveTaskUseCase(
            getChosenServerUseCaseProvider.get(),
            saveAttachmentUseCaseProvider.get(),
            saveTaskNotificationsUseCaseProvider.get(),
            apiManagerProvider.get(),
            databaseManagerProvider.get(),
            sharedPreferencesManagerProvider.get()));
  }

  /**
   * Static alternative to the constructor that exposes the result only as
   * Factory<SaveTaskUseCase>.
   */
  public static Factory<SaveTaskUseCase> create(
      MembersInjector<SaveTaskUseCase> saveTaskUseCaseMembersInjector,
      Provider<GetChosenServerUseCase> getChosenServerUseCaseProvider,
      Provider<SaveAttachmentUseCase> saveAttachmentUseCaseProvider,
      Provider<SaveTaskNotificationsUseCase>
          saveTaskNotificationsUseCaseProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SharedPreferencesManager>
          sharedPreferencesManagerProvider) {
    return new SaveTaskUseCase_Factory(
        saveTaskUseCaseMembersInjector,
        getChosenServerUseCaseProvider,
        saveAttachmentUseCaseProvider,
        saveTaskNotificationsUseCaseProvider,
        apiManagerProvider,
        databaseManagerProvider,
        sharedPreferencesManagerProvider);
  }
}
