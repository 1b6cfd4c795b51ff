/*
 * Loads a deviation by id for the preview view and keeps the last result. attachView passes the
 * view's id to setup, which drops the cached deviation when the id changes.
 * getDeviation(subscriber) then either replays the cache or subscribes to the use case through a
 * TaskSubscriber that stores each emitted deviation. Every such subscription joins one
 * SubscriptionList, which detachView unsubscribes.
 */
package no.zentevik.android.ui.preview.previewDeviation;

import no.zentevik.android.data.interactor.deviation.GetDeviationUseCase;
import no.zentevik.android.model.database.Deviation;
import no.zentevik.android.ui.base.BaseController;
import no.zentevik.android.utils.DefaultSubscriber;

import rx.Observable;
import rx.Subscriber;
import rx.internal.util.SubscriptionList;

public class PreviewDeviationController extends BaseController<PreviewDeviationView> {

    GetDeviationUseCase mGetDeviationUseCase;

    private Deviation mDeviation;

    SubscriptionList mSubscriptionList;

    private Long mDeviationId;

    public PreviewDeviationController(GetDeviationUseCase useCase) {
        this.mGetDeviationUseCase = useCase;
        this.mSubscriptionList = new SubscriptionList();
    }

    @Override
    public void attachView(PreviewDeviationView mvcView) {
        super.attachView(mvcView);
        setup(getView().getItemId());
    }

    @Override
    public void detachView() {
        super.detachView();
        // Ends every pending use-case subscription, so no TaskSubscriber keeps forwarding results
        // after the view is detached.
        if (mSubscriptionList != null && !mSubscriptionList.isUnsubscribed()) {
            mSubscriptionList.unsubscribe();
        }
    }

    public void setup(Long deviationId) {
        // A null id keeps the previous id and cache. Example: setup(5) after 5 keeps the cached
        // deviation, while setup(7) clears it so the next getDeviation loads id 7.
        if (deviationId == null) return;

        if (!deviationId.equals(mDeviationId)) mDeviation = null;
        mDeviationId = deviationId;
    }

    public Observable<Deviation> getDeviation(Subscriber<Deviation> subscriber) {
        if (mDeviation != null) {
            // Deliver the cached deviation directly instead of loading it again
            subscriber.onNext(mDeviation);
            subscriber.onCompleted();
        } else {
            return getDeviation(subscriber, true);
        }
        return null;
    }

    /**
     * The local flag goes straight to the use case. The relay joins the list before subscribing,
     * so detachView can cancel it.
     */
    public Observable<Deviation> getDeviation(Subscriber<Deviation> subscriber, boolean local) {
        TaskSubscriber taskSubscriber = new TaskSubscriber(subscriber);
        // Uses the id last accepted by setup, which is still null if setup never received a
        // non-null id.
        Observable<Deviation> observable = mGetDeviationUseCase.build(mDeviationId, local);
        mSubscriptionList.add(taskSubscriber);
        observable.subscribe(taskSubscriber);

        return observable;
    }

    public Deviation getDeviation() {
        return mDeviation;
    }

    /**
     * Relays use-case events to the caller's subscriber and stores each emitted deviation in the
     * controller, even when that subscriber is null.
     */
    private class TaskSubscriber extends DefaultSubscriber<Deviation> {

        Subscriber<Deviation> mSubscriber;

        public TaskSubscriber(Subscriber<Deviation> subscriber) {
            this.mSubscriber = subscriber;
        }

        @Override
        public void onCompleted() {
            if (mSubscriber == null) return;
            mSubscriber.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            if (mSubscriber == null) return;
            mSubscriber.onError(e);
        }

        @Override
        public void onNext(Deviation deviation) {
            mDeviation = deviation;
            if (mSubscriber == null) return;
            mSubscriber.onNext(deviation);
        }
    }
}
