/*
 * Builds SettingsController instances: each get() makes a new controller from the LogoutUseCase
 * the provider returns, passes it through the members injector and returns it. The constructor and
 * the static create only store both collaborators, so nothing is resolved until get() runs.
 */
package no.zentevik.android.ui.settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import no.zentevik.android.data.interactor.common.LogoutUseCase;

public final class SettingsController_Factory implements Factory<SettingsController> {
  private final MembersInjector<SettingsController> settingsControllerMembersInjector;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public SettingsController_Factory(
      MembersInjector<SettingsController> settingsControllerMembersInjector,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.settingsControllerMembersInjector = settingsControllerMembersInjector;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public SettingsController get() {
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that same
    // instance, so construction and field injection happen in one expression.
    return MembersInjectors.injectMembers(
        settingsControllerMembersInjector,
        new SettingsController(logoutUseCaseProvider.get()));
  }

  public static Factory<SettingsController> create(
      MembersInjector<SettingsController> settingsControllerMembersInjector,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new SettingsController_Factory(
        settingsControllerMembersInjector, logoutUseCaseProvider);
  }
}
