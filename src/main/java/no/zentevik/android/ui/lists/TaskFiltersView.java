/*
 * Filter dialog with four switches, one per task category. Each time it resumes, it reads the
 * predefined filters from the filter change listener and sets the switches to match. When
 * dismissed, it writes the switch states into that same filters object and passes it to
 * onFilterChanged. onCreateView must bind the switches before onResume or onDismiss uses them.
 */
package no.zentevik.android.ui.lists;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import no.zentevik.android.R;
import no.zentevik.android.model.TaskCategory;
import no.zentevik.android.model.ui.TaskFilters;
import no.zentevik.android.ui.common.views.AddViewSwitch;

public class TaskFiltersView extends BaseFiltersView {

    /**
     * Bound in initViews; these stay null if the inflated layout is null.
     */
    AddViewSwitch swRegistration;
    AddViewSwitch swAccept;
    AddViewSwitch swComplete;
    AddViewSwitch swVerify;

    private TaskFilters taskFilters = new TaskFilters();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View main = View.inflate(getContext(), R.layout.dialog_filters_view_expanded_tasks, null);
        initViews(main);
        return main;
    }


    @Override
    public void onResume() {
        super.onResume();
        setupViews(getView());
    }


    private void initViews(View main) {
        if (main == null) {
            return;
        }
        swRegistration = (AddViewSwitch) main.findViewById(R.id.filter_registration);
        swAccept= (AddViewSwitch) main.findViewById(R.id.filter_accept);
        swComplete = (AddViewSwitch) main.findViewById(R.id.filter_complete);
        swVerify = (AddViewSwitch) main.findViewById(R.id.filter_verify);
    }


    private void setupViews(View main) {
        // The predefined filters must be a TaskFilters, or this cast fails. The same reference is
        // updated in onDismiss and then handed back to the listener.
        taskFilters = (TaskFilters) getFilterChangeListener().getPredefinedFilters();

        boolean state = taskFilters.getCategoryState(TaskCategory.Category.REGISTRATION);
        changeSwitchState(swRegistration, state);
        state = taskFilters.getCategoryState(TaskCategory.Category.TO_ACCEPT);
        changeSwitchState(swAccept, state);
        state = taskFilters.getCategoryState(TaskCategory.Category.TO_COMPLETE);
        changeSwitchState(swComplete, state);
        state = taskFilters.getCategoryState(TaskCategory.Category.TO_VERIFY);
        changeSwitchState(swVerify, state);
    }


    private void changeSwitchState(AddViewSwitch toggleSwitch, boolean actual) {
        // Leaves a switch untouched when it already shows the wanted state.
        if (toggleSwitch.isChecked() == actual) {
            return;
        }
        toggleSwitch.setChecked(actual);
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // Switch states are applied on every dismissal, however the dialog is closed. For example,
        // turning off only the verify switch sends filters with TO_VERIFY false and the other
        // three categories as they were loaded.
        super.onDismiss(dialog);

        taskFilters.changeCategoryState(
                TaskCategory.Category.REGISTRATION, swRegistration.isChecked());
        taskFilters.changeCategoryState(TaskCategory.Category.TO_ACCEPT, swAccept.isChecked());
        taskFilters.changeCategoryState(TaskCategory.Category.TO_COMPLETE, swComplete.isChecked());
        taskFilters.changeCategoryState(TaskCategory.Category.TO_VERIFY, swVerify.isChecked());
        getFilterChangeListener().onFilterChanged(taskFilters);
    }

}
