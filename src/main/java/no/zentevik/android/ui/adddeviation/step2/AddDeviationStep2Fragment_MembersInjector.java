/*
 * Fills the injectable fields of AddDeviationStep2Fragment from providers: the dialog utility
 * inherited from BaseAddFragment, the step controller and the parsing utilities. injectMembers
 * sets all three, while each static helper sets a single field.
 */
package no.zentevik.android.ui.adddeviation.step2;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.zentevik.android.ui.base.BaseAddFragment_MembersInjector;
import no.zentevik.android.ui.utils.DialogUtil;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;

public final class AddDeviationStep2Fragment_MembersInjector implements MembersInjector<AddDeviationStep2Fragment> {
  private final Provider<DialogUtil> dialogUtilProvider;
  private final Provider<AddDeviationStep2Controller> mControllerProvider;
  private final Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider;

  public AddDeviationStep2Fragment_MembersInjector(Provider<DialogUtil> dialogUtilProvider, Provider<AddDeviationStep2Controller> mControllerProvider, Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider) {
    this.dialogUtilProvider = dialogUtilProvider;
    this.mControllerProvider = mControllerProvider;
    this.mUtilsProvider = mUtilsProvider;
  }

  public static MembersInjector<AddDeviationStep2Fragment> create(Provider<DialogUtil> dialogUtilProvider, Provider<AddDeviationStep2Controller> mControllerProvider, Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider) {
      return new AddDeviationStep2Fragment_MembersInjector(dialogUtilProvider, mControllerProvider, mUtilsProvider);
  }

  @Override
  public void injectMembers(AddDeviationStep2Fragment instance) {
    if (instance == null) {
      // A null target is rejected before any provider is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is filled first, through BaseAddFragment's own injector, and this
    // class's fields after it.
    BaseAddFragment_MembersInjector.injectDialogUtil(instance, dialogUtilProvider);
    // Each injection asks the provider again, so whether the fragment gets a shared or a fresh
    // controller depends on how that provider was bound.
    instance.mController = mControllerProvider.get();
    instance.mUtils = mUtilsProvider.get();
  }

  /**
   * Sets only mController and leaves the other fields untouched.
   */
  public static void injectMController(AddDeviationStep2Fragment instance, Provider<AddDeviationStep2Controller> mControllerProvider) {
    instance.mController = mControllerProvider.get();
  }

  public static void injectMUtils(AddDeviationStep2Fragment instance, Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider) {
    instance.mUtils = mUtilsProvider.get();
  }
}
