/*
 * Shows the form for the second step: five open-list rows for processed-by, reported-by, area,
 * department and place, plus a step indicator. Tapping a row asks the hosting activity to open a
 * single-choice list, tagging the request with a position from 0 to 4. The activity reports the
 * pick back through onObjectChosen with that same position, which routes it to the matching
 * controller method. The controller stores the choice on the activity controller and calls setX
 * here to update the row text. Every onResume rereads all choices from the controller, so the rows
 * show the stored selections even after the view is recreated.
 */
package no.zentevik.android.ui.adddeviation.step2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import no.zentevik.android.R;
import no.zentevik.android.model.database.Area;
import no.zentevik.android.model.database.Department;
import no.zentevik.android.model.database.Place;
import no.zentevik.android.model.database.User;
import no.zentevik.android.model.ui.RowModelActions;
import no.zentevik.android.ui.adddeviation.AddDeviationActivity;
import no.zentevik.android.ui.base.BaseAddFragment;
import no.zentevik.android.ui.common.views.AddViewOpenList;
import no.zentevik.android.ui.common.views.AddViewStepNumber;
import no.zentevik.android.ui.common.views.Interfaces.OnStepViewClickListener;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.ui.utils.interfaces.OnAddViewClickListener;
import no.zentevik.android.ui.utils.interfaces.OnListFragmentObjectListener;
import no.zentevik.android.ui.utils.interfaces.OnOpenSingleChooseListFragmentListener;

public class AddDeviationStep2Fragment extends BaseAddFragment implements AddDeviationStep2View, OnStepViewClickListener, OnAddViewClickListener, OnListFragmentObjectListener {

    @Inject
    AddDeviationStep2Controller mController;
    @Inject
    ZentevikApiObjectsParsingUtils mUtils;

    private AddViewStepNumber addViewStepNumber;
    private AddViewOpenList mProcessedByView;
    private AddViewOpenList mDepartmentView;
    private AddViewOpenList mAreaView;
    private AddViewOpenList mPlaceView;
    private AddViewOpenList mReportedByView;

    public AddDeviationStep2Fragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here only when restoring from saved state. On a first creation the
        // fragment must already have mController and mUtils, for example from
        // AddDeviationStep2Fragment_Factory, because onCreateView uses mController right away.
        if (savedInstanceState == null) return;

        ((AddDeviationActivity) getActivity()).getActivityComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AddDeviationActivity activity = (AddDeviationActivity) getActivity();
        // Attaching hands the controller the activity's AddDeviationController, which every later
        // choose and getChosen call relies on.
        mController.attachView(this, activity.getController());
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_add_deviation_step_2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The rows are looked up once the view exists, so they are ready before onResume calls
        // restoreState.
        initViews();
    }

    @Override
    public void onResume() {
        // Runs before super.onResume and pushes every stored choice into the rows, null included
        // for empty ones, then resets the activity title.
        restoreState();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching cancels all of the controller's pending queries and lookups.
        mController.detachView();
    }

    @Override
    protected void onNextViewButtonClick() {
        // This fragment performs no checks of its own before advancing.
        mController.validate();
    }

    @Override
    protected void finish() {
        // left blank
    }

    @Override
    protected int getNextViewButtonText() {
        return 0;
    }

    /**
     * All five rows share this fragment as their click listener; onClick tells them apart by view
     * id.
     */
    private void initViews() {

        mProcessedByView = (AddViewOpenList) getView().findViewById(R.id.processed_by_view);
        mProcessedByView.setOnAddViewClickListener(this);

        mReportedByView = (AddViewOpenList) getView().findViewById(R.id.reported_by_view);
        mReportedByView.setOnAddViewClickListener(this);

        mAreaView = (AddViewOpenList) getView().findViewById(R.id.area_view);
        mAreaView.setOnAddViewClickListener(this);

        mDepartmentView = (AddViewOpenList) getView().findViewById(R.id.department_view);
        mDepartmentView.setOnAddViewClickListener(this);

        mPlaceView = (AddViewOpenList) getView().findViewById(R.id.place_view);
        mPlaceView.setOnAddViewClickListener(this);

        addViewStepNumber = (AddViewStepNumber) getView().findViewById(R.id.step_indicator);
        // The step indicator reports taps to onStepClick.
        addViewStepNumber.attachListener(this);
    }

    private void restoreState() {
        mProcessedByView.setContextText(mController.getChosenProcessedBy());
        mReportedByView.setContextText(mController.getChosenReportedBy());
        mAreaView.setContextText(mController.getChosenArea());
        mDepartmentView.setContextText(mController.getChosenDepartment());
        mPlaceView.setContextText(mController.getChosenPlace());

        mController.restoreTitle();
    }

    @Override
    public void showProcessedByFieldError() {

    }

    @Override
    public void showAreaFieldError() {

    }

    @Override
    public void showSiteFieldError() {

    }

    @Override
    public void showPlaceFieldError() {

    }

    @Override
    public void onClick(View v, int id) {
        // An id that matches none of the five rows is ignored.
        switch (id) {
            case R.id.processed_by_view:
                openProcessedByView();
                break;
            case R.id.reported_by_view:
                openReportedByView();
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

    private void openProcessedByView() {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", getString(R.string.processedBy));
        // Position 0 comes back as onObjectChosen's position and selects onProcessedByChosen; the
        // other openers use 1 to 4 in the same way.
        bundle.putInt("PREFERENCE_POSITION", 0);

        ((OnOpenSingleChooseListFragmentListener) getActivity()).openSingleChooseFragment(bundle, mController.getProcessedByList());
    }

    private void openReportedByView() {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", getString(R.string.reportedBy));
        // Position 1 routes the pick to onReportedByChosen; this picker gets the same user list as
        // the processed-by picker.
        bundle.putInt("PREFERENCE_POSITION", 1);

        ((OnOpenSingleChooseListFragmentListener) getActivity()).openSingleChooseFragment(bundle, mController.getReportedByList());
    }

    private void openAreaView() {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", getString(R.string.wArea));
        // Position 2 routes the pick to onAreaChosen.
        bundle.putInt("PREFERENCE_POSITION", 2);

        ((OnOpenSingleChooseListFragmentListener) getActivity()).openSingleChooseFragment(bundle, mController.getAreaList());
    }

    private void openDepartmentView() {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", getString(R.string.dep));
        // Position 3 routes the pick to onDepartmentChosen.
        bundle.putInt("PREFERENCE_POSITION", 3);

        ((OnOpenSingleChooseListFragmentListener) getActivity()).openSingleChooseFragment(bundle, mController.getDepartmentList());
    }

    private void openPlaceView() {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", getString(R.string.place));
        // Position 4 routes the pick to onPlaceChosen.
        bundle.putInt("PREFERENCE_POSITION", 4);

        ((OnOpenSingleChooseListFragmentListener) getActivity()).openSingleChooseFragment(bundle, mController.getPlaceList());
    }

    @Override
    public void setArea(String area) {
        mAreaView.setContextText(area);
    }

    @Override
    public void setProcessedBy(String processedBy) {
        mProcessedByView.setContextText(processedBy);
    }

    @Override
    public void setReportedBy(String reportedBy) {
        mReportedByView.setContextText(reportedBy);
    }

    @Override
    public void setDepartment(String department) {
        mDepartmentView.setContextText(department);
    }

    @Override
    public void setPlace(String place) {
        mPlaceView.setContextText(place);
    }

    @Override
    public void onObjectChosen(int position, RowModelActions actions) {
        // The positions match the PREFERENCE_POSITION values set by the open methods; an unknown
        // position is ignored.
        switch (position) {
            case 0:
                onProcessedByChosen(actions);
                break;
            case 1:
                onReportedByChosen(actions);
                break;
            case 2:
                onAreaChosen(actions);
                break;
            case 3:
                onDepartmentChosen(actions);
                break;
            case 4:
                onPlaceChosen(actions);
                break;
        }
    }

    private void onProcessedByChosen(RowModelActions chooseListRowModel) {
        // A null object clears the choice. An object of the wrong type is ignored and the previous
        // choice is kept; the four handlers below follow the same rule.
        if (chooseListRowModel.getObject() == null) {
            mController.chooseProcessedBy(null);
            return;
        } else if (!(chooseListRowModel.getObject() instanceof User)) return;

        // The instanceof check above guarantees this cast succeeds.
        User user = (User) chooseListRowModel.getObject();
        mController.chooseProcessedBy(user);
    }

    private void onReportedByChosen(RowModelActions chooseListRowModel) {
        if (chooseListRowModel.getObject() == null) {
            mController.chooseReportedBy(null);
            return;
        } else if (!(chooseListRowModel.getObject() instanceof User)) return;

        User user = (User) chooseListRowModel.getObject();
        mController.chooseReportedBy(user);
    }

    private void onAreaChosen(RowModelActions chooseListRowModel) {
        if (chooseListRowModel.getObject() == null) {
            mController.chooseArea(null);
            return;
        } else if (!(chooseListRowModel.getObject() instanceof Area)) return;

        Area area = (Area) chooseListRowModel.getObject();
        mController.chooseArea(area);
    }

    private void onDepartmentChosen(RowModelActions chooseListRowModel) {
        if (chooseListRowModel.getObject() == null) {
            mController.chooseDepartment(null);
            return;
        } else if (!(chooseListRowModel.getObject() instanceof Department)) return;

        Department department = (Department) chooseListRowModel.getObject();
        mController.chooseDepartment(department);
    }

    private void onPlaceChosen(RowModelActions chooseListRowModel) {
        if (chooseListRowModel.getObject() == null) {
            mController.choosePlace(null);
            return;
        } else if (!(chooseListRowModel.getObject() instanceof Place)) return;

        Place place = (Place) chooseListRowModel.getObject();
        mController.choosePlace(place);
    }

    @Override
    public void onStepClick(int stepClicked) {
        AddDeviationActivity activity = (AddDeviationActivity) getActivity();
        // Only steps 1 and 3 navigate; a click on step 2, which is this step, or on any other
        // number does nothing.
        switch (stepClicked) {
            case 1:
                //go to step 1
                activity.navigateToFragmentWithNumber(1);
                break;
            case 3:
                //go to step 3
                activity.navigateToFragmentWithNumber(3);
                break;
        }
    }

    @Override
    public int getStepNumber() {
        return 2;
    }
}
