/*
 * Backs the second step of adding a deviation, where the user picks who processed and who reported
 * it, plus an area, a department and a place. The constructor starts four database queries. Their
 * subscribers store the area, place, department and user lists in fields, and every subscription
 * is tracked in one CompositeSubscription that detachView cancels. Selections are not kept here:
 * each choose method writes to the activity-wide AddDeviationController and pushes display text to
 * the view, and each getChosen method reads the value back from that controller. attachView must
 * run before any choose, getChosen, restoreTitle or validate call, since all of them dereference
 * mActivityController.
 */
package no.zentevik.android.ui.adddeviation.step2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import no.zentevik.android.data.interactor.common.GetAreasUseCase;
import no.zentevik.android.data.interactor.common.GetCurrentUserUseCase;
import no.zentevik.android.data.interactor.common.GetDepartmentsUseCase;
import no.zentevik.android.data.interactor.common.GetPlacesUseCase;
import no.zentevik.android.data.interactor.common.GetUsersUseCase;
import no.zentevik.android.model.database.Area;
import no.zentevik.android.model.database.Department;
import no.zentevik.android.model.database.Place;
import no.zentevik.android.model.database.User;
import no.zentevik.android.ui.adddeviation.AddDeviationController;
import no.zentevik.android.ui.base.BaseController;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.utils.DefaultSubscriber;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class AddDeviationStep2Controller extends BaseController<AddDeviationStep2View> {

    GetAreasUseCase mGetAreasUseCase;
    GetPlacesUseCase mGetPlacesUseCase;
    GetDepartmentsUseCase mGetDepartmentsUseCase;
    GetUsersUseCase mGetUsersUseCase;
    GetCurrentUserUseCase mGetCurrentUserUseCase;
    ZentevikApiObjectsParsingUtils mUtils;

    AddDeviationController mActivityController;

    /**
     * Each list stays null until its query's onNext arrives, so a picker opened before then is
     * handed null.
     */
    List<Area> areaList;
    List<Place> placeList;
    List<Department> departmentList;
    List<User> userList;

    /**
     * Once detachView has unsubscribed this composite, RxJava unsubscribes anything added to it
     * afterwards at once, so lookups only deliver between construction and the first detach.
     */
    CompositeSubscription subscriptionList;

    @Inject
    public AddDeviationStep2Controller(GetAreasUseCase getAreasUseCase, GetPlacesUseCase getPlacesUseCase, GetDepartmentsUseCase getDepartmentsUseCase, GetUsersUseCase getUsersUseCase, GetCurrentUserUseCase getCurrentUserUseCase, ZentevikApiObjectsParsingUtils zentevikApiObjectsParsingUtils) {
        mGetAreasUseCase = getAreasUseCase;
        mGetPlacesUseCase = getPlacesUseCase;
        mGetDepartmentsUseCase = getDepartmentsUseCase;
        mGetUsersUseCase = getUsersUseCase;
        mGetCurrentUserUseCase = getCurrentUserUseCase;
        mUtils = zentevikApiObjectsParsingUtils;
        subscriptionList = new CompositeSubscription();
        // The queries start at construction, before any view is attached; their subscribers only
        // assign fields, so a result that arrives early does not need a view.
        getAreaListFromDatabase();
        getPlacesFromDatabase();
        getDepartmentListFromDatabase();
        getUsersListFromDatabase();
    }

    public void attachView(AddDeviationStep2View view, AddDeviationController addDeviationController) {
        super.attachView(view);
        mActivityController = addDeviationController;
        getCurrentlyLoggedInUser();
    }

    public void restoreTitle() {
        mActivityController.setProperTitle();
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null and isUnsubscribed checks make a repeated detach harmless.
        if (subscriptionList != null && !subscriptionList.isUnsubscribed()) subscriptionList.unsubscribe();
    }

    private void getUsersListFromDatabase() {
        GetUsersSubscriber subscriber = new GetUsersSubscriber();
        Observable<List<User>> usersObservable = mGetUsersUseCase.build(false, "deviation");
        // The subscriber is registered before subscribing, so even an emission that happens during
        // subscribe runs under a subscription that detachView can cancel.
        subscriptionList.add(subscriber);
        usersObservable.subscribe(subscriber);
    }

    public ArrayList<User> getProcessedByList() {
        // Returns the same user list as getReportedByList, so both pickers offer the same users;
        // the cast expects the use case to emit an ArrayList or nothing yet.
        return (ArrayList<User>) userList;
    }

    public void chooseProcessedBy(User user) {
        mActivityController.setProcessedBy(user);
        // A null user is passed straight through to the utils; the fragment sends null when the
        // picker clears the choice.
        getView().setProcessedBy(mUtils.getUsername(user));
    }

    public String getChosenProcessedBy() {
        User user = mActivityController.getProcessedBy();
        // Returns null rather than an empty string when nothing is chosen; the fragment hands this
        // value directly to the row's setContextText.
        if (user == null) {
            return null;
        } else {
            return mUtils.getUsername(user);
        }
    }

    public ArrayList<User> getReportedByList() {
        return (ArrayList<User>) userList;
    }

    public void chooseReportedBy(User user) {
        mActivityController.setReportedBy(user);
        getView().setReportedBy(mUtils.getUsername(user));
    }

    public String getChosenReportedBy() {
        User user = mActivityController.getReportedBy();
        if (user == null) {
            return null;
        } else {
            return mUtils.getUsername(user);
        }
    }

    private void getCurrentlyLoggedInUser() {
        // The guard checks processed-by, while the subscriber below fills reported-by; so once
        // processed-by is set, no lookup runs, even if reported-by is still empty.
        if (mActivityController.getProcessedBy()!= null) return;
        GetCurrentUserSubscriber subscriber = new GetCurrentUserSubscriber();
        Observable<User> userObservable = mGetCurrentUserUseCase.build();
        subscriptionList.add(subscriber);
        userObservable.subscribe(subscriber);
    }

    private void getAreaListFromDatabase() {
        GetAreasSubscriber subscriber = new GetAreasSubscriber();
        Observable<List<Area>> areasObservable = mGetAreasUseCase.build(false);
        subscriptionList.add(subscriber);
        areasObservable.subscribe(subscriber);
    }

    public ArrayList<Area> getAreaList() {
        return (ArrayList<Area>) areaList;
    }

    public void chooseArea(Area area) {
        mActivityController.setArea(area);
        getView().setArea(mUtils.getAreaName(area));
    }

    public String getChosenArea() {
        Area area = mActivityController.getArea();
        if (area == null) {
            return null;
        } else {
            return mUtils.getAreaName(area);
        }
    }

    private void getDepartmentListFromDatabase() {
        GetDepartmentsSubscriber subscriber = new GetDepartmentsSubscriber();
        Observable<List<Department>> departmentsObservable = mGetDepartmentsUseCase.build(false);
        subscriptionList.add(subscriber);
        departmentsObservable.subscribe(subscriber);
    }

    public ArrayList<Department> getDepartmentList() {
        return (ArrayList<Department>) departmentList;
    }

    public void chooseDepartment(Department department) {
        mActivityController.setDepartment(department);
        getView().setDepartment(mUtils.getDepartmentName(department));
    }

    public String getChosenDepartment() {
        Department department = mActivityController.getDepartment();
        if (department == null) {
            return null;
        } else {
            return mUtils.getDepartmentName(department);
        }
    }

    private void getPlacesFromDatabase() {
        GetPlacesSubscriber subscriber = new GetPlacesSubscriber();
        Observable<List<Place>> placesObservable = mGetPlacesUseCase.build(false);
        subscriptionList.add(subscriber);
        placesObservable.subscribe(subscriber);
    }

    public ArrayList<Place> getPlaceList() {
        return (ArrayList<Place>) placeList;
    }

    public void choosePlace(Place place) {
        mActivityController.setPlace(place);
        getView().setPlace(mUtils.getPlaceName(place));
    }

    public String getChosenPlace() {
        Place place = mActivityController.getPlace();
        if (place == null) {
            return null;
        } else {
            return mUtils.getPlaceName(place);
        }
    }

    public void validate() {
        // No field checks happen here; moving on is left entirely to the activity controller.
        mActivityController.showNextView();
    }

    private class GetAreasSubscriber extends DefaultSubscriber<List<Area>> {

        @Override
        public void onNext(List<Area> areas) {
            areaList = areas;
        }
    }

    private class GetPlacesSubscriber extends DefaultSubscriber<List<Place>> {

        @Override
        public void onNext(List<Place> places) {
            placeList = places;
        }
    }

    private class GetDepartmentsSubscriber extends DefaultSubscriber<List<Department>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(List<Department> departments) {
            departmentList = departments;
        }
    }

    private class GetUsersSubscriber extends DefaultSubscriber<List<User>> {

        @Override
        public void onNext(List<User> users) {
            userList = users;
        }
    }

    private class GetCurrentUserSubscriber extends DefaultSubscriber<User> {

        @Override
        public void onNext(User user) {
            // Defaults reported-by to the logged-in user only when it is still empty, so a pick
            // the user made before the lookup returned is kept; going through chooseReportedBy
            // also updates the view label.
            if (getChosenReportedBy() == null) chooseReportedBy(user);
        }
    }
}
