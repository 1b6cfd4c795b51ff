/*
 * Shows the second add-task step: a planned date plus five pick-from-list fields for responsible
 * user, category, area, department and place, each driven through AddTaskStep2Controller. Tapping
 * a field opens a single-choice list through the hosting activity, tagged with a position from 0
 * to 4. The chosen row comes back through onObjectChosen with that number and goes to the matching
 * choose method, which updates the activity's task and calls back into this view to show the name.
 * The fields are refilled from the controller on each onResume, the date is written back on each
 * onPause, and initViews asks the controller to disable the fields that the task's status locks.
 */
package no.zentevik.android.ui.addtask.step2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import no.zentevik.android.R;
import no.zentevik.android.model.database.Area;
import no.zentevik.android.model.database.Category;
import no.zentevik.android.model.database.Department;
import no.zentevik.android.model.database.Place;
import no.zentevik.android.model.database.User;
import no.zentevik.android.model.ui.RowModelActions;
import no.zentevik.android.ui.addtask.AddTaskActivity;
import no.zentevik.android.ui.base.BaseAddFragment;
import no.zentevik.android.ui.common.views.AddViewDate;
import no.zentevik.android.ui.common.views.AddViewOpenList;
import no.zentevik.android.ui.common.views.AddViewStepNumber;
import no.zentevik.android.ui.common.views.Interfaces.OnStepViewClickListener;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.ui.utils.interfaces.OnAddViewClickListener;
import no.zentevik.android.ui.utils.interfaces.OnListFragmentObjectListener;
import no.zentevik.android.ui.utils.interfaces.OnOpenSingleChooseListFragmentListener;

public class AddTaskStep2Fragment extends BaseAddFragment implements
        AddTaskStep2View, OnStepViewClickListener, OnAddViewClickListener,
        OnListFragmentObjectListener {

    private AddViewStepNumber addViewStepNumber;

    private AddViewDate mDateView;

    private AddViewOpenList mResponsibleView;

    private AddViewOpenList mCategoryView;

    private AddViewOpenList mAreaView;

    private AddViewOpenList mDepartmentView;

    private AddViewOpenList mPlaceView;

    ZentevikApiObjectsParsingUtils mUtils;

    /**
     * Must be set before onCreateView, which calls attachView on it straight away.
     */
    AddTaskStep2Controller mController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here only when the fragment is recreated from saved state; on a first
        // creation mController has to be set by other means before onCreateView.
        if (savedInstanceState == null) return;
        ((AddTaskActivity) getActivity())
                .getActivityComponent().inject(this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstance) {
        AddTaskActivity activity = (AddTaskActivity) getActivity();
        // Attached before inflation, so the controller already has both the view and the activity
        // controller when onViewCreated calls initViews.
        mController.attachView(this, activity.getController());
        super.onCreateView(inflater, container, savedInstance);
        return inflater.inflate(R.layout.fragment_add_task_step_2,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onResume() {
        // Runs before super.onResume, so the fields show the activity's current choices each time
        // the step becomes visible.
        restoreState();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Only the date is saved here, because list choices are stored on the activity as soon as
        // they are made.
        saveState();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching cancels any list loads that are still running.
        mController.detachView();
    }

    @Override
    protected void onNextViewButtonClick() {
        mController.validate();
    }

    @Override
    protected void finish() {
    }

    private void restoreState() {
        // A Long.MIN_VALUE from getDate, meaning no date set, is passed on to the date view
        // unchanged.
        mDateView.setDate(mController.getDate());
        mResponsibleView.setContextText(mController.getResponsible());
        mCategoryView.setContextText(mController.getCategory());
        mAreaView.setContextText(mController.getChosenArea());
        mDepartmentView.setContextText(mController.getChosenDepartment());
        mPlaceView.setContextText(mController.getChosenPlace());
        mController.restoreTitle();
    }

    private void saveState() {
        // A date of 0 from the view counts as no selection and is not saved, so any date stored
        // earlier stays in place.
        if (mDateView.getDate() != 0)
            mController.saveDate(mDateView.getDate());
    }

    private void initViews() {
        mDateView = (AddViewDate) getView().findViewById(R.id.date_view);
        mResponsibleView = (AddViewOpenList) getView().findViewById(R.id.responsible_view);
        mResponsibleView.setOnAddViewClickListener(this);
        mCategoryView = (AddViewOpenList) getView().findViewById(R.id.category_view);
        mCategoryView.setOnAddViewClickListener(this);
        mAreaView = (AddViewOpenList) getView().findViewById(R.id.area_view);
        mAreaView.setOnAddViewClickListener(this);
        mDepartmentView = (AddViewOpenList) getView().findViewById(R.id.department_view);
        mDepartmentView.setOnAddViewClickListener(this);
        mPlaceView = (AddViewOpenList) getView().findViewById(R.id.place_view);
        mPlaceView.setOnAddViewClickListener(this);
        addViewStepNumber = (AddViewStepNumber) getView().findViewById(R.id.step_indicator);
        addViewStepNumber.attachListener(this);
        // Called last so that disableViews, which may run once the task arrives, finds every field
        // already assigned.
        mController.getViewsState();
    }

    @Override
    public void onClick(View view, int id) {
        // Ids come from the five list fields given this listener in initViews; any other id is
        // ignored.
        switch (id) {
            case R.id.responsible_view:
                openResponsibleView();
                break;
            case R.id.category_view:
                openCategoryView();
                break;
            case R.id.area_view:
                openAreaView();
                break;
            case R.id.department_view:
                openDepartmentView();
                break;
            case R.id.place_view:
                openPlaceView();
                break;
        }
    }

    /**
     * The list passed along is null if users have not arrived yet; of the five getters only
     * getPlaceList substitutes an empty list.
     */
    private void openResponsibleView() {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE",
                getString(R.string.wResponsible));
        // The PREFERENCE_POSITION values 0 to 4 are the same numbers onObjectChosen dispatches on,
        // so changing one means changing the other.
        bundle.putInt("PREFERENCE_POSITION", 0);
        ((OnOpenSingleChooseListFragmentListener)
                getActivity()).openSingleChooseFragment(bundle, mController.getResponsibleList());
    }

    private void openCategoryView() {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE",
                getString(R.string.category));
        bundle.putInt("PREFERENCE_POSITION", 1);
        ((OnOpenSingleChooseListFragmentListener)
                getActivity()).openSingleChooseFragment(
                bundle, mController.getCategoryList());
    }


    private void openAreaView() {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE",
                getString(R.string.wArea));
        bundle.putInt("PREFERENCE_POSITION", 2);
        ((OnOpenSingleChooseListFragmentListener)
                getActivity()).openSingleChooseFragment(bundle, mController.getAreaList());
    }

    private void openDepartmentView() {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE",
                getString(R.string.dep));
        bundle.putInt("PREFERENCE_POSITION", 3);
        ((OnOpenSingleChooseListFragmentListener)
                getActivity()).openSingleChooseFragment(
                bundle, mController.getDepartmentList());
    }

    private void openPlaceView() {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE",
                getString(R.string.place));
        bundle.putInt("PREFERENCE_POSITION", 4);
        ((OnOpenSingleChooseListFragmentListener)
                getActivity()).openSingleChooseFragment(
                bundle, mController.getPlaceList());
    }

    private void onResponsibleChosen(RowModelActions rowModelActions) {
        // A row without an object clears the choice by passing null; a row holding any other type
        // is ignored and the current choice stays. The four handlers below follow the same rule.
        if (rowModelActions.getObject() == null) {
            mController.chooseResponsible(null);
            return;
        }
        if (!(rowModelActions.getObject() instanceof User))
            return;
        User user = (User) rowModelActions.getObject();
        mController.chooseResponsible(user);
    }

    private void onCategoryChosen(RowModelActions rowModelActions) {
        if (rowModelActions.getObject() == null) {
            mController.chooseCategory(null);
            return;
        }
        if (!(rowModelActions.getObject() instanceof Category))
            return;
        Category category = (Category) rowModelActions.getObject();
        mController.chooseCategory(category);
    }

    private void onAreaChosen(RowModelActions rowModelActions) {
        if (rowModelActions.getObject() == null) {
            mController.chooseArea(null);
            return;
        }
        if (!(rowModelActions.getObject() instanceof Area))
            return;
        Area area = (Area) rowModelActions.getObject();
        mController.chooseArea(area);
    }

    private void onDepartmentChosen(RowModelActions rowModelActions) {
        if (rowModelActions.getObject() == null) {
            mController.chooseDepartment(null);
            return;
        }
        if (!(rowModelActions.getObject() instanceof Department))
            return;
        Department department = (Department) rowModelActions.getObject();
        mController.chooseDepartment(department);
    }

    private void onPlaceChosen(RowModelActions rowModelActions) {
        if (rowModelActions.getObject() == null) {
            mController.choosePlace(null);
            return;
        }
        if (!(rowModelActions.getObject() instanceof Place))
            return;
        Place place = (Place) rowModelActions.getObject();
        mController.choosePlace(place);
    }

    /**
     * These five callbacks only set display text; the chosen object itself is kept on the activity
     * controller.
     */
    @Override
    public void chooseResponsible(String displayName) {
        mResponsibleView.setContextText(displayName);
    }

    @Override
    public void chooseArea(String name) {
        mAreaView.setContextText(name);
    }

    @Override
    public void chooseCategory(String name) {
        mCategoryView.setContextText(name);
    }

    @Override
    public void chooseDepartment(String name) {
        mDepartmentView.setContextText(name);
    }

    @Override
    public void choosePlace(String name) {
        mPlaceView.setContextText(name);
    }

    @Override
    public void disableViews(Integer[] viewIds) {
        // Each id is matched to one field and ids of other views are skipped; a field is only
        // disabled here, and nothing in this class enables it again.
        for (int i : viewIds) {
            View view = null;
            switch (i) {
                case R.id.date_view:
                    view = mDateView;
                    break;
                case R.id.responsible_view:
                    view = mResponsibleView;
                    break;
                case R.id.category_view:
                    view = mCategoryView;
                    break;
                case R.id.area_view:
                    view = mAreaView;
                    break;
                case R.id.department_view:
                    view = mDepartmentView;
                    break;
                case R.id.place_view:
                    view = mPlaceView;
                    break;
            }
            if (view == null) continue;
            view.setEnabled(false);
        }
    }

    @Override
    public void onObjectChosen(int id, RowModelActions action) {
        // Ids outside 0 to 4 are ignored.
        switch (id) {
            case 0:
                onResponsibleChosen(action);
                break;
            case 1:
                onCategoryChosen(action);
                break;
            case 2:
                onAreaChosen(action);
                break;
            case 3:
                onDepartmentChosen(action);
                break;
            case 4:
                onPlaceChosen(action);
                break;
        }
    }

    @Override
    public void onStepClick(int position) {
        AddTaskActivity activity = (AddTaskActivity) getActivity();
        // Only steps 1 and 3 navigate; a tap on step 2, this one, or on any other number does
        // nothing.
        switch (position) {
            case 1:
                activity.navigateToFragmentWithNumber(1);
                break;
            case 3:
                activity.navigateToFragmentWithNumber(3);
                break;
            default:
                return;
        }
    }

    @Override
    protected int getNextViewButtonText() {
        return 0;
    }

    @Override
    public void showResponsibleFieldError() {
    }

    @Override
    public void showAreaFieldError() {
    }

    @Override
    public void showPlaceFieldError() {
    }

    @Override
    public void showSiteFieldError() {
    }

    @Override
    public int getStepNumber() {
        // Marks this fragment as step 2, the one number onStepClick does not navigate to.
        return 2;
    }
}
