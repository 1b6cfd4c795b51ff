/*
 * Emits the task category list from ResourceUtil for the activity context as a single value, using
 * the shared schedulers.
 */
package no.zentevik.android.data.interactor.task;

import android.content.Context;

import java.util.List;

import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.dependencyinjection.ActivityContext;
import no.zentevik.android.model.TaskCategory;
import no.zentevik.android.ui.utils.ResourceUtil;
import no.zentevik.android.utils.ObservableUtils;

import rx.Observable;

public class GetTasksCategoriesUseCase extends UseCase {

    private ResourceUtil mResourceUtil;
    private Context mContext;

    public GetTasksCategoriesUseCase(@ActivityContext Context context, ResourceUtil resourceUtil) {
        mResourceUtil = resourceUtil;
        mContext = context;
    }


    @Override
    protected Observable<List<TaskCategory>> buildUseCaseObservable() {
        // Observable.just takes a value already computed, so getTasksCategories runs when this
        // method is called, not when the observable is subscribed.
        return Observable.just(mResourceUtil.getTasksCategories(mContext)).compose(ObservableUtils.applySchedulers());
    }
}
