/*
 * Drives the task jobs from login onward through the app's screens: the three-step add form,
 * editing from a swiped row, the preview, and each move between statuses. After each job the test
 * reads the task back from the server as JSON to check the stored fields, returns to the tasks
 * list and reopens the task to check which single toolbar action the preview now offers. The flow
 * repeats in the same order each time: open a task, pick a toolbar action, wait for the activity
 * to finish, then returnFromFinished. The steps at the end run posted main-looper work after each
 * tap so the screen is current before assertions. waitFor polls for results that come back from
 * the server asynchronously. Across the tests, a saved or sent-back task has status 0, one sent
 * for acceptance has 1, then accepted 2, completed 3 and verified 4.
 */
package no.zentevik.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import no.zentevik.android.ui.addtask.AddTaskActivity;
import no.zentevik.android.ui.common.views.AddViewAttachment;
import no.zentevik.android.ui.common.views.AddViewCheckGroup;
import no.zentevik.android.ui.preview.previewTask.PreviewTaskActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The task jobs from the app's start against the stand-in: add (save, or save and send
 * for acceptance), edit, view, and each move through the statuses, then the rules they rest on.
 * The stand-in's seeded tasks: 201 in registration (by Ola, Kari responsible), 202 to accept,
 * 203 to complete and 204 to verify (each with Ola responsible); a new task gets id 205.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {

    /**
     * Row titles exactly as the tasks list shows them. openTask, swipe and the list checks find
     * rows by these texts.
     */
    private static final String T201 = "A-201 Replace gasket on press 3";
    private static final String T202 = "A-202 Clear the emergency exit";
    private static final String T203 = "A-203 Order new pallets";
    private static final String T204 = "A-204 Fix the lighting in hall A";

    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void addTaskInThreeStepsAndSave() throws Exception {
        app.logIn("ola", "ola123");
        startAdding();
        // Step 1 holds the process, description, comment and attachments; each next_action_button
        // tap moves on one step.
        choose(R.id.process_view, "Actions");
        app.type(R.id.description_view, "Repair the roof");
        app.type(R.id.comment_view, "Call the roofer");
        attachFile("roof-offer.pdf");
        tap(R.id.next_action_button);
        // The month counts from 0, so 4 means May: the stored due date must begin "2030-05-20
        // 16:00".
        app.pickDate(2030, 4, 20, 16, 0);
        choose(R.id.responsible_view, "Ola Nordmann");
        choose(R.id.category_view, "Quality");
        choose(R.id.area_view, "Warehouse");
        choose(R.id.department_view, "Logistics");
        choose(R.id.place_view, "Loading dock");
        tap(R.id.next_action_button);
        tap(R.id.add_deviations_view);
        // Both rows count as chosen even though the picker is left through action_cancel, as the
        // [101, 103] check below shows.
        tapText("D-101 Oil leak");
        tapText("D-103 Forklift near miss");
        menu(R.id.action_cancel);
        // Turns on the notices for accepted, date changed and overdue; closed and rejected stay
        // off, which matches the 1 and 0 flags checked below.
        tap(R.id.add_task_view_notification_accepted);
        tap(R.id.add_task_view_notification_date_changed);
        tap(R.id.add_task_view_notification_overdue);
        choose(R.id.add_task_view_notification_overdue_aditional, "15 days");
        tap(R.id.save);
        app.waitFor("the saved task", () -> app.activity.isFinishing());

        JsonObject task = app.server.task(205);
        assertEquals(0, task.get("status").getAsInt());
        assertEquals("Repair the roof", task.get("label").getAsString());
        assertEquals("Call the roofer", task.get("description").getAsString());
        // The numbers are the server's ids for the rows chosen above. For example, 11 is the
        // responsible person, Ola Nordmann, the same id the login stores.
        assertEquals(83, id(task, "folder"));
        assertEquals(11, id(task, "accepted_by"));
        assertEquals(52, id(task, "category"));
        assertEquals(22, id(task, "area"));
        assertEquals(42, id(task, "department"));
        assertEquals(32, id(task, "place"));
        assertTrue(task.get("due_at").getAsJsonObject().get("date").getAsString().startsWith("2030-05-20 16:00"));
        assertEquals("[101, 103]", ids(task.get("deviations")).toString());
        assertEquals(1, task.get("notify_accepted").getAsInt());
        assertEquals(0, task.get("notify_closed").getAsInt());
        assertEquals(0, task.get("notify_rejected").getAsInt());
        assertEquals(1, task.get("notify_due_at_changed").getAsInt());
        assertEquals(1, task.get("notify_overdue_createdby").getAsInt());
        // 15 days chosen in the form are stored in hours: 15 * 24 = 360.
        assertEquals(15 * 24, task.get("duration_overdue_createdby").getAsInt());
        assertEquals(1, task.get("attachments").getAsJsonArray().size());

        app.returnFromFinished();
        openTask("A-205 Repair the roof");
        // A saved task has status 0, so its preview offers only sending it for acceptance.
        assertEquals(List.of(R.id.action_send_to_acceptance), visibleActions());
        List<String> texts = app.texts();
        // The date shows with two spaces before the time, and the attachment row shows the
        // server's file name upper-cased.
        assertTrue(texts.containsAll(List.of("Repair the roof", "Call the roofer", "Ola Nordmann", "Quality",
                "Actions", "Warehouse", "Logistics", "Loading dock", "May 20, 2030  16:00", "D-101 Oil leak",
                "D-103 Forklift near miss", "ATTACHMENT_301.PDF")));
        // The overdue notice row joins its label, a newline, the reminder text, " 15 " and the
        // word for days, all upper-cased.
        assertTrue(texts.contains((getString(R.string.add_task_notification_overdue) + "\n"
                + getString(R.string.mesRmd) + " 15 " + getString(R.string.days)).toUpperCase()));
    }

    @Test
    public void addTaskAndSendItForAcceptance() {
        app.logIn("ola", "ola123");
        startAdding();
        choose(R.id.process_view, "Actions");
        app.type(R.id.description_view, "Repair the roof");
        tap(R.id.next_action_button);
        app.pickDate(2030, 4, 20, 16, 0);
        choose(R.id.responsible_view, "Ola Nordmann");
        tap(R.id.next_action_button);
        // On step 3 the next button sends the task for acceptance instead of moving on, and this
        // opens the inform dialog.
        tap(R.id.next_action_button);
        // Turns the dialog's switch, then confirms. The task is stored with status 1 and Ola as
        // the person to accept it.
        inform().findViewById(R.id.dialog_switch).performClick();
        inform().findViewById(R.id.action_button).performClick();
        app.waitFor("the sent task", () -> app.activity.isFinishing());

        JsonObject task = app.server.task(205);
        assertEquals(1, task.get("status").getAsInt());
        assertEquals("Repair the roof", task.get("label").getAsString());
        assertEquals(11, id(task, "accepted_by"));

        app.returnFromFinished();
        openTask("A-205 Repair the roof");
        // A task sent for acceptance offers only accepting it.
        assertEquals(List.of(R.id.action_accept), visibleActions());
    }

    @Test
    public void editTaskFromASwipeOnItsRow() {
        app.logIn("ola", "ola123");
        // The edit button is reachable only after the row has been swiped open.
        swipe(T201);
        tapText(getString(R.string.edit_action));
        // The form is filled from the server asynchronously; the old label showing means the
        // fields are loaded.
        app.waitFor("the task in the form", () -> app.viewWithText("Replace gasket on press 3") != null);
        app.type(R.id.description_view, "Replace both gaskets on press 3");
        tap(R.id.next_action_button);
        choose(R.id.area_view, "Warehouse");
        choose(R.id.responsible_view, "Ola Nordmann");
        tap(R.id.next_action_button);
        tap(R.id.save);
        app.waitFor("the saved task", () -> app.activity.isFinishing());

        JsonObject task = app.server.task(201);
        assertEquals(0, task.get("status").getAsInt());
        assertEquals("Replace both gaskets on press 3", task.get("label").getAsString());
        assertEquals(22, id(task, "area"));
        assertEquals(11, id(task, "accepted_by"));
        // Place 31 and deviation 101 were never touched in the form, so the edit must keep the
        // seeded values.
        assertEquals(31, id(task, "place"));
        assertEquals("[101]", ids(task.get("deviations")).toString());

        app.returnFromFinished();
        openTask("A-201 Replace both gaskets on press 3");
        assertTrue(app.texts().containsAll(List.of("Replace both gaskets on press 3", "Warehouse", "Ola Nordmann",
                "Hall A", "D-101 Oil leak")));
    }

    @Test
    public void viewTask() {
        // Added before login so the attachment is on the server when the preview loads. The
        // returned id is part of the row title expected below.
        long attachment = app.server.addAttachment("measure", 201, "%PDF-1.4 order".getBytes());
        app.logIn("ola", "ola123");
        openTask(T201);

        // Task 201 has status 0, so only sending it for acceptance is offered.
        assertEquals(List.of(R.id.action_send_to_acceptance), visibleActions());
        List<String> texts = app.texts();
        assertTrue(texts.containsAll(List.of("Replace gasket on press 3", "Kari Hansen", "Safety", "Actions",
                "Production", "Maintenance", "Hall A")));
        // The comment (the task's description) is empty, so it shows "not specified".
        assertEquals(getString(R.string.notSpecified), texts.get(texts.indexOf("Replace gasket on press 3") + 2));
        // The linked deviation 101, reported by Ola, and the attachment (its row title upper-cased).
        app.waitFor("the linked deviation and the attachment", () -> app.texts().containsAll(List.of("D-101 Oil leak",
                "Ola Nordmann", ("attachment_" + attachment + ".pdf").toUpperCase())));
    }

    @Test
    public void sendTaskForAcceptance() {
        app.logIn("ola", "ola123");
        openTask(T201);
        menu(R.id.action_send_to_acceptance);
        // The acceptance screen first shows the current responsible person, Kari.
        assertTrue(app.texts().contains("Kari Hansen"));
        // Picks Ola and turns the responsible switch before confirming; the stored accepted_by 11
        // shows that the choice reached the server.
        choose(R.id.user_list, "Ola Nordmann");
        tap(R.id.responsible_switch);
        tap(R.id.btn_accept);
        app.waitFor("the sent task", () -> app.activity.isFinishing());

        JsonObject task = app.server.task(201);
        assertEquals(1, task.get("status").getAsInt());
        assertEquals(11, id(task, "accepted_by"));

        app.returnFromFinished();
        openTask(T201);
        assertEquals(List.of(R.id.action_accept), visibleActions());
    }

    @Test
    public void acceptTaskWithAComment() {
        app.logIn("ola", "ola123");
        openTask(T202);
        menu(R.id.action_accept);
        // Accepting moves the task to status 2 and stores this text as open_comment.
        app.type(R.id.comment_view, "Will do it today");
        tap(R.id.btn_accept);
        app.waitFor("the accepted task", () -> app.activity.isFinishing());

        JsonObject task = app.server.task(202);
        assertEquals(2, task.get("status").getAsInt());
        assertEquals("Will do it today", task.get("open_comment").getAsString());
        assertEquals(11, id(task, "accepted_by"));

        app.returnFromFinished();
        openTask(T202);
        assertEquals(List.of(R.id.action_complete), visibleActions());
    }

    @Test
    public void sendTaskBackToItsAuthor() {
        app.logIn("ola", "ola123");
        openTask(T202);
        menu(R.id.action_accept);
        // Sending the task back to its author returns it to status 0 and records Ola, id 11, as
        // the one who rejected it.
        tap(R.id.btn_to_author);
        app.waitFor("the task sent back", () -> app.activity.isFinishing());

        JsonObject task = app.server.task(202);
        assertEquals(0, task.get("status").getAsInt());
        assertEquals(11, id(task, "rejected_by"));

        app.returnFromFinished();
        openTask(T202);
        assertEquals(List.of(R.id.action_send_to_acceptance), visibleActions());
    }

    @Test
    public void passTaskOnToAnotherPerson() {
        app.logIn("ola", "ola123");
        openTask(T202);
        menu(R.id.action_accept);
        // Passing the task on keeps status 1 but changes accepted_by to 14, the id stored for Lise
        // Berg.
        tap(R.id.btn_another_person);
        choose(R.id.user_list, "Lise Berg");
        tap(R.id.btn_accept);
        app.waitFor("the passed task", () -> app.activity.isFinishing());

        JsonObject task = app.server.task(202);
        assertEquals(1, task.get("status").getAsInt());
        assertEquals(14, id(task, "accepted_by"));

        // Lise holds it now, so it is gone from Ola's list.
        app.returnFromFinished();
        // Checking for T201 as well shows the list has loaded, so T202 missing is not just an
        // empty list.
        app.waitFor("the list without it", () -> app.texts().contains(T201) && !app.texts().contains(T202));
    }

    @Test
    public void completeTaskWithItsComment() {
        app.logIn("ola", "ola123");
        openTask(T203);
        menu(R.id.action_complete);
        app.type(R.id.comment_view, "Forty pallets ordered");
        // The same complete_verification button finishes both the complete and the verify screens.
        tap(R.id.complete_verification);
        app.waitFor("the completed task", () -> app.activity.isFinishing());

        JsonObject task = app.server.task(203);
        assertEquals(3, task.get("status").getAsInt());
        assertEquals("Forty pallets ordered", task.get("complete_comment").getAsString());

        app.returnFromFinished();
        openTask(T203);
        assertEquals(List.of(R.id.action_verify), visibleActions());
    }

    @Test
    public void verifyTaskWithAScoreForEachQuestion() {
        app.logIn("ola", "ola123");
        openTask(T204);
        menu(R.id.action_verify);
        // Scores 3 and 5 give the verify index (3 + 5) / 2 = 4.0, and the verifications are stored
        // in question order.
        score(0, 3);
        score(1, 5);
        tap(R.id.complete_verification);
        // A dialog shows before the preview closes, so the test waits on the server status instead
        // of on the activity finishing.
        app.waitFor("the verified task", () -> app.server.task(204).get("status").getAsInt() == 4);

        JsonObject task = app.server.task(204);
        assertEquals(4.0f, task.get("verify_index").getAsFloat(), 0f);
        assertEquals("[{\"id\":71,\"label\":\"Was the action effective?\",\"score\":3},"
                + "{\"id\":72,\"label\":\"Is it documented?\",\"score\":5}]", task.get("verifications").toString());

        // The dialog reports the index; button1 is its positive button, and tapping it closes the
        // preview.
        app.waitFor("the verify index", () -> dialogMessage() != null
                && dialogMessage().equals("Verification of " + T204 + " completed. Index: 4.0"));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        app.waitFor("the closed preview", () -> app.activity.isFinishing());
        app.returnFromFinished();
        // A verified task leaves Ola's list; T201 still showing proves the list was loaded.
        app.waitFor("the list without it", () -> app.texts().contains(T201) && !app.texts().contains(T204));
    }

    // ------------------------------------------------------------------ rules

    /** Each status offers exactly its one action in the preview; edits lock fields by status. */
    @Test
    public void statusRules() {
        app.logIn("ola", "ola123");
        // offered[i] is the only action expected for rows[i], and the row title serves as the
        // assertion message.
        int[] offered = {R.id.action_send_to_acceptance, R.id.action_accept, R.id.action_complete, R.id.action_verify};
        String[] rows = {T201, T202, T203, T204};
        for (int i = 0; i < rows.length; i++) {
            openTask(rows[i]);
            assertEquals(rows[i], List.of(offered[i]), visibleActions());
            // Backing out of the preview and returning to the list lets the next row be opened.
            app.activity.onBackPressed();
            app.returnFromFinished();
        }

        // In edit, a task to complete (203) keeps its process and description locked, its comment open.
        swipe(T203);
        tapText(getString(R.string.edit_action));
        app.waitFor("the task in the form", () -> app.viewWithText("Order new pallets") != null);
        assertFalse(app.activity.findViewById(R.id.process_view).isClickable());
        assertFalse(app.activity.findViewById(R.id.description_view).isEnabled());
        assertFalse(app.activity.findViewById(R.id.description_view).findViewById(R.id.edit_text).isEnabled());
        assertTrue(app.activity.findViewById(R.id.comment_view).isEnabled());
        tap(R.id.next_action_button);
        // On step 2 the responsible person is locked while the category stays choosable.
        assertFalse(app.activity.findViewById(R.id.responsible_view).isClickable());
        assertTrue(app.activity.findViewById(R.id.category_view).isClickable());
    }

    /**
     * Saving needs process and responsible; sending for acceptance needs the responsible first.
     * Filled in later on steps gone back to, they let the task save.
     */
    @Test
    public void addChecksAndTheirMessages() {
        app.logIn("ola", "ola123");
        startAdding();
        // Moves to step 3 with nothing filled in.
        tap(R.id.next_action_button);
        tap(R.id.next_action_button);

        tap(R.id.save);
        assertEquals(getString(R.string.fill_selected_information), dialogTitle());
        // Each missing field is listed on its own line ending with a newline, the process first
        // and then the responsible person.
        assertEquals(getString(R.string.process) + "\n" + getString(R.string.wResponsible) + "\n", dialogMessage());
        tap(R.id.next_action_button);
        // Sending with no responsible person is refused with a different message before any other
        // check.
        assertEquals(getString(R.string.warnSelectMeasure), dialogMessage());

        // Back to step 2 for a responsible person: now only the process is missing, for both.
        app.activity.onBackPressed();
        // Runs the fragment change that back posted, so step 2 is on screen before choosing.
        shadowOf(getMainLooper()).idle();
        choose(R.id.responsible_view, "Ola Nordmann");
        tap(R.id.next_action_button);
        tap(R.id.save);
        assertEquals(getString(R.string.process) + "\n", dialogMessage());
        // Dismissed so that dialogMessage, which reads only a showing dialog, picks up the next
        // one.
        ShadowDialog.getLatestDialog().dismiss();
        tap(R.id.next_action_button);
        // Sending through the inform dialog hits the same process check: the form stays open and
        // no task 205 exists on the server.
        inform().findViewById(R.id.action_button).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(getString(R.string.process) + "\n", dialogMessage());
        assertFalse(app.activity.isFinishing());
        assertNull(taskOrNull(205));

        // Back to step 1 for the process, through step 2 kept as it was: now the task saves.
        ShadowDialog.getLatestDialog().dismiss();
        // Two backs return to step 1; step 2 keeps the responsible person chosen earlier.
        app.activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        app.activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        choose(R.id.process_view, "Actions");
        tap(R.id.next_action_button);
        tap(R.id.next_action_button);
        tap(R.id.save);
        app.waitFor("the saved task", () -> app.activity.isFinishing());
        // The process chosen last gives the folder id 83, and the responsible person from before
        // gives 11.
        assertEquals(83, id(app.server.task(205), "folder"));
        assertEquals(11, id(app.server.task(205), "accepted_by"));
    }

    /** Passing a task on needs a person: without one the popup shows and nothing reaches the server. */
    @Test
    public void passingOnNeedsAPerson() {
        app.logIn("ola", "ola123");
        openTask(T202);
        menu(R.id.action_accept);
        tap(R.id.btn_another_person);
        // Confirming with no one chosen shows the prompt, and the server keeps status 1 and
        // accepted_by 11.
        tap(R.id.btn_accept);
        assertEquals(getString(R.string.choose_responsible), dialogMessage());
        assertEquals(1, app.server.task(202).get("status").getAsInt());
        assertEquals(11, id(app.server.task(202), "accepted_by"));
    }

    /** A score is the index of the chosen option; a question left unanswered is refused. */
    @Test
    public void verifyScores() {
        app.logIn("ola", "ola123");
        openTask(T204);
        menu(R.id.action_verify);
        // Option 0 gives a score of 0, and question 1 is left unanswered, so the check refuses to
        // verify.
        score(0, 0);
        tap(R.id.complete_verification);
        app.waitFor("the refusal", () -> "Every question needs a score".equals(dialogMessage()));
        // The refusal leaves the task at status 3 on the server.
        assertEquals(3, app.server.task(204).get("status").getAsInt());

        ShadowDialog.getLatestDialog().dismiss();
        // With scores 0 and 5 the index is (0 + 5) / 2 = 2.5.
        score(1, 5);
        tap(R.id.complete_verification);
        app.waitFor("the verified task", () -> app.server.task(204).get("status").getAsInt() == 4);
        assertEquals(2.5f, app.server.task(204).get("verify_index").getAsFloat(), 0f);
    }

    /** Leaving the complete or the verify screen once, the step taken on coming back still reaches the server. */
    @Test
    public void completeAndVerifyAfterLeavingTheirScreenOnce() {
        app.logIn("ola", "ola123");
        openTask(T203);
        menu(R.id.action_complete);
        leaveAndReturn(R.id.action_complete);
        app.type(R.id.comment_view, "Forty pallets ordered");
        tap(R.id.complete_verification);
        app.waitFor("the completed task", () -> app.server.task(203).get("status").getAsInt() == 3);

        app.waitFor("the closed preview", () -> app.activity.isFinishing());
        app.returnFromFinished();
        openTask(T204);
        menu(R.id.action_verify);
        // A score is picked before leaving, and both scores are picked again after coming back, so
        // the test does not depend on any earlier choice surviving.
        score(1, 5);
        leaveAndReturn(R.id.action_verify);
        score(0, 3);
        score(1, 5);
        tap(R.id.complete_verification);
        app.waitFor("the verified task", () -> app.server.task(204).get("status").getAsInt() == 4);
    }

    // ------------------------------------------------------------------ steps

    /** Back from a task step's screen to the preview, then into that step again. */
    private void leaveAndReturn(int action) {
        // The complete_verification button is there only on the step's screen, so its presence
        // tells that screen from the preview.
        app.waitFor("the step's screen", () -> app.activity.findViewById(R.id.complete_verification) != null);
        app.activity.onBackPressed();
        app.waitFor("the preview", () -> app.activity.findViewById(R.id.complete_verification) == null);
        menu(action);
        app.waitFor("the step's screen again", () -> app.activity.findViewById(R.id.complete_verification) != null);
    }

    private String getString(int id) {
        return app.activity.getString(id);
    }

    /** Taps the view and runs what the tap posted to the main thread. */
    private void tap(int id) {
        app.activity.findViewById(id).performClick();
        // Runs the work the click posted to the main thread so that the next check sees its
        // result.
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the visible view with this text (or its clickable parent, a list row) once it shows. */
    private void tapText(String text) {
        app.waitFor("'" + text + "'", () -> app.viewWithText(text) != null);
        View view = app.viewWithText(text);
        // Climbs to the first clickable parent, for example from a row's text to the row itself.
        // If none is clickable it ends at the root view and clicks that.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Opens the chooser of a field and taps one of its rows. */
    private void choose(int id, String row) {
        tap(id);
        tapText(row);
        // Waits until the field's screen is back with the chosen row text showing in it.
        app.waitFor("the choice of " + row, () -> app.activity.findViewById(id) != null
                && app.viewWithText(row) != null);
    }

    /** Taps a toolbar action as the toolbar does: through the activity's menu selection. */
    private void menu(int id) {
        MenuItem item = ((Toolbar) app.activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
        // Goes through onMenuItemSelected with FEATURE_OPTIONS_PANEL, the path a toolbar tap
        // takes, so the activity's own menu handling runs.
        app.activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        shadowOf(getMainLooper()).idle();
    }

    /** The tasks list's "add" action, which opens the form at step 1. */
    private void startAdding() {
        menu(R.id.action_add_new);
        // Waits for step 1's process field as well as the activity, since the form's view can
        // appear after the activity.
        app.waitFor("the form", () -> app.activity instanceof AddTaskActivity
                && app.activity.findViewById(R.id.process_view) != null);
    }

    /** The ids of the toolbar actions the preview shows. */
    private List<Integer> visibleActions() {
        Menu menu = ((Toolbar) app.activity.findViewById(R.id.toolbar)).getMenu();
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            // The preview hides the actions that do not apply, so only the visible ones are
            // collected.
            if (menu.getItem(i).isVisible()) {
                ids.add(menu.getItem(i).getItemId());
            }
        }
        return ids;
    }

    /** Scrolls the tasks list to the row, taps it and waits for the preview to show the task. */
    private void openTask(String row) {
        scrollTo(row);
        tapText(row);
        // The actions show only once the task has loaded, so at least one visible action marks a
        // ready preview.
        app.waitFor("the preview of " + row, () -> app.activity instanceof PreviewTaskActivity
                && !visibleActions().isEmpty());
    }

    private void scrollTo(String row) {
        RecyclerView list = (RecyclerView) app.activity.findViewById(R.id.tasks_list);
        // Scrolls one position at a time until the row shows, at most through the adapter's item
        // count. If the row never shows, the loop ends and tapText's wait fails instead.
        for (int i = 0; i < list.getAdapter().getItemCount() && app.viewWithText(row) == null; i++) {
            list.scrollToPosition(i);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Drags the row of the list to the right, which reveals its edit button. */
    private void swipe(String rowText) {
        View row = app.viewWithText(rowText);
        // Climbs from the row's text to its SwipeLayout, which handles the drag.
        while (!(row instanceof com.daimajia.swipe.SwipeLayout)) {
            row = (View) row.getParent();
        }
        int w = row.getWidth(), h = row.getHeight();
        long t = SystemClock.uptimeMillis();
        // Drags at mid height from x = 10 to x = width - 10 in ten moves 10 ms apart; for a width
        // of 1000 the moves go to 108, 206 and so on up to 990.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, h / 2f, 0));
        for (int i = 1; i <= 10; i++) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    10 + i * (w - 20) / 10f, h / 2f, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, w - 10, h / 2f, 0));
        shadowOf(getMainLooper()).idle();
    }

    /** Picks a due date and time in the date sheet (month from 0). */
    /**
     * Attaches a small PDF through the file manager: the sheet, the storage permission, then the
     * picker's result, a file: uri as file managers of the time gave.
     */
    private void attachFile(String name) throws Exception {
        // Robolectric's external storage lies under "external-cache", and the form drops any
        // attachment whose path holds "cache" (UiTask.setAttachments), so the file lies elsewhere.
        File dir = Files.createTempDirectory("sdcard").toFile();
        File pdf = new File(dir, name);
        Files.write(pdf.toPath(), "%PDF-1.4 roof offer".getBytes());

        // Opens the attachment sheet and picks its other-attachment option, which asks for the
        // storage permission.
        app.activity.findViewById(R.id.add_attachments_view).performClick();
        shadowOf(getMainLooper()).idle();
        sheet(AddViewAttachment.BottomSheetOptionFragment.class).getDialog()
                .findViewById(R.id.add_attachment_other_attachment).performClick();
        // Grants the permission the form requested and sends the grant back, which lets the form
        // start the picker for a result.
        ShadowActivity.PermissionsRequest request = shadowOf(app.activity).getLastRequestedPermission();
        shadowOf(app.activity.getApplication()).grantPermissions(request.requestedPermissions);
        app.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pick = shadowOf(app.activity).getNextStartedActivityForResult();
        // The chooser is not an activity of the app: take it off both queues the driver follows.
        shadowOf(app.activity).getNextStartedActivity();
        shadowOf(app.activity.getApplication()).getNextStartedActivity();
        // Returns the picked file to the form as a file: URI with RESULT_OK, then waits until its
        // name shows in the list.
        shadowOf(app.activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        app.waitFor("the attachment", () -> app.viewWithText(name) != null);
    }

    /** The "inform the responsible person" dialog that sending for acceptance opens. */
    private View inform() {
        // The inform dialog is a platform DialogFragment, not a support one. Returning its decor
        // view lets callers find the switch and button inside it.
        return ((android.app.DialogFragment) app.activity.getFragmentManager().findFragmentByTag(""))
                .getDialog().getWindow().getDecorView();
    }

    private DialogFragment sheet(Class<?> type) {
        // Support-library sheets are looked up by their class's simple name as the tag.
        return (DialogFragment) ((AppCompatActivity) app.activity).getSupportFragmentManager()
                .findFragmentByTag(type.getSimpleName());
    }

    /** Checks the option at this index in the score group of the question at this index. */
    private void score(int question, int option) {
        // Waits until the question's group exists; the option index is the child index inside its
        // radio group.
        app.waitFor("question " + question, () -> scoreGroups().size() > question);
        ((RadioGroup) scoreGroups().get(question).findViewById(R.id.check_group)).getChildAt(option).performClick();
    }

    private List<AddViewCheckGroup> scoreGroups() {
        // Collects the score groups in screen order from the direct children of layout_parent; the
        // list is empty when there is no layout_parent.
        ViewGroup parent = (ViewGroup) app.activity.findViewById(R.id.layout_parent);
        List<AddViewCheckGroup> groups = new ArrayList<>();
        for (int i = 0; parent != null && i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof AddViewCheckGroup) {
                groups.add((AddViewCheckGroup) parent.getChildAt(i));
            }
        }
        return groups;
    }

    private static String dialogMessage() {
        // Returns null when there is no dialog, when it is not showing or when it has no message
        // view, so callers can poll it safely.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null
                : (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    private static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads the alert's title view; unlike dialogMessage this does not check isShowing.
        TextView title = dialog == null ? null : (TextView) dialog.findViewById(R.id.alertTitle);
        return title == null ? null : title.getText().toString();
    }

    private JsonObject taskOrNull(long id) {
        // task() throws a RuntimeException for an id the server lacks, and this turns that into
        // null.
        try {
            return app.server.task(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Fields that point at other rows are stored as objects, and only their id is compared.
     */
    private static long id(JsonObject o, String key) {
        return o.get(key).getAsJsonObject().get("id").getAsLong();
    }

    /**
     * Keeps the ids in the array's order, so the check against "[101, 103]" also checks the order.
     */
    private static List<Long> ids(JsonElement list) {
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            ids.add(e.getAsJsonObject().get("id").getAsLong());
        }
        return ids;
    }
}
