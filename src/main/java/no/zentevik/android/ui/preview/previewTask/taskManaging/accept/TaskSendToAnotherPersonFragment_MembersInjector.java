package no.zentevik.android.ui.preview.previewTask.taskManaging.accept;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.zentevik.android.ui.utils.DialogUtil;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;

/**
 * Fills the controller, parsing-utils and dialog-helper fields of TaskSendToAnotherPersonFragment
 * from Dagger providers. injectMembers sets all three in one pass, while the static inject methods
 * each set a single field from a provider passed in. Each field gets whatever its provider's get()
 * returns at injection time, so whether instances are shared depends on how those providers are
 * bound.
 */
public final class TaskSendToAnotherPersonFragment_MembersInjector implements MembersInjector<TaskSendToAnotherPersonFragment> {
    private final Provider<TaskSendToAnotherPersonController> mControllerProvider;
    private final Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider;

    private final Provider<DialogUtil> mDialogUtilProvider;

    public TaskSendToAnotherPersonFragment_MembersInjector(Provider<TaskSendToAnotherPersonController> mControllerProvider, Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider, Provider<DialogUtil> mDialogUtilProvider) {
        this.mControllerProvider = mControllerProvider;
        this.mUtilsProvider = mUtilsProvider;
        this.mDialogUtilProvider = mDialogUtilProvider;
    }

    public static MembersInjector<TaskSendToAnotherPersonFragment> create(
            Provider<TaskSendToAnotherPersonController> mControllerProvider,
            Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider,
            Provider<DialogUtil> mDialogUtilProvider) {
        return new TaskSendToAnotherPersonFragment_MembersInjector(
                mControllerProvider, mUtilsProvider, mDialogUtilProvider);
    }

    @Override
    public void injectMembers(TaskSendToAnotherPersonFragment instance) {
        // A null target is rejected here, before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are assigned directly, so they must stay visible to this package. The three
        // assignments do not depend on each other's order.
        instance.mController = mControllerProvider.get();
        instance.mUtils = mUtilsProvider.get();
        instance.mDialogUtil = mDialogUtilProvider.get();
    }

    /**
     * These static single-field variants have no null check, so a null instance fails with a
     * NullPointerException on the assignment instead.
     */
    public static void injectMController(TaskSendToAnotherPersonFragment instance,
            Provider<TaskSendToAnotherPersonController> mControllerProvider) {
        instance.mController = mControllerProvider.get();
    }

    public static void injectMUtils(TaskSendToAnotherPersonFragment instance,
            Provider<ZentevikApiObjectsParsingUtils> mUtilsProvider) {
        instance.mUtils = mUtilsProvider.get();
    }

    public static void injectMDialogUtil(TaskSendToAnotherPersonFragment instance,
            Provider<DialogUtil> mDialogUtilProvider) {
        instance.mDialogUtil = mDialogUtilProvider.get();
    }
}
