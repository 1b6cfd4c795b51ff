/*
 * Carries server loads between the servers view and the login activity's controller. attachView
 * must run before getServers, since it sets the activity controller and a fresh subscription set.
 * Each load registers a LoadServersSubscriber there whose callbacks update the view, and
 * detachView unsubscribes whatever is still pending.
 */
package no.zentevik.android.ui.login.server;

import java.util.List;

import no.zentevik.android.model.Server;
import no.zentevik.android.ui.base.BaseController;
import no.zentevik.android.ui.login.LoginController;
import no.zentevik.android.utils.DefaultSubscriber;

import rx.subscriptions.CompositeSubscription;

/**
 * ServerFragmentController
 *
 * Server Fragment controller class is responsible for sending data to the view.
 * The business logic is computed at the Activity controller.
 */
public class ServersFragmentController extends BaseController<ServerFragmentView> {

    CompositeSubscription subscriptionList;

    LoginController mActivityController;

    public ServersFragmentController() {

    }

    public void attachView(final ServerFragmentView view, LoginController controller) {
        super.attachView(view);
        mActivityController = controller;

        // A new set on each attach, because an RxJava CompositeSubscription that was unsubscribed
        // on detach unsubscribes anything added to it later.
        subscriptionList = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        super.detachView();

        if (subscriptionList != null && !subscriptionList.isUnsubscribed()) {
            subscriptionList.unsubscribe();
        }
    }

    /**
     * Loads the list of servers through the activity controller.
     */
    public void getServers() {

        getView().showLoading();

        LoadServersSubscriber subscriber = new LoadServersSubscriber();
        subscriptionList.add(subscriber);
        mActivityController.getServers(subscriber);
    }

    public void onRowClick(int position) {
        mActivityController.chooseServer(position);
    }

    private class LoadServersSubscriber extends DefaultSubscriber<List<Server>> {

        @Override
        public void onCompleted() {
            // Removing also unsubscribes this subscriber, keeping the set to loads still in
            // flight.
            subscriptionList.remove(this);
        }

        @Override
        public void onError(Throwable e) {
            getView().hideLoading();
            getView().onLoadingError();
        }

        @Override
        public void onNext(List<Server> servers) {

            // The chosen server is read when the list arrives, so the highlight reflects the
            // choice at that moment.
            Server serverChosen = mActivityController.getChosenServer();

            getView().hideLoading();
            getView().onServerListLoaded(servers, serverChosen);
        }
    }
}
