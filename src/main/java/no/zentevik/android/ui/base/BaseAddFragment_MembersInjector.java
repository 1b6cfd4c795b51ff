/*
 * Dagger members injector that sets BaseAddFragment.dialogUtil, taking a new value from the
 * provider on each injection. injectMembers rejects a null instance, while the static
 * injectDialogUtil does the same assignment without that check.
 */
package no.zentevik.android.ui.base;

import dagger.MembersInjector;

import no.zentevik.android.ui.utils.DialogUtil;

public final class BaseAddFragment_MembersInjector implements MembersInjector<BaseAddFragment> {
	private final javax.inject.Provider<DialogUtil> dialogUtilProvider;

	public BaseAddFragment_MembersInjector(javax.inject.Provider<DialogUtil> dialogUtilProvider) {
		this.dialogUtilProvider = dialogUtilProvider;
	}

	public static MembersInjector<BaseAddFragment> create(javax.inject.Provider<DialogUtil> dialogUtilProvider) {
		return new BaseAddFragment_MembersInjector(dialogUtilProvider);
	}

	@Override
	public void injectMembers(BaseAddFragment instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.dialogUtil = dialogUtilProvider.get();
	}

	public static void injectDialogUtil(BaseAddFragment instance, javax.inject.Provider<DialogUtil> dialogUtilProvider) {
		instance.dialogUtil = dialogUtilProvider.get();
	}
}
