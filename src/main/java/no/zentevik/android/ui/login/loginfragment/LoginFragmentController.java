/*
 * Drives the login screen: it validates credentials, runs the login use case and reports progress
 * and outcome to the attached LoginFragmentView. Navigation and the chosen-site lookup are
 * delegated to the activity-level LoginController. attachView must come before login,
 * getChosenSiteName or serversButtonClick, because those calls use the stored view and activity
 * controller. Only the latest login subscription is kept, and detachView unsubscribes it.
 */
package no.zentevik.android.ui.login.loginfragment;

import com.orhanobut.logger.Logger;

import java.net.UnknownHostException;

import no.zentevik.android.data.interactor.common.LoginUseCase;
import no.zentevik.android.model.database.Site;
import no.zentevik.android.ui.base.BaseController;
import no.zentevik.android.ui.login.LoginController;
import no.zentevik.android.utils.DefaultSubscriber;

import rx.Observable;
import rx.Subscriber;

public class LoginFragmentController extends BaseController<LoginFragmentView> {

    private LoginUseCase mLoginUseCase;
    /**
     * Each login call replaces this, so detachView only cancels the most recent attempt.
     */
    private Subscriber mLoginSubscriber;
    private LoginController mActivityController;

    public LoginFragmentController(LoginUseCase loginUseCase) {
        this.mLoginUseCase = loginUseCase;
    }

    public void attachView(LoginFragmentView loginFragmentView, LoginController loginActivityController) {
        super.attachView(loginFragmentView);
        mActivityController = loginActivityController;
    }

    @Override
    public void detachView() {
        super.detachView();
        if(mLoginSubscriber!= null && !mLoginSubscriber.isUnsubscribed()) {
            mLoginSubscriber.unsubscribe();
        }
    }

    public void login(String login, String password) {
        if(!isValid(login, password)) {
            return;
        }
        // The loading dialog opens before subscribing, and LoginSubscriber closes it on both
        // completion and error.
        getView().showLoading();
        Observable observable = mLoginUseCase.build(login, password);
        mLoginSubscriber = new LoginSubscriber();
        //noinspection unchecked
        observable.subscribe(mLoginSubscriber);
    }

    public void getChosenSiteName() {
        SiteSubscriber subscriber = new SiteSubscriber();
        mActivityController.getChosenSiteName(subscriber);
    }

    /**
     * The login is checked first, so when both fields are empty only the login error appears. Null
     * or empty text fails, while whitespace-only text passes.
     */
    private boolean isValid(String login, String password) {
        if(login == null) {
            getView().showLoginInputError();
            return false;
        } else if(login.isEmpty()) {
            getView().showLoginInputError();
            return false;
        } else if(password == null) {
            getView().showPasswordInputError();
            return false;
        } else if(password.isEmpty()) {
            getView().showPasswordInputError();
            return false;
        }
        return true;
    }

    public void serversButtonClick() {
        mActivityController.showServers();
    }

    private final class LoginSubscriber extends DefaultSubscriber {

        /**
         * onNext is not overridden here, so success is taken from completion alone and then leads
         * to the lists screen.
         */
        @Override public void onCompleted() {
            getView().hideLoading();
            mActivityController.showLists();
        }

        @Override public void onError(Throwable e) {
            getView().hideLoading();
            // An unknown host is reported as a connection problem, and any other failure shows the
            // generic login error.
            if(e instanceof UnknownHostException) {
                getView().showNoInternetError();
            } else {
                getView().showLoginError();
            }
            Logger.e(e, "Unable to login");
        }
    }

    private class SiteSubscriber extends DefaultSubscriber<Site> {

        @Override
        public void onNext(Site site) {
            // A missing site or title leaves the label unchanged.
            if(site == null || site.getTitle() == null) {
                return;
            }
            getView().showSiteName(site.getTitle());
        }
    }
}
