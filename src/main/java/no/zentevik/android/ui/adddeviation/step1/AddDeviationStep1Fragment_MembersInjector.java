/*
 * Fills the injected fields of AddDeviationStep1Fragment from providers: the dialog helper
 * declared in BaseAddFragment, then mController and mUtils. injectMembers sets all three in that
 * order and rejects a null fragment with NullPointerException. The static injectMController and
 * injectMUtils each set one field without a null check. Each call takes a new value from the
 * provider, so injecting the same fragment twice replaces its controller with whatever the
 * provider returns at that time.
 */
package no.zentevik.android.ui.adddeviation.step1;

import dagger.MembersInjector;

import no.zentevik.android.ui.base.BaseAddFragment_MembersInjector;
import no.zentevik.android.ui.utils.DialogUtil;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;

public final class AddDeviationStep1Fragment_MembersInjector implements MembersInjector<AddDeviationStep1Fragment> {
  private final javax.inject.Provider<DialogUtil> dialogUtilProvider;
  private final javax.inject.Provider<AddDeviationStep1Controller> mControllerProvider;
  private final javax.inject.Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider;

  public AddDeviationStep1Fragment_MembersInjector(
      javax.inject.Provider<DialogUtil> dialogUtilProvider,
      javax.inject.Provider<AddDeviationStep1Controller> mControllerProvider,
      javax.inject.Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider) {
    this.dialogUtilProvider = dialogUtilProvider;
    this.mControllerProvider = mControllerProvider;
    this.mUtilsProvider = mUtilsProvider;
  }

  public static MembersInjector<AddDeviationStep1Fragment> create(
      javax.inject.Provider<DialogUtil> dialogUtilProvider,
      javax.inject.Provider<AddDeviationStep1Controller> mControllerProvider,
      javax.inject.Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider) {
    return new AddDeviationStep1Fragment_MembersInjector(
        dialogUtilProvider, mControllerProvider, mUtilsProvider);
  }

  @Override
  public void injectMembers(AddDeviationStep1Fragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled first through BaseAddFragment's own injector, before this
    // class's two fields.
    BaseAddFragment_MembersInjector.injectDialogUtil(instance, dialogUtilProvider);
    instance.mController = mControllerProvider.get();
    instance.mUtils = mUtilsProvider.get();
  }

  public static void injectMController(
      AddDeviationStep1Fragment instance, javax.inject.Provider<AddDeviationStep1Controller> mControllerProvider) {
    instance.mController = mControllerProvider.get();
  }

  public static void injectMUtils(
      AddDeviationStep1Fragment instance, javax.inject.Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider) {
    instance.mUtils = mUtilsProvider.get();
  }
}
