/*
 * Fills the injectable fields of a PreviewTaskFragment from six providers: the controller, the
 * parsing utils, and the intent, dialog, UI and animation helpers. injectMembers sets all six at
 * once, while each static inject method sets a single field from a provider the caller passes in.
 * The fields are assigned directly, so they must be visible to this class from the same package.
 */
package no.zentevik.android.ui.preview.previewTask.previewFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.zentevik.android.ui.utils.AnimUtils;
import no.zentevik.android.ui.utils.DialogUtil;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.ui.utils.UiUtils;
import no.zentevik.android.utils.attachment.IntentUtil;

public final class PreviewTaskFragment_MembersInjector implements MembersInjector<PreviewTaskFragment> {
  /**
   * Each provider is read only during injection, so every injectMembers call asks each provider
   * for a value again.
   */
  private final Provider<PreviewTaskFragmentController> mControllerProvider;
  private final Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider;
  private final Provider<IntentUtil> mIntentUtilProvider;
  private final Provider<DialogUtil> mDialogUtilProvider;
  private final Provider<UiUtils> uiUtilsProvider;
  private final Provider<AnimUtils> animUtilsProvider;

  public PreviewTaskFragment_MembersInjector(
      Provider<PreviewTaskFragmentController> mControllerProvider,
      Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider,
      Provider<IntentUtil> mIntentUtilProvider,
      Provider<DialogUtil> mDialogUtilProvider,
      Provider<UiUtils> uiUtilsProvider,
      Provider<AnimUtils> animUtilsProvider) {
    this.mControllerProvider = mControllerProvider;
    this.mUtilsProvider = mUtilsProvider;
    this.mIntentUtilProvider = mIntentUtilProvider;
    this.mDialogUtilProvider = mDialogUtilProvider;
    this.uiUtilsProvider = uiUtilsProvider;
    this.animUtilsProvider = animUtilsProvider;
  }

  public static MembersInjector<PreviewTaskFragment> create(
      Provider<PreviewTaskFragmentController> mControllerProvider,
      Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider,
      Provider<IntentUtil> mIntentUtilProvider,
      Provider<DialogUtil> mDialogUtilProvider,
      Provider<UiUtils> uiUtilsProvider,
      Provider<AnimUtils> animUtilsProvider) {
    // Only builds the injector; no provider is read until injectMembers runs.
    return new PreviewTaskFragment_MembersInjector(
        mControllerProvider,
        mUtilsProvider,
        mIntentUtilProvider,
        mDialogUtilProvider,
        uiUtilsProvider,
        animUtilsProvider);
  }

  @Override
  public void injectMembers(PreviewTaskFragment instance) {
    // A null instance fails with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order with one provider call each; a provider that throws
    // leaves every field after it unset.
    instance.mController = mControllerProvider.get();
    instance.mUtils = mUtilsProvider.get();
    instance.mIntentUtil = mIntentUtilProvider.get();
    instance.mDialogUtil = mDialogUtilProvider.get();
    instance.uiUtils = uiUtilsProvider.get();
    instance.animUtils = animUtilsProvider.get();
  }

  /**
   * Each static helper calls get() on the provider it receives and overwrites only its own field,
   * independently of any injector instance.
   */
  public static void injectMController(
      PreviewTaskFragment instance,
      Provider<PreviewTaskFragmentController> mControllerProvider) {
    instance.mController = mControllerProvider.get();
  }

  public static void injectMUtils(
      PreviewTaskFragment instance,
      Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider) {
    instance.mUtils = mUtilsProvider.get();
  }

  public static void injectMIntentUtil(
      PreviewTaskFragment instance,
      Provider<IntentUtil> mIntentUtilProvider) {
    instance.mIntentUtil = mIntentUtilProvider.get();
  }

  public static void injectMDialogUtil(
      PreviewTaskFragment instance,
      Provider<DialogUtil> mDialogUtilProvider) {
    instance.mDialogUtil = mDialogUtilProvider.get();
  }

  public static void injectUiUtils(
      PreviewTaskFragment instance,
      Provider<UiUtils> uiUtilsProvider) {
    instance.uiUtils = uiUtilsProvider.get();
  }

  public static void injectAnimUtils(
      PreviewTaskFragment instance,
      Provider<AnimUtils> animUtilsProvider) {
    instance.animUtils = animUtilsProvider.get();
  }
}
