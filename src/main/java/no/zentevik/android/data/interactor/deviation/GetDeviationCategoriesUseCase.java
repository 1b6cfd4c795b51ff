/*
 * Supplies the list of deviation categories from ResourceUtil, using the activity Context it was
 * built with. It is exposed as a use-case observable that emits that one list and then completes.
 */
package no.zentevik.android.data.interactor.deviation;

import android.content.Context;

import java.util.List;

import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.dependencyinjection.ActivityContext;
import no.zentevik.android.model.DeviationCategory;
import no.zentevik.android.ui.utils.ResourceUtil;

import rx.Observable;
import rx.Subscriber;

public class GetDeviationCategoriesUseCase extends UseCase {

    private Context mContext;
    private ResourceUtil mResourceUtil;

    public GetDeviationCategoriesUseCase(@ActivityContext Context context, ResourceUtil resourceUtil) {
        mResourceUtil = resourceUtil;
        mContext = context;
    }

    @Override
    protected Observable<List<DeviationCategory>> buildUseCaseObservable() {
        // The lookup runs again on each subscription, on the subscribing thread, since no
        // schedulers are applied in this method.
        return Observable.create(new Observable.OnSubscribe<List<DeviationCategory>>() {
            @Override
            public void call(Subscriber<? super List<DeviationCategory>> subscriber) {
                subscriber.onNext(mResourceUtil.getDeviationsCategories(mContext));
                subscriber.onCompleted();
            }
        });
    }
}
