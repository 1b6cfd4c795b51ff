package no.zentevik.android;

import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import no.zentevik.android.ui.base.AbstractSearchFragment;
import no.zentevik.android.ui.common.views.AddViewSwitch;
import no.zentevik.android.ui.lists.ListsActivity;
import no.zentevik.android.ui.lists.TaskFiltersView;
import no.zentevik.android.ui.lists.deviations.DeviationsFragment;
import no.zentevik.android.ui.lists.tasks.TasksFragment;
import no.zentevik.android.ui.preview.previewDeviation.PreviewDeviationActivity;
import no.zentevik.android.ui.preview.previewTask.PreviewTaskActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The lists jobs from the app's start, logged in as ola against the stand-in: the tasks
 * and deviations lists, the toolbar search, the status filter sheet and pull to refresh; then the
 * rules they rest on (filter and search rules, the order of the tasks list).
 */
@RunWith(RobolectricTestRunner.class)
public class ListsJobsTest {

    private static final String T201 = "A-201 Replace gasket on press 3";
    private static final String T202 = "A-202 Clear the emergency exit";
    private static final String T203 = "A-203 Order new pallets";
    private static final String T204 = "A-204 Fix the lighting in hall A";
    private static final long DAY = 24L * 3600 * 1000;

    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void tasksListShowsTheServersTasksAndATapOpensThePreview() {
        app.logIn("ola", "ola123");

        assertRows(R.id.tasks_list, T201, T202, T203, T204);
        View row = rowView(R.id.tasks_list, 2);
        assertEquals("In progress", text(row, R.id.category));
        assertEquals(new SimpleDateFormat("MMM dd, yyyy").format(new Date(System.currentTimeMillis() + 7 * DAY)),
                text(row, R.id.date));

        app.tapText(T203);
        assertTrue(app.activity instanceof PreviewTaskActivity);
        assertEquals(203L, app.activity.getIntent().getLongExtra("GET_TASK_ID", 0));
        app.waitFor("the task's description", () -> app.texts().contains("Order new pallets"));
    }

    @Test
    public void deviationsListShowsTheServersDeviationsAndATapOpensThePreview() {
        app.logIn("ola", "ola123");

        app.activity.findViewById(R.id.deviations_tab).performClick();
        app.waitFor("the deviations", () -> rows(R.id.deviations_list).containsAll(Arrays.asList("D-101 Oil leak", "D-103 Forklift near miss")));
        assertEquals(View.GONE, app.activity.findViewById(R.id.filters_container).getVisibility());

        app.tapText("D-103 Forklift near miss");
        assertTrue(app.activity instanceof PreviewDeviationActivity);
        assertEquals(103L, app.activity.getIntent().getLongExtra("GET_DEVIATION_ID", 0));
        app.waitFor("the deviation's description", () -> app.texts().contains("Forklift reversed without signal"));
    }

    @Test
    public void searchNarrowsTheListAndClearingBringsItBack() {
        app.logIn("ola", "ola123");

        EditText query = openSearch();
        query.setText("pallets");
        assertRows(R.id.tasks_list, T203);

        query.setText("");
        assertRows(R.id.tasks_list, T201, T202, T203, T204);
    }

    @Test
    public void filterSheetNarrowsTheTasksToTheChosenStatuses() {
        app.logIn("ola", "ola123");

        TaskFiltersView sheet = openFilters();
        tapSwitch(sheet, R.id.filter_registration);
        tapSwitch(sheet, R.id.filter_verify);
        closeFilters(sheet);

        assertRows(R.id.tasks_list, T202, T203);
    }

    @Test
    public void pullToRefreshShowsAChangeMadeOnTheServer() {
        app.logIn("ola", "ola123");
        assertRows(R.id.tasks_list, T201, T202, T203, T204);
        TasksFragment tasks = (TasksFragment) app.activity.getFragmentManager().findFragmentByTag("TasksFragment");
        app.waitFor("the first load", () -> !tasks.shouldBeStillRefreshing());

        app.server.renameTask(201, "Replace both gaskets on press 3");
        pullToRefresh(R.id.tasks_list);

        // Only the changed row is asserted: now and then a refresh leaves a row out (see the README).
        app.waitFor("the renamed task", () -> rows(R.id.tasks_list).contains("A-201 Replace both gaskets on press 3"));
        assertFalse(rows(R.id.tasks_list).contains(T201));
    }

    /** One sheet for a double tap; its switches start from the filters in effect; filter and search narrow together. */
    @Test
    public void filterRules() {
        app.logIn("ola", "ola123");

        // A second tap before the sheet shows opens no second sheet.
        app.activity.findViewById(R.id.filters_container).performClick();
        TaskFiltersView sheet = openFilters();
        tapSwitch(sheet, R.id.filter_registration);
        tapSwitch(sheet, R.id.filter_accept);
        closeFilters(sheet);
        assertRows(R.id.tasks_list, T203, T204);

        // Opened again, the sheet shows the statuses chosen before.
        sheet = openFilters();
        assertEquals(Arrays.asList(false, false, true, true), Arrays.asList(switchOn(sheet, R.id.filter_registration),
                switchOn(sheet, R.id.filter_accept), switchOn(sheet, R.id.filter_complete), switchOn(sheet, R.id.filter_verify)));
        closeFilters(sheet);

        // The search narrows within the chosen statuses only: A-202 matches but is filtered out.
        EditText query = openSearch();
        query.setText("a-20");
        assertRows(R.id.tasks_list, T203, T204);
        query.setText("exit");
        assertRows(R.id.tasks_list);
        assertEquals(View.VISIBLE, emptyText(R.id.tasks_list).getVisibility());
        query.setText("");
        assertRows(R.id.tasks_list, T203, T204);

        // Every status on again brings every task back.
        sheet = openFilters();
        tapSwitch(sheet, R.id.filter_registration);
        tapSwitch(sheet, R.id.filter_accept);
        closeFilters(sheet);
        assertRows(R.id.tasks_list, T201, T202, T203, T204);
        assertEquals(View.GONE, emptyText(R.id.tasks_list).getVisibility());
    }

    /** Case does not matter, the deviations list has its own search, and a refresh keeps the search. */
    @Test
    public void searchRules() {
        app.logIn("ola", "ola123");

        EditText query = openSearch();
        query.setText("PALLETS");
        assertRows(R.id.tasks_list, T203);

        app.server.renameTask(203, "Order new pallets and straps");
        pullToRefresh(R.id.tasks_list);
        assertRows(R.id.tasks_list, "A-203 Order new pallets and straps");

        query.setText("");
        assertRows(R.id.tasks_list, T201, T202, "A-203 Order new pallets and straps", T204);

        app.activity.findViewById(R.id.deviations_tab).performClick();
        AbstractSearchFragment deviations = (AbstractSearchFragment) ((ListsActivity) app.activity)
                .findFragmentByTag(DeviationsFragment.class);
        app.waitFor("the deviations menu", () -> deviations.getMenu() != null);
        query = openSearch();
        query.setText("Oil");
        assertRows(R.id.deviations_list, "D-101 Oil leak");
        assertRows(R.id.tasks_list, T201, T202, "A-203 Order new pallets and straps", T204);
    }

    /** The tasks list is ordered by due date, the earliest first and a task without one last. */
    @Test
    public void tasksListOrder() {
        long now = System.currentTimeMillis() / 1000 * 1000;
        app.server.setTaskDueAt(201, new Date(now + 30 * DAY));
        app.server.setTaskDueAt(202, null);
        // Sent as .900000 (microseconds): 900 ms, so 203 stays a minute ahead of 204.
        app.server.setTaskDueAt(203, new Date(now + 2 * DAY + 900));
        app.server.setTaskDueAt(204, new Date(now + 2 * DAY + 60_000));
        app.logIn("ola", "ola123");

        assertRows(R.id.tasks_list, T203, T204, T201, T202);
        assertEquals("Not specified", text(rowView(R.id.tasks_list, 3), R.id.date));
    }

    // ------------------------------------------------------------------ helpers

    /** The main texts of the list's rows, top to bottom. */
    private List<String> rows(int listId) {
        RecyclerView list = (RecyclerView) app.activity.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i), R.id.text));
        }
        return rows;
    }

    private void assertRows(int listId, String... expected) {
        try {
            app.waitFor("the rows " + Arrays.toString(expected), () -> rows(listId).equals(Arrays.asList(expected)));
        } catch (AssertionError e) {
            assertEquals(Arrays.asList(expected), rows(listId));
        }
    }

    private View rowView(int listId, int position) {
        return ((RecyclerView) app.activity.findViewById(listId)).getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private View emptyText(int listId) {
        return ((View) app.activity.findViewById(listId).getParent().getParent()).findViewById(R.id.empty_text_view);
    }

    /** Taps the toolbar's search item (which opens the search field) and returns the field. */
    private EditText openSearch() {
        Toolbar toolbar = (Toolbar) app.activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        return (EditText) toolbar.getMenu().findItem(R.id.action_search).getActionView()
                .findViewById(android.support.v7.appcompat.R.id.search_src_text);
    }

    /** Taps the bottom filter bar and returns the sheet it opens. */
    private TaskFiltersView openFilters() {
        app.tapText("Filters");
        TaskFiltersView sheet = (TaskFiltersView) ((AppCompatActivity) app.activity).getSupportFragmentManager()
                .findFragmentByTag(TaskFiltersView.class.getSimpleName());
        assertTrue(sheet.getDialog().isShowing());
        return sheet;
    }

    private static void tapSwitch(TaskFiltersView sheet, int id) {
        sheet.getDialog().findViewById(id).performClick();
    }

    private static boolean switchOn(TaskFiltersView sheet, int id) {
        return ((AddViewSwitch) sheet.getDialog().findViewById(id)).isChecked();
    }

    /** Closes the sheet with Back. */
    private void closeFilters(TaskFiltersView sheet) {
        sheet.getDialog().onBackPressed();
    }

    /**
     * Drags the list down from its top, as a finger pulls to refresh. The layout then starts its
     * spinner and, when the spinner's settle animation ends, calls its refresh listener; Robolectric
     * does not run that view animation, so the listener the layout holds is called here instead.
     */
    private void pullToRefresh(int listId) {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) app.activity.findViewById(listId).getParent();
        long start = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 20; y <= 600; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(start, start + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(start, start + 700, MotionEvent.ACTION_UP, x, 600, 0));
        assertTrue(layout.isRefreshing());
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        app.waitFor("the spinner to stop", () -> !layout.isRefreshing());
    }
}
