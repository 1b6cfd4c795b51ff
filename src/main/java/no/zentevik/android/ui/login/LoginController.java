package no.zentevik.android.ui.login;

import com.orhanobut.logger.Logger;

import java.util.List;

import no.zentevik.android.data.api.main.ApiEndpoint;
import no.zentevik.android.data.interactor.common.GetChosenServerUseCase;
import no.zentevik.android.data.interactor.common.GetServersUseCase;
import no.zentevik.android.data.interactor.common.GetSitesUseCase;
import no.zentevik.android.data.interactor.common.SaveChosenSiteUseCase;
import no.zentevik.android.model.Server;
import no.zentevik.android.model.database.Site;
import no.zentevik.android.ui.base.BaseController;
import no.zentevik.android.utils.DefaultSubscriber;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Drives the login flow. It keeps the last downloaded server and site lists and the chosen
 * indexes. A view must be attached before calls that use getView.
 */
public class LoginController extends BaseController<LoginView> {

    /**
     * List of all available sites attached to the currently
     * chosen server
     */
    private List<Site> siteList;

    /**
     * List of all servers available to be used for this application.
     */
    private List<Server> serverList;

    /**
     * Id of the chosen site, -1 while no site is known.
     */
    private Long chosenSiteId = -1L;
    /**
     * Index of the chosen server in {@link LoginController#serverList}.
     */
    private int chosenServerIndex = -1;
    /**
     * The chosen server, whose url is set up
     * to be used in the web api.
     */
    private Server chosenServer;
    /**
     * Use cases passed in through the constructor.
     * Use cases found in {@link no.zentevik.android.data.interactor.common} package.
     */
    private GetServersUseCase mGetServersUseCase;
    private GetSitesUseCase mGetSitesUseCase;
    private SaveChosenSiteUseCase mSaveChosenSiteUseCase;
    private GetChosenServerUseCase mGetChosenServerUseCase;
    private ApiEndpoint mApiEndpoint;

    /**
     * Holds pending subscribers so that detachView can unsubscribe them all at once. After
     * unsubscribing, detachView replaces it with a fresh one for the next attached view.
     */
    CompositeSubscription subscriptionList;

    public LoginController(GetServersUseCase useCaseServer,
                           GetSitesUseCase useCaseSite,
                           SaveChosenSiteUseCase saveChosenSiteUseCase,
                           GetChosenServerUseCase useCaseChosenServer, ApiEndpoint apiEndpoint) {
        mGetServersUseCase = useCaseServer;
        mGetSitesUseCase = useCaseSite;
        mSaveChosenSiteUseCase = saveChosenSiteUseCase;
        mGetChosenServerUseCase = useCaseChosenServer;
        mApiEndpoint = apiEndpoint;
        subscriptionList = new CompositeSubscription();
    }

    public void showServers() {
        getView().showServers();
    }

    public void showLists() {
        getView().goToListsActivity();
    }

    /**
     * Unsubscribing the subscription list if it's still subscribed,
     * and clearing the caches of the servers and sites use cases.
     */
    @Override
    public void detachView() {
        super.detachView();
        // Guards against unsubscribing twice.
        if (subscriptionList != null && !subscriptionList.isUnsubscribed()) {
            subscriptionList.unsubscribe();
        }
        subscriptionList = new CompositeSubscription();
        // The caches are cleared so that the next attach fetches fresh lists.
        mGetServersUseCase.clearCache();
        mGetSitesUseCase.clearCache();
    }

    public void getServers(Subscriber<List<Server>> dataSubscriber) {
        GetServersSubscriber subscriber = new GetServersSubscriber(dataSubscriber);
        subscriptionList.add(subscriber);
        subscriptionList.add(dataSubscriber);
        Observable serversObservable = mGetServersUseCase.build();
        ((Observable<List<Server>>) mGetServersUseCase.getPreparedObservable(serversObservable, GetServersUseCase.class, true, true)).subscribe(subscriber);
    }

    /**
     * serverIndex is an index into the last downloaded serverList. It throws if servers have not
     * arrived yet or if the index is out of range.
     */
    public void chooseServer(int serverIndex) {
        chosenServerIndex = serverIndex;
        Server chosenServer = serverList.get(serverIndex);
        // The endpoint is switched before the sites view is shown, so later api calls go to this
        // server.
        mApiEndpoint.setEndpoint(chosenServer.url);
        getView().showSites();
    }

    public Server getChosenServer() {
        return chosenServer;
    }

    /**
     * updateList has no effect here. With a null inner subscriber, only chosenServer, chosenSiteId
     * and the endpoint are updated.
     */
    public void getChosenServer(boolean updateList) {
        Subscriber<Server> subscriber = new ChoseServerSubscriber(null);
        mGetChosenServerUseCase.build().subscribe(subscriber);
    }

    public void getChosenSiteName(Subscriber<Site> onComplete) {
        // A negative id means no site is known yet, so the stored server is loaded and its first
        // site is passed on. Otherwise the cached server answers at once.
        if (chosenSiteId < 0) {
            Subscriber<Server> subscriber = new ChoseServerSubscriber(onComplete);
            mGetChosenServerUseCase.build().subscribe(subscriber);

        } else {
            // Relies on chosenServer holding the chosen site at index 0, as ChoseServerSubscriber
            // assumes.
            onComplete.onNext(chosenServer.siteList.get(0));
        }
    }

    public void chooseSite(int selectedSite) {
        // selectedSite is an index into the last downloaded siteList, and chosenServerIndex must
        // already be set.
        chosenSiteId = siteList.get(selectedSite).getIid();
        Server localServer = serverList.get(chosenServerIndex);
        // only the chosen site is stored with the server.
        Server chosenServer = new Server().copy(localServer);
        chosenServer.siteList.add(siteList.get(selectedSite));
        this.chosenServer = chosenServer;

        // storing chosen site
        Subscriber<no.zentevik.android.model.Site> subscriber = new SaveSiteSubscriber();
        mSaveChosenSiteUseCase.build(chosenServer).subscribe(subscriber);
    }

    public void getSites(Subscriber dataSubscriber) {
        GetSitesSubscriber subscriber = new GetSitesSubscriber(dataSubscriber);
        subscriptionList.add(subscriber);
        subscriptionList.add(dataSubscriber);
        // Requires chooseServer to have run first, or the -1 index throws.
        Observable sitesObservable = mGetSitesUseCase.build(serverList.get(chosenServerIndex).url);
        subscriptionList.add(dataSubscriber);
        sitesObservable.subscribe(subscriber);
    }

    /**
     * Internal subscriber which handles the callbacks for
     * {@link no.zentevik.android.data.interactor.common.GetServersUseCase}
     */
    private class GetServersSubscriber extends DefaultSubscriber<List<Server>> {
        Subscriber<List<Server>> subscriber;

        public GetServersSubscriber(Subscriber<List<Server>> s) {
            subscriber = s;
        }

        /**
         * Also reached from onError. The data subscriber is not told of completion.
         */
        @Override
        public void onCompleted() {
            // remove subscriber from subscription list
            subscriptionList.remove(this);
            // we clear cache when we complete
            mGetServersUseCase.clearCache();
        }

        @Override
        public void onError(Throwable e) {
            // Unlike onNext, this assumes the data subscriber is not null.
            subscriber.onError(e);
            e.printStackTrace();
            Logger.e(e, "Unable to download servers");
            onCompleted();
        }

        @Override
        public void onNext(List<Server> list) {
            // The list is stored even when the data subscriber is gone, so chooseServer can still
            // index it.
            serverList = list;
            if (subscriber != null && !subscriber.isUnsubscribed()) {
                subscriber.onNext(list);
            }
        }
    }

    /**
     * Internal subscriber which handles the callbacks for
     * {@link no.zentevik.android.data.interactor.common.GetSitesUseCase}
     */
    private class GetSitesSubscriber extends DefaultSubscriber<List<Site>> {
        Subscriber<List<Site>> subscriber;

        public GetSitesSubscriber(Subscriber<List<Site>> s) {
            subscriber = s;
        }

        @Override
        public void onCompleted() {
            // remove subscriber from subscription list
            subscriptionList.remove(this);
            // we clear cache when we complete
            mGetSitesUseCase.clearCache();
        }

        @Override
        public void onError(Throwable e) {
            subscriber.onError(e);
            e.printStackTrace();
            Logger.e(e, "Unable to download sites");
            onCompleted();
        }

        @Override
        public void onNext(List<Site> sites) {
            // Stored so chooseSite can index it.
            siteList = sites;
            if (subscriber != null && !subscriber.isUnsubscribed()) {
                subscriber.onNext(sites);
            }
        }
    }

    /**
     * Internal subscriber class which returns an onNext
     * with the first {@link Site} of the chosen {@link Server}.
     * Path: {@link no.zentevik.android.data.interactor.common.GetChosenServerUseCase}
     */
    private class ChoseServerSubscriber extends DefaultSubscriber<Server> {
        private Subscriber<Site> mSubscriber;

        public ChoseServerSubscriber(Subscriber<Site> siteSubscriber) {
            mSubscriber = siteSubscriber;
        }

        @Override
        public void onNext(Server server) {
            chosenServer = server;
            mApiEndpoint.setEndpoint(chosenServer.url);

            // The stored server must have at least one site, or this throws.
            Site site = server.siteList.get(0);
            chosenSiteId = site.getIid();

            if (mSubscriber != null && !mSubscriber.isUnsubscribed()) {
                mSubscriber.onNext(site);
            }
        }
    }

    /**
     * Internal subscriber for saving the chosen site.
     * Notifies the view once the site is saved.
     */
    private class SaveSiteSubscriber extends DefaultSubscriber<no.zentevik.android.model.Site> {
        @Override
        public void onError(Throwable e) {
            Logger.e(e, "Unable to save chosen site");
        }

        @Override
        public void onCompleted() {
            // The view is notified only on completion. On error, onSiteChosen never runs and the
            // fragments stay in place.
            getView().onSiteChosen();
            subscriptionList.remove(this);
        }
    }
}
