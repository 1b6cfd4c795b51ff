package no.zentevik.android.ui.base;

import a.a_2;

import no.zentevik.android.ui.utils.DialogUtil;

/**
 * Fills BaseAddFragment.dialogUtil from the provider each time members are injected.
 */
public final class BaseAddFragment_MembersInjector implements a_2<BaseAddFragment> {
	private final javax.a.a_2<DialogUtil> dialogUtilProvider;

	public BaseAddFragment_MembersInjector(javax.a.a_2<DialogUtil> dialogUtilProvider) {
		this.dialogUtilProvider = dialogUtilProvider;
	}

	public static a_2<BaseAddFragment> create(javax.a.a_2<DialogUtil> dialogUtilProvider) {
		return new BaseAddFragment_MembersInjector(dialogUtilProvider);
	}

	@Override
	public void injectMembers(BaseAddFragment instance) {
		// A null instance is rejected with a clear message instead of failing on the field write.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.dialogUtil = dialogUtilProvider.get();
	}

	/**
	 * Static variant with no null check on instance.
	 */
	public static void injectDialogUtil(BaseAddFragment instance, javax.a.a_2<DialogUtil> dialogUtilProvider) {
		instance.dialogUtil = dialogUtilProvider.get();
	}
}
