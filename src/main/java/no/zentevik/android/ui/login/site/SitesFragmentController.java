/*
 * Passes site loads between the sites view and the login activity's controller. attachView sets
 * the activity controller and a fresh subscription set and must precede getSites. Each load adds a
 * LoadSitesSubscriber whose callbacks update the view, and detachView unsubscribes what is still
 * pending; row taps go straight to the activity controller by position.
 */
package no.zentevik.android.ui.login.site;

import java.util.List;

import no.zentevik.android.model.Server;
import no.zentevik.android.model.database.Site;
import no.zentevik.android.ui.base.BaseController;
import no.zentevik.android.ui.login.LoginController;
import no.zentevik.android.utils.DefaultSubscriber;

import rx.subscriptions.CompositeSubscription;

/**
 * SiteFragmentController
 * <p/>
 * The SiteFragmentController is responsible for sending data to the view.
 * The business logic is computed at the Activity controller.
 */
public class SitesFragmentController extends BaseController<SitesFragmentView> {

    private CompositeSubscription subscriptionList;

    private LoginController mActivityController;

    /**
     * Detaches the view and unsubscribes the pending subscriptions.
     */
    @Override
    public void detachView() {
        super.detachView();

        if (subscriptionList != null && !subscriptionList.isUnsubscribed()) {
            subscriptionList.unsubscribe();
        }
    }

    /**
     * Attach the view and initiates subscription list.
     */
    public void attachView(final SitesFragmentView view, LoginController controller) {
        super.attachView(view);
        mActivityController = controller;

        // Recreated on each attach because a CompositeSubscription unsubscribed in detachView
        // would unsubscribe anything added afterwards.
        subscriptionList = new CompositeSubscription();
    }

    /**
     * Loads the sites through the activity controller.
     */
    public void getSites() {

        getView().showLoading();

        LoadSitesSubscriber subscriber = new LoadSitesSubscriber();
        subscriptionList.add(subscriber);
        mActivityController.getSites(subscriber);
    }

    public void onRowClick(int position) {
        mActivityController.chooseSite(position);
    }

    private class LoadSitesSubscriber extends DefaultSubscriber<List<Site>> {

        @Override
        public void onCompleted() {
            // Removing also unsubscribes the finished subscriber from the set.
            subscriptionList.remove(this);
        }

        @Override
        public void onError(Throwable e) {
            getView().hideLoading();
            getView().showError();
        }

        @Override
        public void onNext(List<Site> sites) {
            getView().hideLoading();

            Server server = mActivityController.getChosenServer();
            // The chosen site is taken as the first entry of the chosen server's site list; with
            // no server or an empty list nothing is highlighted.
            Site siteChosen = null;
            if (server != null && server.siteList != null && !server.siteList.isEmpty()) {
                siteChosen = server.siteList.get(0);
            }

            getView().onSitesLoaded(sites, siteChosen);

            // The error text is cleared only for a non-empty result, so after an earlier failure
            // an empty list keeps the message visible.
            if (sites != null && sites.size() > 0) {
                getView().hideError();
            }
        }
    }
}
