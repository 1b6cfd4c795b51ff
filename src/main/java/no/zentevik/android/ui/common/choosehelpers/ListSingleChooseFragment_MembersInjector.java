/*
 * Fills the three dependency fields of a ListSingleChooseFragment from providers kept since
 * construction. injectMembers sets all three at once, while each static helper sets one field from
 * a provider passed per call. Both write the fields directly, so these fields cannot be private.
 */
package no.zentevik.android.ui.common.choosehelpers;

import dagger.MembersInjector;
import javax.inject.Provider;

import no.zentevik.android.ui.utils.DeviationUtils;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.ui.utils.TaskUtils;

public final class ListSingleChooseFragment_MembersInjector implements MembersInjector<ListSingleChooseFragment> {
  private final Provider<TaskUtils> mTaskUtilsProvider;

  private final Provider<DeviationUtils> mDeviationUtilsProvider;

  private final Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider;

  public ListSingleChooseFragment_MembersInjector(
      Provider<TaskUtils> mTaskUtilsProvider,
      Provider<DeviationUtils> mDeviationUtilsProvider,
      Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider) {
    this.mTaskUtilsProvider = mTaskUtilsProvider;
    this.mDeviationUtilsProvider = mDeviationUtilsProvider;
    this.mUtilsProvider = mUtilsProvider;
  }

  public static MembersInjector<ListSingleChooseFragment> create(
      Provider<TaskUtils> mTaskUtilsProvider,
      Provider<DeviationUtils> mDeviationUtilsProvider,
      Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider) {
    return new ListSingleChooseFragment_MembersInjector(
        mTaskUtilsProvider, mDeviationUtilsProvider, mUtilsProvider);
  }

  @Override
  public void injectMembers(ListSingleChooseFragment instance) {
    // A null target fails at once with NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether two fragments share one instance depends on
    // the provider.
    instance.mTaskUtils = mTaskUtilsProvider.get();
    instance.mDeviationUtils = mDeviationUtilsProvider.get();
    instance.mUtils = mUtilsProvider.get();
  }

  /**
   * Sets only the task utility field, using the provider passed in rather than this injector's
   * own.
   */
  public static void injectMTaskUtils(
      ListSingleChooseFragment instance, Provider<TaskUtils> mTaskUtilsProvider) {
    instance.mTaskUtils = mTaskUtilsProvider.get();
  }

  public static void injectMDeviationUtils(
      ListSingleChooseFragment instance, Provider<DeviationUtils> mDeviationUtilsProvider) {
    instance.mDeviationUtils = mDeviationUtilsProvider.get();
  }

  public static void injectMUtils(
      ListSingleChooseFragment instance, Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider) {
    instance.mUtils = mUtilsProvider.get();
  }
}
