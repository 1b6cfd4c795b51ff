/*
 * Assigns TaskSendToAcceptanceFragment's three package-visible @Inject fields from Dagger
 * providers. injectMembers fills all three at once after rejecting a null instance, while each
 * static inject method sets one field from a given provider and does no null check. Each
 * provider's get is called at injection time, so whether fields share instances depends on how
 * those providers are scoped.
 */
package no.zentevik.android.ui.preview.previewTask.taskManaging.sendToAcceptance;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.zentevik.android.ui.utils.DialogUtil;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;

public final class TaskSendToAcceptanceFragment_MembersInjector implements MembersInjector<TaskSendToAcceptanceFragment> {
  private final Provider<TaskSendToAcceptanceController> mControllerProvider;
  private final Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider;
  private final Provider<DialogUtil> mDialogUtilProvider;
  
  public TaskSendToAcceptanceFragment_MembersInjector(Provider<TaskSendToAcceptanceController> mControllerProvider, Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider, Provider<DialogUtil> mDialogUtilProvider) {  
    this.mControllerProvider = mControllerProvider;
    this.mUtilsProvider = mUtilsProvider;
    this.mDialogUtilProvider = mDialogUtilProvider;
  }
  
  public static MembersInjector<TaskSendToAcceptanceFragment> create(Provider<TaskSendToAcceptanceController> mControllerProvider, Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider, Provider<DialogUtil> mDialogUtilProvider) {    
    return new TaskSendToAcceptanceFragment_MembersInjector(mControllerProvider, mUtilsProvider, mDialogUtilProvider);
  }

  @Override
  public void injectMembers(TaskSendToAcceptanceFragment instance) {    
    // Rejecting null up front makes a missing fragment fail with a clear message rather than at
    // the first field write.
    if (instance == null) {      
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If this provider builds a new controller, its constructor runs here, and so does the user
    // load it starts.
    instance.mController = mControllerProvider.get();
    instance.mUtils = mUtilsProvider.get();
    instance.mDialogUtil = mDialogUtilProvider.get();
  }

  /**
   * Sets only mController; because there is no null check, a null instance throws at the field
   * write.
   */
  public static void injectMController(TaskSendToAcceptanceFragment instance, Provider<TaskSendToAcceptanceController> mControllerProvider) {    
    instance.mController = mControllerProvider.get();
  }

  public static void injectMUtils(TaskSendToAcceptanceFragment instance, Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider) {    
    instance.mUtils = mUtilsProvider.get();
  }

  public static void injectMDialogUtil(TaskSendToAcceptanceFragment instance, Provider<DialogUtil> mDialogUtilProvider) {    
    instance.mDialogUtil = mDialogUtilProvider.get();
  }
}
