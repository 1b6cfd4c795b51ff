/*
 * Decides where the app goes at start-up. attachView starts GetFirstLoginUseCase: an error from it
 * sends the view to goToServersActivity, while each item it emits starts LoadStartupDataUseCase.
 * That second load leads to the lists screen when it completes and to login when it fails. Both
 * subscribers go into one CompositeSubscription, which detachView unsubscribes.
 */
package no.zentevik.android.ui.splash;

import no.zentevik.android.data.interactor.common.GetFirstLoginUseCase;
import no.zentevik.android.data.interactor.common.LoadStartupDataUseCase;
import no.zentevik.android.ui.base.BaseController;
import no.zentevik.android.utils.DefaultSubscriber;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class SplashController extends BaseController<SplashView> {

    GetFirstLoginUseCase mGetFirstLoginUseCase;
    LoadStartupDataUseCase mLoadStartupDataUseCase;
    /**
     * Once detachView has unsubscribed this CompositeSubscription, RxJava unsubscribes any
     * subscriber added to it later at once, so a detached controller does not resume routing on a
     * later attachView.
     */
    CompositeSubscription subscriberList;

    public SplashController(GetFirstLoginUseCase mGetFirstLoginUseCase,
                            LoadStartupDataUseCase loadStartupDataUseCase) {
        this.mGetFirstLoginUseCase = mGetFirstLoginUseCase;
        this.mLoadStartupDataUseCase = loadStartupDataUseCase;
        subscriberList = new CompositeSubscription();
    }

    @Override
    public void attachView(SplashView splashView) {
        super.attachView(splashView);
        // The check begins as soon as a view is attached, so the view must already be able to
        // navigate.
        checkIsFirstLogin();
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscriberList != null && !subscriberList.isUnsubscribed()) {
            subscriberList.unsubscribe();
        }
    }

    private void checkIsFirstLogin() {
        Observable firstLoginObservable  = mGetFirstLoginUseCase.build();
        FirstLoginSubcriber subcriber = new FirstLoginSubcriber();
        // The subscriber goes into subscriberList before firstLoginObservable.subscribe, because detachView reaches it
        // only through that list.
        subscriberList.add(subcriber);
        firstLoginObservable.subscribe(subcriber);
    }

    private void loadData() {
        Observable startupDataObservable = mLoadStartupDataUseCase.build();
        LoadDataSubscriber subscriber = new LoadDataSubscriber();
        subscriberList.add(subscriber);
        startupDataObservable.subscribe(subscriber);
    }

    private class FirstLoginSubcriber extends DefaultSubscriber {

        @Override
        public void onError(Throwable e) {
            // A failing first-login check is logged and sends the view to goToServersActivity,
            // which opens login with EXTRA_FIRST_LOGIN set.
            e.printStackTrace();
            getView().goToServersActivity();
        }

        @Override
        public void onNext(Object o) {
            // Startup data is loaded once per emitted item, and the item's value is not read.
            loadData();
        }
    }

    private class LoadDataSubscriber extends DefaultSubscriber {

        @Override
        public void onError(Throwable e) {
            // Any load failure sends the user to login instead of the lists screen; the error
            // itself is not logged here.
            getView().goToNextActivityLogin();
        }

        @Override
        public void onCompleted() {
            getView().goToNextActivityList();
        }
    }
}
