/*
 * Drives the deviations list screen: it loads deviation categories, then deviations, and turns
 * Deviation objects into DeviationRowModel rows for the view. The categories subscriber keeps the
 * category list, selects all categories, and on completion starts the first deviations load. The
 * deviations subscriber stores the raw list and pushes rows to the view. Search text goes into a
 * PublishSubject that is debounced and rebuilds rows from the stored list with both the category
 * and the text filter. subscriberList holds running load subscribers, so whether it is empty tells
 * loadDeviations and isRefreshing if a request is in flight.
 */
package no.zentevik.android.ui.lists.deviations;

import android.os.Handler;
import android.os.Looper;

import com.orhanobut.logger.Logger;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import no.zentevik.android.data.interactor.deviation.GetDeviationCategoriesUseCase;
import no.zentevik.android.data.interactor.deviation.GetDeviationsUseCase;
import no.zentevik.android.model.DeviationCategory;
import no.zentevik.android.model.database.Deviation;
import no.zentevik.android.model.ui.DeviationFilters;
import no.zentevik.android.model.ui.DeviationRowModel;
import no.zentevik.android.ui.base.BaseController;
import no.zentevik.android.ui.lists.ListsController;
import no.zentevik.android.ui.utils.DeviationUtils;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.utils.DefaultSubscriber;
import no.zentevik.android.utils.ObservableUtils;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * Controller layer for list of deviations.
 */
public class DeviationsController extends BaseController<DeviationsView> {

    GetDeviationCategoriesUseCase mGetDeviationCategoriesUseCase;

    GetDeviationsUseCase mGetDeviationsUseCase;

    ZentevikApiObjectsParsingUtils mUtils;

    DeviationUtils mDeviationUtils;

    private ListsController mActivityController;

    /**
     * Last search text, sent through filteringSubject again when new deviations arrive while a
     * text filter is active.
     */
    private String mFilterText;

    /**
     * A PublishSubject only delivers to current subscribers, so any text sent before attachView
     * has created the filter subscription is lost.
     */
    private Subject<String, String> filteringSubject = PublishSubject.create();

    /**
     * List of all available deviation categories
     */
    private List<DeviationCategory> mDeviationCategoryList;

    /**
     * List of all loaded deviations
     */
    private List<Deviation> mDeviationList;

    /**
     * List of deviation categories that could be listed
     */
    private Set<DeviationCategory> mDeviationCategorySelectedList;

    /**
     * Flag helper showing application state if results are filtering through text search
     */
    private boolean areResultFiltered = false;

    /**
     * Running load subscribers. Each one removes itself on completion or error, so
     * hasSubscriptions reports whether a load is in flight.
     */
    private CompositeSubscription subscriberList;

    /**
     * Current subscription of the filter pipeline, replaced on every attach.
     */
    private Subscription filterSubscription;


    public DeviationsController(
            GetDeviationCategoriesUseCase getDeviationCategoriesUseCase,
            GetDeviationsUseCase getDeviationsUseCase,
            ZentevikApiObjectsParsingUtils utils,
            DeviationUtils deviationUtils) {
        this.mGetDeviationCategoriesUseCase = getDeviationCategoriesUseCase;
        this.mGetDeviationsUseCase = getDeviationsUseCase;
        this.mUtils = utils;
        this.mDeviationUtils = deviationUtils;

        this.subscriberList = new CompositeSubscription();
        // The selection starts empty and is filled with every category on the first categories
        // load.
        this.mDeviationCategorySelectedList = new HashSet<>();
        this.mFilterText = "";
    }

    public void attachView(DeviationsView mvpView, ListsController parentController) {
        super.attachView(mvpView);
        this.mActivityController = parentController;

        // The filter subscription is rebuilt on every attach.
        initFilterSubscriber();
    }

    /**
     * Prepare filter listener that reacts to user's interaction with search bar on a view screen.
     */
    private void initFilterSubscriber() {
        final DefaultSubscriber<String> subscriber = new
                DefaultSubscriber<>();

        // Dropping the previous subscription stops repeated attaches from stacking pipelines that
        // would each rebuild the rows.
        if (filterSubscription != null) {
            filterSubscription.unsubscribe();
        }
        // With a 350 ms debounce, only the last text of a quick burst is handled; typing "abc"
        // quickly gives one rebuild for "abc". doOnNext runs upstream of the composed schedulers,
        // on the thread debounce emits on, so the view update is posted to the main looper.
        filterSubscription = filteringSubject.debounce(350, TimeUnit.MILLISECONDS).doOnNext(new Action1<String>() {
            @Override
            public void call(String filterText) {

                // The lowercased text is what DeviationUtils.shouldBeFiltered receives.
                filterText = filterText.toLowerCase();
                // When no deviations have loaded yet, this only sets the flag, so
                // LoadDeviationsSubscriber.onNext later sends mFilterText back through here
                // instead of showing unfiltered rows.
                if (mDeviationList == null) {
                    areResultFiltered = true;
                    return;
                }

                final List<DeviationRowModel> models = translateModels(mDeviationList,
                        mDeviationCategorySelectedList, filterText);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have been detached during the debounce or before the posted
                        // runnable runs.
                        if (getView() == null) {
                            return;
                        }
                        getView().onDeviationsLoaded(models);

                        // An empty result shows the error text instead of an empty list.
                        if (models != null && models.size() != 0) {
                            getView().hideErrorTextView();
                        } else {
                            getView().showErrorTextView();
                        }
                    }
                });
            }
        }).compose(ObservableUtils.applySchedulers()).subscribe(subscriber);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscriberList != null && !subscriberList.isUnsubscribed()) {
            // Clearing unsubscribes and drops every running load subscriber, so the next load
            // starts a new request rather than taking the in-flight branch.
            subscriberList.clear();
        }
    }

    public void onAddButtonClick() {
        mActivityController.openAddNewDeviationView();
    }

    public void loadData() {
        // Deviations are not loaded here directly; LoadDeviationCategoriesSubscriber.onCompleted
        // starts them once categories arrive.
        loadDeviationCategories();
    }

    /**
     * Methord executes loading deviation categories. Upon success «first time» loading of
     * deviations is executed.
     */
    void loadDeviationCategories() {
        LoadDeviationCategoriesSubscriber subscriber = new LoadDeviationCategoriesSubscriber();

        // If categories are already held, this returns without subscribing, so no deviations load
        // is started either.
        if (mDeviationCategoryList != null && !mDeviationCategoryList.isEmpty()) {
            return;
        }

        Observable observable = mGetDeviationCategoriesUseCase.build();

        subscriberList.add(subscriber);
        observable.subscribe(subscriber);
    }

    /**
     * Methord loads deviations «first time». «First time» means it shows the loading screen
     * before the request is started.
     */
    void loadDeviationsFirstTime(boolean useCache, boolean refresh) {
        // Needs an attached view, because getView() is dereferenced without a check.
        getView().showLoading();

        LoadDeviationsSubscriber subscriber = new LoadDeviationsSubscriber();
        Observable observable = mGetDeviationsUseCase.build(useCache, refresh);
        observable = mGetDeviationsUseCase.getPreparedObservable(
                observable, GetDeviationsUseCase.class, true, useCache);
        subscriberList.add(subscriber);
        observable.subscribe(subscriber);
    }

    /**
     * Method executes loading deviations calling its use case. If a request is still running,
     * the already loaded deviations are passed on and loading is shown; otherwise a new request
     * is started.
     */
    void loadDeviations(boolean useCache, boolean refresh, boolean filter) {
        LoadDeviationsSubscriber subscriber = new LoadDeviationsSubscriber();

        // While a request runs, no second one starts. A non-empty stored list is shown again
        // through a new subscriber's onNext, which is never added to subscriberList, and loading
        // stays visible.
        if (subscriberList.hasSubscriptions()) {
            if (mDeviationList != null && !mDeviationList.isEmpty()) {
                subscriber.onNext(mDeviationList);
            }
            getView().showLoading();
            return;
        }

        Observable observable = mGetDeviationsUseCase.build(useCache, refresh, filter);

        observable = mGetDeviationsUseCase.getPreparedObservable(observable,
                GetDeviationsUseCase.class, true, false);

        subscriberList.add(subscriber);
        observable.subscribe(subscriber);
    }

    /**
     * Maps every non-null deviation to a row with its category, without filtering.
     */
    private List<DeviationRowModel> translateModels(List<Deviation> deviations) {
        List<DeviationRowModel> deviationRowModels = new ArrayList<>();
        for (Deviation deviation : deviations) {
            if (deviation == null) {
                continue;
            }
            DeviationCategory category = mDeviationUtils.getDeviationCategoryById
                    (mDeviationCategoryList, deviation.getStatus());
            deviationRowModels.add(createNewRowModel(deviation, category));
        }
        return deviationRowModels;
    }

    /**
     * Same as the overload above, but leaves out deviations whose status matches no selected
     * category.
     */
    private List<DeviationRowModel> translateModels(List<Deviation> deviations, Set<DeviationCategory> selectedList) {
        List<DeviationRowModel> deviationRowModels = new ArrayList<>();
        for (Deviation deviation : deviations) {
            if (deviation == null) {
                continue;
            }
            if (shouldBeFiltered(deviation, selectedList)) {
                continue;
            }
            DeviationCategory category = mDeviationUtils.getDeviationCategoryById
                    (mDeviationCategoryList, deviation.getStatus());
            deviationRowModels.add(createNewRowModel(deviation, category));
        }
        return deviationRowModels;
    }

    /**
     * Adds the text filter to the category filter. areResultFiltered starts true and becomes false
     * only when the text is empty and at least one deviation passes the category check. With empty
     * text and an empty list it stays true.
     */
    private List<DeviationRowModel> translateModels(List<Deviation> deviations, Set<DeviationCategory> selectedList, String filterText) {
        List<DeviationRowModel> deviationRowModels = new ArrayList<>();
        areResultFiltered = true;

        for (Deviation deviation : deviations) {
            if (deviation == null) {
                continue;
            }

            if (shouldBeFiltered(deviation, selectedList)) {
                continue;
            }

            if (!filterText.isEmpty()) {
                if (mDeviationUtils.shouldBeFiltered(deviation, filterText)) {
                    continue;
                }
            } else {
                areResultFiltered = false;
            }

            DeviationCategory category = mDeviationUtils.getDeviationCategoryById
                    (mDeviationCategoryList, deviation.getStatus());
            deviationRowModels.add(createNewRowModel(deviation, category));
        }
        return deviationRowModels;
    }

    /**
     * Convenience method generating view model object with provided data
     */
    private DeviationRowModel createNewRowModel(Deviation deviation, DeviationCategory
            deviationCategory) {
        DeviationRowModel deviationRowModel = new DeviationRowModel();
        // A row is openable only when its status is exactly 0. A null status, id or category
        // leaves that field of the row model at its default.
        if (deviation.getId() != null) {
            deviationRowModel.setDeviationId(deviation.getId());
        }
        if (deviation.getStatus() != null) {
            deviationRowModel.setOpenable(deviation.getStatus() == 0);
        }
        if (deviationCategory != null) {
            deviationRowModel.setCategory(deviationCategory);
        }
        deviationRowModel.text = mDeviationUtils.getDeviationLabel(deviation);
        return deviationRowModel;
    }

    public void onSearchTextChanged(String filterText) {
        Logger.d("Deviation text changed: %s", filterText);

        // The text is kept for sending again after reloads, then fed into the debounced pipeline.
        this.mFilterText = filterText;
        filteringSubject.onNext(filterText);
    }

    /**
     * Returns false (keep the deviation) once any selected category's id ordinal equals the
     * status, or when the status is null and at least one category is selected. With an empty
     * selection every deviation is filtered out. For example, status 2 against selected ordinals 0
     * and 2 is kept, while status 2 against ordinal 0 alone is dropped.
     */
    public boolean shouldBeFiltered(Deviation deviation, Set<DeviationCategory> filterList) {
        boolean shouldBeFiltered = true;

        for (DeviationCategory category : filterList) {
            if (deviation.getStatus() == null) {
                return false;
            } else if (deviation.getStatus() == category.getId().ordinal()) {
                return false;
            }
        }
        return shouldBeFiltered;
    }

    public boolean isRefreshing() {
        // True while any load subscriber is still registered.
        return subscriberList.hasSubscriptions();
    }

    public boolean areFiltersVisible() {
        return false;
    }

    public DeviationFilters getFiltersState() {
        return null;
    }

    public void onFiltersChanged(DeviationFilters filters) {

    }

    public void onDeviationClick(Long deviationId) {

    }

    private class LoadDeviationsSubscriber extends DefaultSubscriber<List<Deviation>> {

        @Override
        public void onCompleted() {
            // The use case's cache is cleared and this subscriber removed before the view check,
            // so cleanup happens even after detach.
            mGetDeviationsUseCase.clearCache();
            subscriberList.remove(this);

            if (getView() == null) return;

            getView().hideLoading();
            // An empty or missing stored list shows the error text.
            if(mDeviationList != null && !mDeviationList.isEmpty()) {
                getView().hideErrorTextView();
            } else {
                getView().showErrorTextView();
            }

        }

        @Override
        public void onError(Throwable e) {
            Logger.e(e, "Unable to load deviations");

            // Only an unknown-host failure shows the connection popup. onCompleted then does the
            // same cleanup as a normal finish, so loading is hidden and the subscriber removed.
            if (e instanceof UnknownHostException) {
                getView().showConnectionErrorPopup();
            }

            onCompleted();
        }

        @Override
        public void onNext(List<Deviation> deviations) {
            // The list is stored even without a view so later filtering or in-flight reloads can
            // reuse it.
            mDeviationList = deviations;

            if (getView() == null) return;

            // With a text filter active, rows come from the filter pipeline after its debounce, so
            // the search stays applied. Otherwise only the category selection is used.
            if (areResultFiltered) {
                filteringSubject.onNext(mFilterText);
                return;
            }

            List<DeviationRowModel> models = translateModels(deviations, mDeviationCategorySelectedList);
            getView().onDeviationsLoaded(models);
        }
    }

    private class LoadDeviationCategoriesSubscriber extends DefaultSubscriber<List<DeviationCategory>> {

        @Override
        public void onCompleted() {
            // The deviations load starts on completion, not in onNext, so categories are in place
            // for row translation. onError starts no deviations load.
            loadDeviationsFirstTime(true, true);
            subscriberList.remove(this);
        }

        @Override
        public void onError(Throwable e) {
            Logger.e(e, "Unable to load deviation categories");
            subscriberList.remove(this);
            if (getView() != null && e instanceof UnknownHostException) {
                getView().showConnectionErrorPopup();
            }
        }

        @Override
        public void onNext(List<DeviationCategory> deviationCategories) {
            if (getView() == null || deviationCategories == null) {
                return;
            }

            // The first non-empty category list is kept, and later emissions don't replace it.
            if (mDeviationCategoryList == null || mDeviationCategoryList.isEmpty()) {
                mDeviationCategoryList = deviationCategories;
            }

            // An existing selection is kept; only an empty one is filled with every category.
            if (!mDeviationCategorySelectedList.isEmpty()) {
                return;
            }
            mDeviationCategorySelectedList.addAll(mDeviationCategoryList);
        }

    }

}
