/*
 * Sets every injectable field of a PreviewDeviationActivity from its own provider. It first sets
 * the DialogUtil inherited from MenuActivity, through MenuActivity_MembersInjector's static
 * helper, and then the controller and the three fragments. The constructor and create only capture
 * the five providers. Each get call happens at injection time, so the providers decide whether
 * instances are new or shared. The static inject methods each set a single field for callers that
 * need only that one.
 */
package no.zentevik.android.ui.preview.previewDeviation;

import dagger.MembersInjector;
import javax.inject.Provider;

import no.zentevik.android.ui.common.choosehelpers.ListSingleChooseFragment;
import no.zentevik.android.ui.menu.MenuActivity_MembersInjector;
import no.zentevik.android.ui.preview.previewDeviation.deviationManaging.DeviationSendToProcessingFragment;
import no.zentevik.android.ui.preview.previewDeviation.previewFragment.PreviewDeviationFragment;
import no.zentevik.android.ui.utils.DialogUtil;

public final class PreviewDeviationActivity_MembersInjector implements MembersInjector<PreviewDeviationActivity> {
  /**
   * One provider per injected field, held for the injector's lifetime and queried only when
   * injectMembers or a static helper runs.
   */
  private final Provider<DialogUtil> mDialogUtilProvider;

  private final Provider<PreviewDeviationController> mControllerProvider;

  private final Provider<PreviewDeviationFragment> previewDeviationFragmentProvider;

  private final Provider<DeviationSendToProcessingFragment> sendToProcessingFragmentProvider;

  private final Provider<ListSingleChooseFragment> listSingleChooseFragmentProvider;

  public PreviewDeviationActivity_MembersInjector(Provider<DialogUtil> mDialogUtilProvider,
      Provider<PreviewDeviationController> mControllerProvider,
      Provider<PreviewDeviationFragment> previewDeviationFragmentProvider,
      Provider<DeviationSendToProcessingFragment> sendToProcessingFragmentProvider,
      Provider<ListSingleChooseFragment> listSingleChooseFragmentProvider) {
    this.mDialogUtilProvider = mDialogUtilProvider;
    this.mControllerProvider = mControllerProvider;
    this.previewDeviationFragmentProvider = previewDeviationFragmentProvider;
    this.sendToProcessingFragmentProvider = sendToProcessingFragmentProvider;
    this.listSingleChooseFragmentProvider = listSingleChooseFragmentProvider;
  }

  public static MembersInjector<PreviewDeviationActivity> create(Provider<DialogUtil> mDialogUtilProvider,
      Provider<PreviewDeviationController> mControllerProvider,
      Provider<PreviewDeviationFragment> previewDeviationFragmentProvider,
      Provider<DeviationSendToProcessingFragment> sendToProcessingFragmentProvider,
      Provider<ListSingleChooseFragment> listSingleChooseFragmentProvider) {
    return new PreviewDeviationActivity_MembersInjector(mDialogUtilProvider, mControllerProvider, previewDeviationFragmentProvider, sendToProcessingFragmentProvider, listSingleChooseFragmentProvider);
  }

  @Override
  public void injectMembers(PreviewDeviationActivity instance) {
    // A null activity fails before any of the five providers is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is written through the parent's injector, so both injectors set
    // mDialogUtil in the same way.
    MenuActivity_MembersInjector.injectMDialogUtil(instance, mDialogUtilProvider);
    // Each provider is queried once per injection. Injecting the same activity twice replaces the
    // controller and fragments with whatever the providers return next.
    instance.mController = mControllerProvider.get();
    instance.previewDeviationFragment = previewDeviationFragmentProvider.get();
    instance.sendToProcessingFragment = sendToProcessingFragmentProvider.get();
    instance.listSingleChooseFragment = listSingleChooseFragmentProvider.get();
  }

  /**
   * Each static helper reads its provider once and writes only its own field, leaving the others
   * untouched.
   */
  public static void injectMController(PreviewDeviationActivity instance,
      Provider<PreviewDeviationController> mControllerProvider) {
    instance.mController = mControllerProvider.get();
  }

  public static void injectPreviewDeviationFragment(PreviewDeviationActivity instance,
      Provider<PreviewDeviationFragment> previewDeviationFragmentProvider) {
    instance.previewDeviationFragment = previewDeviationFragmentProvider.get();
  }

  public static void injectSendToProcessingFragment(PreviewDeviationActivity instance,
      Provider<DeviationSendToProcessingFragment> sendToProcessingFragmentProvider) {
    instance.sendToProcessingFragment = sendToProcessingFragmentProvider.get();
  }

  public static void injectListSingleChooseFragment(PreviewDeviationActivity instance,
      Provider<ListSingleChooseFragment> listSingleChooseFragmentProvider) {
    instance.listSingleChooseFragment = listSingleChooseFragmentProvider.get();
  }
}
