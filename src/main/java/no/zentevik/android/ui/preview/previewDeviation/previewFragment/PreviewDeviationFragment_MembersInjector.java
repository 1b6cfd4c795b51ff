/*
 * Fills the injected fields of a PreviewDeviationFragment from six providers: the controller, the
 * parsing utilities, and the dialog, intent, UI and animation helpers. injectMembers sets all six
 * in one pass, while each static inject method sets a single field from a single provider. Each
 * assignment calls its provider's get once, so whether the fragment shares an instance with other
 * objects depends on the providers, not on this class. The fields are written directly from this
 * class, so the fragment must keep them non-private.
 */
package no.zentevik.android.ui.preview.previewDeviation.previewFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.zentevik.android.ui.utils.AnimUtils;
import no.zentevik.android.ui.utils.DialogUtil;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.ui.utils.UiUtils;
import no.zentevik.android.utils.attachment.IntentUtil;

public final class PreviewDeviationFragment_MembersInjector
    implements MembersInjector<PreviewDeviationFragment> {
  /**
   * One provider per injected field; the injector keeps them all and asks each for a value on
   * every injection.
   */
  private final Provider<PreviewDeviationFragmentController> mControllerProvider;
  private final Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider;
  private final Provider<DialogUtil> mDialogUtilProvider;
  private final Provider<IntentUtil> mIntentUtilProvider;
  private final Provider<UiUtils> uiUtilsProvider;
  private final Provider<AnimUtils> animUtilsProvider;

  public PreviewDeviationFragment_MembersInjector(
      Provider<PreviewDeviationFragmentController> mControllerProvider,
      Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider,
      Provider<DialogUtil> mDialogUtilProvider,
      Provider<IntentUtil> mIntentUtilProvider,
      Provider<UiUtils> uiUtilsProvider,
      Provider<AnimUtils> animUtilsProvider) {
    this.mControllerProvider = mControllerProvider;
    this.mUtilsProvider = mUtilsProvider;
    this.mDialogUtilProvider = mDialogUtilProvider;
    this.mIntentUtilProvider = mIntentUtilProvider;
    this.uiUtilsProvider = uiUtilsProvider;
    this.animUtilsProvider = animUtilsProvider;
  }

  /**
   * Takes the same six providers in the same order as the constructor and only stores them.
   */
  public static MembersInjector<PreviewDeviationFragment> create(
      Provider<PreviewDeviationFragmentController> mControllerProvider,
      Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider,
      Provider<DialogUtil> mDialogUtilProvider,
      Provider<IntentUtil> mIntentUtilProvider,
      Provider<UiUtils> uiUtilsProvider,
      Provider<AnimUtils> animUtilsProvider) {
    return new PreviewDeviationFragment_MembersInjector(
        mControllerProvider,
        mUtilsProvider,
        mDialogUtilProvider,
        mIntentUtilProvider,
        uiUtilsProvider,
        animUtilsProvider);
  }

  @Override
  public void injectMembers(PreviewDeviationFragment instance) {
    // A null instance fails with a NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each assignment replaces whatever the field held before, so injecting twice gives the
    // fragment fresh values from the providers.
    instance.mController = mControllerProvider.get();
    instance.mUtils = mUtilsProvider.get();
    instance.mDialogUtil = mDialogUtilProvider.get();
    instance.mIntentUtil = mIntentUtilProvider.get();
    instance.uiUtils = uiUtilsProvider.get();
    instance.animUtils = animUtilsProvider.get();
  }

  /**
   * These static helpers set one field each and have no null check, so a null instance fails on
   * the field access itself.
   */
  public static void injectMController(
      PreviewDeviationFragment instance,
      Provider<PreviewDeviationFragmentController> mControllerProvider) {
    instance.mController = mControllerProvider.get();
  }

  public static void injectMUtils(
      PreviewDeviationFragment instance, Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider) {
    instance.mUtils = mUtilsProvider.get();
  }

  public static void injectMDialogUtil(
      PreviewDeviationFragment instance, Provider<DialogUtil> mDialogUtilProvider) {
    instance.mDialogUtil = mDialogUtilProvider.get();
  }

  public static void injectMIntentUtil(
      PreviewDeviationFragment instance, Provider<IntentUtil> mIntentUtilProvider) {
    instance.mIntentUtil = mIntentUtilProvider.get();
  }

  public static void injectUiUtils(
      PreviewDeviationFragment instance, Provider<UiUtils> uiUtilsProvider) {
    instance.uiUtils = uiUtilsProvider.get();
  }

  public static void injectAnimUtils(
      PreviewDeviationFragment instance, Provider<AnimUtils> animUtilsProvider) {
    instance.animUtils = animUtilsProvider.get();
  }
}
