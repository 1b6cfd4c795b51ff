/*
 * Runs the logout for a SettingsView. logout shows the loading dialog, builds the LogoutUseCase
 * observable and subscribes a LogoutSubscriber kept in mLogoutSubscriber. That subscriber's
 * completion hides the dialog and reports onLogoutComplete. detachView unsubscribes it if it is
 * still live, which stops those callbacks.
 */
package no.zentevik.android.ui.settings;

import no.zentevik.android.data.interactor.common.LogoutUseCase;
import no.zentevik.android.ui.base.BaseController;
import no.zentevik.android.utils.DefaultSubscriber;

import rx.Observable;
import rx.Subscriber;

public class SettingsController extends BaseController<SettingsView> {

    private LogoutUseCase mLogoutUseCase;
    /**
     * Holds only the subscriber of the latest logout call; each call to logout replaces it.
     */
    private Subscriber mLogoutSubscriber;

    public SettingsController(LogoutUseCase logoutUseCase) {
        mLogoutUseCase = logoutUseCase;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mLogoutSubscriber != null && !mLogoutSubscriber.isUnsubscribed()) {
            mLogoutSubscriber.unsubscribe();
        }
    }

    public void logout() {
        getView().showLogoutLoading();
        Observable logoutObservable = mLogoutUseCase.build();
        mLogoutSubscriber = new LogoutSubscriber();
        logoutObservable.subscribe(mLogoutSubscriber);
    }

    private class LogoutSubscriber extends DefaultSubscriber {

        @Override
        public void onError(Throwable e) {
            // A failed logout is logged and then routed through onCompleted, so the view gets the
            // same hideLoading and onLogoutComplete as on success.
            e.printStackTrace();
            onCompleted();
        }

        @Override
        public void onCompleted() {
            getView().hideLoading();
            getView().onLogoutComplete();
        }
    }
}
