/*
 * Backs the second step of adding a task: it loads the selectable users, categories, areas,
 * departments and places, and keeps each choice on the activity-level AddTaskController. The
 * constructor starts all five loads at once, and each inner subscriber's onNext only stores its
 * list in a field, so the list getters return whatever has arrived so far. Choices go out through
 * the choose methods, which write to mActivityController and push a display name back to the view;
 * the matching get methods read them back when the screen is refilled. attachView must run before
 * any method that touches mActivityController, and detachView cancels the loads through the shared
 * CompositeSubscription.
 */
package no.zentevik.android.ui.addtask.step2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import no.zentevik.android.data.interactor.common.GetAreasUseCase;
import no.zentevik.android.data.interactor.common.GetCategoriesUseCase;
import no.zentevik.android.data.interactor.common.GetDepartmentsUseCase;
import no.zentevik.android.data.interactor.common.GetPlacesUseCase;
import no.zentevik.android.data.interactor.common.GetSitesUseCase;
import no.zentevik.android.data.interactor.common.GetUsersUseCase;
import no.zentevik.android.model.database.Area;
import no.zentevik.android.model.database.Category;
import no.zentevik.android.model.database.Department;
import no.zentevik.android.model.database.Place;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.model.database.User;
import no.zentevik.android.ui.addtask.AddTaskController;
import no.zentevik.android.ui.base.BaseController;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.ui.utils.TaskUtils;
import no.zentevik.android.utils.DefaultSubscriber;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class AddTaskStep2Controller extends BaseController<AddTaskStep2View> {

    GetPlacesUseCase mGetPlacesUseCase;

    GetAreasUseCase mGetAreasUseCase;

    GetUsersUseCase mGetUsersUseCase;

    GetSitesUseCase mGetSitesUseCase;

    /**
     * Set only by attachView and null until then, so every method that reads or writes a choice
     * needs the view attached first.
     */
    AddTaskController mActivityController;

    /**
     * Like the four list fields below, filled asynchronously by its subscriber's onNext and null
     * until that runs.
     */
    List<Place> placeList;

    List<User> userList;

    List<Area> areaList;

    List<Department> departamentList;

    List<Category> categoryList;

    /**
     * Holds every load subscriber so detachView can cancel all of them together; it is created
     * once, in the constructor.
     */
    CompositeSubscription subscriptionList;

    GetCategoriesUseCase mGetCategoriesUseCase;

    ZentevikApiObjectsParsingUtils mUtils;

    TaskUtils mTaskUtils;

    GetDepartmentsUseCase mGetDepartmentsUseCase;

    public AddTaskStep2Controller(GetPlacesUseCase getPlaceUseCase, GetAreasUseCase getAreasUseCase,
                                  GetUsersUseCase getUsersUseCase, GetSitesUseCase getSitesUseCase,
                                  GetCategoriesUseCase getCategoriesUseCase, ZentevikApiObjectsParsingUtils utils,
                                  TaskUtils taskUtils, GetDepartmentsUseCase getDepartmentsUseCase) {
        this.mGetPlacesUseCase = getPlaceUseCase;
        this.mGetAreasUseCase = getAreasUseCase;
        this.mGetUsersUseCase = getUsersUseCase;
        this.mGetSitesUseCase = getSitesUseCase;
        this.mGetCategoriesUseCase = getCategoriesUseCase;
        this.mGetDepartmentsUseCase = getDepartmentsUseCase;
        // Created before the loads below, because each load adds its subscriber to it.
        subscriptionList = new CompositeSubscription();
        mUtils = utils;
        mTaskUtils = taskUtils;
        // The loads start here, before any view is attached; they only store lists, so they need
        // neither the view nor the activity controller.
        getAreaListFromDatabase();
        getPlacesFromDatabase();
        getDepartmentListFromDatabase();
        getUsersListFromDatabase();
        getCategoryListFromDatabase();
    }

    public void attachView(AddTaskStep2View addTaskStep2View, AddTaskController addTaskController) {
        super.attachView(addTaskStep2View);
        mActivityController = addTaskController;
    }

    @Override
    public void detachView() {
        super.detachView();
        // The guard skips the call when the composite is already unsubscribed; in RxJava an
        // unsubscribed CompositeSubscription also unsubscribes anything added to it afterwards.
        if (subscriptionList != null && !subscriptionList.isUnsubscribed()) {
            subscriptionList.unsubscribe();
        }
    }

    public void restoreTitle() {
        mActivityController.setProperTitle();
    }

    /**
     * The value is taken as milliseconds since the epoch and wrapped in a Date before it is handed
     * to the activity controller.
     */
    public void saveDate(long date) {
        Date plannedDate = new Date();
        plannedDate.setTime(date);
        mActivityController.setDate(plannedDate);
    }

    /**
     * Long.MIN_VALUE, not 0, signals that no planned date is set, since 0 is itself a valid epoch
     * time.
     */
    public long getDate() {
        Date date = mActivityController.getPlannedFinishedDate();
        if (date == null) return Long.MIN_VALUE;
        return date.getTime();
    }

    private void getUsersListFromDatabase() {
        GetUsersSubscriber getUsersSubscriber = new GetUsersSubscriber();
        Observable<List<User>> usersListSingle = mGetUsersUseCase.build(false, "measure");
        // The subscriber joins the composite before subscribing, so detachView can cancel it even
        // while the load is still running.
        subscriptionList.add(getUsersSubscriber);
        usersListSingle.subscribe(getUsersSubscriber);
    }

    /**
     * Returns the field itself, null until users arrive; the cast requires the use case to emit an
     * ArrayList, otherwise it throws ClassCastException.
     */
    public ArrayList<User> getResponsibleList() {
        return (ArrayList<User>) userList;
    }

    /**
     * Stores the choice on the activity first and then shows its name, so getResponsible later
     * reads back the same user.
     */
    public void chooseResponsible(User user) {
        mActivityController.setTaskResponsibleBy(user);
        getView().chooseResponsible(mUtils.getUsername(user));
    }

    /**
     * Null when nothing is chosen, which lets the view clear the field's text.
     */
    public String getResponsible() {
        User user = mActivityController.getTaskResponsibleBy();
        if (user == null) return null;
        return mUtils.getUsername(user);
    }

    private void getCategoryListFromDatabase() {
        GetCategoriesSubscriber getCategoriesSubscriber = new GetCategoriesSubscriber();
        Observable<List<Category>> categoryListSingle = mGetCategoriesUseCase.build(false);
        subscriptionList.add(getCategoriesSubscriber);
        categoryListSingle.subscribe(getCategoriesSubscriber);
    }

    public ArrayList<Category> getCategoryList() {
        return (ArrayList<Category>) categoryList;
    }

    public void chooseCategory(Category category) {
        mActivityController.setCategory(category);
        getView().chooseCategory(mUtils.getCategoryName(category));
    }

    public String getCategory() {
        Category category = mActivityController.getCategory();
        if (category == null) return null;
        return mUtils.getCategoryName(category);

    }

    private void getAreaListFromDatabase() {
        GetAreasSubscriber getAreasSubscriber = new GetAreasSubscriber();
        Observable<List<Area>> areaListSingle = mGetAreasUseCase.build(false);
        subscriptionList.add(getAreasSubscriber);
        areaListSingle.subscribe(getAreasSubscriber);
    }

    public ArrayList<Area> getAreaList() {
        return (ArrayList<Area>) areaList;
    }

    public void chooseArea(Area area) {
        mActivityController.setArea(area);
        getView().chooseArea(mUtils.getAreaName(area));
    }

    public String getChosenArea() {
        Area area = mActivityController.getArea();
        if (area == null) return null;
        return mUtils.getAreaName(area);
    }

    private void getDepartmentListFromDatabase() {
        GetDepartamentsSubscriber getDepartamentsSubscriber = new GetDepartamentsSubscriber();
        Observable<List<Department>> departmentListSingle = mGetDepartmentsUseCase.build(false);
        subscriptionList.add(getDepartamentsSubscriber);
        departmentListSingle.subscribe(getDepartamentsSubscriber);
    }

    public ArrayList<Department> getDepartmentList() {
        return (ArrayList<Department>) departamentList;
    }

    public void chooseDepartment(Department department) {
        mActivityController.setDepartment(department);
        getView().chooseDepartment(mUtils.getDepartmentName(department));
    }

    public String getChosenDepartment() {
        Department department = mActivityController.getDepartment();
        if (department == null) return null;
        return mUtils.getDepartmentName(department);
    }

    private void getPlacesFromDatabase() {
        GetPlacesSubscriber getPlacesSubscriber = new GetPlacesSubscriber();
        Observable<List<Place>> placesListSingle = mGetPlacesUseCase.build(false);
        subscriptionList.add(getPlacesSubscriber);
        placesListSingle.subscribe(getPlacesSubscriber);
    }

    /**
     * Unlike the other list getters, returns a new copy, and an empty list instead of null while
     * places are missing or empty; changes to the result never reach placeList.
     */
    public ArrayList<Place> getPlaceList() {
        if (placeList == null || placeList.isEmpty()) return new ArrayList<>();
        ArrayList<Place> returnList = new ArrayList<>();
        for (Place place : placeList) {
            returnList.add(place);
        }
        return returnList;
    }

    public void choosePlace(Place place) {
        mActivityController.setPlace(place);
        getView().choosePlace(mUtils.getPlaceName(place));
    }

    public String getChosenPlace() {
        Place place = mActivityController.getPlace();
        if (place == null) return null;
        return mUtils.getPlaceName(place);
    }

    /**
     * Hands a subscriber to the activity controller; when it delivers the task, the subscriber
     * disables the fields that the task's status locks.
     */
    public void getViewsState() {
        TaskSubscriber taskSubscriber = new TaskSubscriber();
        mActivityController.getTask(taskSubscriber);
    }

    /**
     * Runs no checks of its own; it only asks the activity to move to the next step.
     */
    public void validate() {
        mActivityController.showNextView();
    }

    /**
     * This and the four subscribers below only replace their field on each emission; errors and
     * completion are left to DefaultSubscriber.
     */
    private class GetAreasSubscriber extends DefaultSubscriber<List<Area>> {

        @Override
        public void onNext(List<Area> pAreaList) {
            areaList = pAreaList;
        }
    }

    private class GetPlacesSubscriber extends DefaultSubscriber<List<Place>> {

        @Override
        public void onNext(List<Place> pPlaceList) {
            placeList = pPlaceList;
        }
    }

    private class GetUsersSubscriber extends DefaultSubscriber<List<User>> {

        @Override
        public void onNext(List<User> pUserList) {
            userList = pUserList;
        }
    }

    private class GetCategoriesSubscriber extends DefaultSubscriber<List<Category>> {

        @Override
        public void onNext(List<Category> pCategoryList) {
            categoryList = pCategoryList;
        }
    }

    private class GetDepartamentsSubscriber extends DefaultSubscriber<List<Department>> {

        @Override
        public void onNext(List<Department> pDepartamentList) {
            departamentList = pDepartamentList;
        }
    }

    private class TaskSubscriber extends DefaultSubscriber<Task> {

        @Override
        public void onNext(Task task) {
            // A missing task or status leaves every field enabled.
            if (task == null) return;
            Long statusLong = task.getStatus();
            if (statusLong == null) return;
            // The Long status is narrowed to int and used to look up, in the edit states from
            // mTaskUtils, the array of view ids to disable; for status 2 that is
            // getEditStates().get(2).
            int status = statusLong.intValue();
            getView().disableViews(mTaskUtils.getEditStates().get(status));
        }
    }
}
