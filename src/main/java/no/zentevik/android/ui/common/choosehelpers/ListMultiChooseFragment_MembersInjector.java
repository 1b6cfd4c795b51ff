/*
 * Fills the three utils fields of a ListMultiChooseFragment from Dagger providers. injectMembers
 * sets all three in one call and is what the factory uses. The static inject methods each set a
 * single field from a given provider. Every call asks the provider again, so whether instances are
 * shared depends on how the provider is scoped.
 */
package no.zentevik.android.ui.common.choosehelpers;

import dagger.MembersInjector;
import javax.inject.Provider;

import no.zentevik.android.ui.utils.DeviationUtils;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.ui.utils.TaskUtils;

public final class ListMultiChooseFragment_MembersInjector
    implements MembersInjector<ListMultiChooseFragment> {
  private final Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider;

  private final Provider<TaskUtils> mTaskUtilsProvider;

  private final Provider<DeviationUtils> mDeviationUtilsProvider;

  public ListMultiChooseFragment_MembersInjector(
      Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider,
      Provider<TaskUtils> mTaskUtilsProvider,
      Provider<DeviationUtils> mDeviationUtilsProvider) {
    this.mUtilsProvider = mUtilsProvider;
    this.mTaskUtilsProvider = mTaskUtilsProvider;
    this.mDeviationUtilsProvider = mDeviationUtilsProvider;
  }

  public static MembersInjector<ListMultiChooseFragment> create(
      Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider,
      Provider<TaskUtils> mTaskUtilsProvider,
      Provider<DeviationUtils> mDeviationUtilsProvider) {
    return new ListMultiChooseFragment_MembersInjector(
        mUtilsProvider,
        mTaskUtilsProvider,
        mDeviationUtilsProvider);
  }

  @Override
  public void injectMembers(ListMultiChooseFragment instance) {
    // A null fragment is rejected with an explicit NullPointerException before any provider is
    // queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field assignment works because the fragment's fields are package-private and this
    // class sits in the same package.
    instance.mUtils = mUtilsProvider.get();
    instance.mTaskUtils = mTaskUtilsProvider.get();
    instance.mDeviationUtils = mDeviationUtilsProvider.get();
  }

  public static void injectMUtils(
      ListMultiChooseFragment instance, Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider) {
    instance.mUtils = mUtilsProvider.get();
  }

  public static void injectMTaskUtils(
      ListMultiChooseFragment instance, Provider<TaskUtils> mTaskUtilsProvider) {
    instance.mTaskUtils = mTaskUtilsProvider.get();
  }

  public static void injectMDeviationUtils(
      ListMultiChooseFragment instance, Provider<DeviationUtils> mDeviationUtilsProvider) {
    instance.mDeviationUtils = mDeviationUtilsProvider.get();
  }
}
