/*
 * Supplies a UseCase from ActivityModule.provideLogoutUseCase, which takes an AttachmentUtil, an
 * ApiManager, a DatabaseManager and a SharedPreferencesManager. The four providers are captured
 * when the object is built. Then get reads them in that order and hands the values to the module
 * method, which decides what the UseCase does with them.
 */
package no.zentevik.android.dependencyinjection.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.preferences.SharedPreferencesManager;
import no.zentevik.android.utils.attachment.AttachmentUtil;

public final class ActivityModule_ProvideLogoutUseCaseFactory implements Factory<UseCase> {
  private final ActivityModule module;

  private final Provider<AttachmentUtil> attachmentUtilProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  /**
   * Stores the module and all four providers as given, with no null checks, so a missing provider
   * appears only as a NullPointerException in get.
   */
  public ActivityModule_ProvideLogoutUseCaseFactory(ActivityModule module, Provider<AttachmentUtil> attachmentUtilProvider, Provider<ApiManager> apiManagerProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {  
    this.module = module;
    this.attachmentUtilProvider = attachmentUtilProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  /**
   * Every call asks the four providers again, attachment utility first and preferences last, then
   * runs the module method again, so no UseCase is reused by this class. A null return throws
   * NullPointerException with the message below.
   */
  @Override
  public UseCase get() {  
    return Preconditions.checkNotNull(
        module.provideLogoutUseCase(attachmentUtilProvider.get(), apiManagerProvider.get(), databaseManagerProvider.get(), sharedPreferencesManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, returned as the Factory interface.
   */
  public static Factory<UseCase> create(ActivityModule module, Provider<AttachmentUtil> attachmentUtilProvider, Provider<ApiManager> apiManagerProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {  
    return new ActivityModule_ProvideLogoutUseCaseFactory(module, attachmentUtilProvider, apiManagerProvider, databaseManagerProvider, sharedPreferencesManagerProvider);
  }
}
