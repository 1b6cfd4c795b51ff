/*
 * Supplies LogoutUseCase instances for dependency injection. It stores a member injector and one
 * Provider per constructor argument. Each get() resolves the providers in constructor order,
 * builds a new LogoutUseCase and runs the member injector on it before returning. create is a
 * static shortcut to the constructor.
 */
package no.zentevik.android.data.interactor.common;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.preferences.SharedPreferencesManager;
import no.zentevik.android.utils.attachment.AttachmentUtil;

public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final MembersInjector<LogoutUseCase> logoutUseCaseMembersInjector;

  /**
   * Yields the Activity passed to LogoutUseCase, which keeps only that Activity's application
   * context.
   */
  private final Provider<Activity> contextProvider;

  private final Provider<AttachmentUtil> attachmentUtilProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public LogoutUseCase_Factory(
      MembersInjector<LogoutUseCase> logoutUseCaseMembersInjector,
      Provider<Activity> contextProvider,
      Provider<AttachmentUtil> attachmentUtilProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.logoutUseCaseMembersInjector = logoutUseCaseMembersInjector;
    this.contextProvider = contextProvider;
    this.attachmentUtilProvider = attachmentUtilProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public LogoutUseCase get() {
    // Each call to get() builds a new LogoutUseCase and calls every provider again.
    return MembersInjectors.injectMembers(
        logoutUseCaseMembersInjector,
        new LogoutUseCase(
            contextProvider.get(),
            attachmentUtilProvider.get(),
            apiManagerProvider.get(),
            databaseManagerProvider.get(),
            sharedPreferencesManagerProvider.get()));
  }

  /**
   * Same parameters and order as the constructor; returns the factory behind the Factory
   * interface.
   */
  public static Factory<LogoutUseCase> create(
      MembersInjector<LogoutUseCase> logoutUseCaseMembersInjector,
      Provider<Activity> contextProvider,
      Provider<AttachmentUtil> attachmentUtilProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new LogoutUseCase_Factory(
        logoutUseCaseMembersInjector,
        contextProvider,
        attachmentUtilProvider,
        apiManagerProvider,
        databaseManagerProvider,
        sharedPreferencesManagerProvider);
  }
}
