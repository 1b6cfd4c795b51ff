/*
 * Sets mTaskUtils, the one field of AddDeviationStep3Controller filled after construction, from a
 * provider; its other dependencies come in through the constructor.
 */
package no.zentevik.android.ui.adddeviation.step3;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.zentevik.android.ui.utils.TaskUtils;

public final class AddDeviationStep3Controller_MembersInjector
    implements MembersInjector<AddDeviationStep3Controller> {
  private final Provider<TaskUtils> mTaskUtilsProvider;

  public AddDeviationStep3Controller_MembersInjector(Provider<TaskUtils> mTaskUtilsProvider) {
    this.mTaskUtilsProvider = mTaskUtilsProvider;
  }

  public static MembersInjector<AddDeviationStep3Controller> create(
      Provider<TaskUtils> mTaskUtilsProvider) {
    return new AddDeviationStep3Controller_MembersInjector(mTaskUtilsProvider);
  }

  @Override
  public void injectMembers(AddDeviationStep3Controller instance) {
    // Fails at once with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTaskUtils = mTaskUtilsProvider.get();
  }

  /**
   * Same write as injectMembers, without the null check, for callers that inject only this field.
   */
  public static void injectMTaskUtils(
      AddDeviationStep3Controller instance, Provider<TaskUtils> mTaskUtilsProvider) {
    instance.mTaskUtils = mTaskUtilsProvider.get();
  }
}
