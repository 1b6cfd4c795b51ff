/*
 * Holds the view attached to a controller; checkViewAttached throws MvpViewNotAttachedException
 * until attachView has been given a non-null view. detachView leaves the stored view in place.
 */
package no.zentevik.android.ui.base;

public class BaseController<T extends MvcView> implements Controller<T> {

	private T mMvcView;

	@Override
	public void attachView(T mvpView) {
		mMvcView = mvpView;
	}

	@Override
	public void detachView() {
		// stub
	}

	public boolean isViewAttached() {
		return mMvcView != null;
	}

	public T getView() {
		return mMvcView;
	}

	public void checkViewAttached() {
		if (!isViewAttached()) throw new MvpViewNotAttachedException();
	}

	public static class MvpViewNotAttachedException extends RuntimeException {
		public MvpViewNotAttachedException() {
			super("Please call Controller.attachView(MvcView) before" + " requesting data to the Controller");
		}
	}
}
