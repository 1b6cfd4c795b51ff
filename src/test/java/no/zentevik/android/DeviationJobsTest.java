/*
 * Drives the app's deviation screens through AppDriver as a user would and then reads what the
 * driver's server stored: the three-step add form saved as a draft or sent to processing, editing
 * a draft from a swiped row, attachments from gallery, file app and camera through the permission
 * flow, the preview, sending from the preview and opening an attachment. The helpers find views by
 * their text and climb to a clickable parent (press), open list screens from form rows (pick,
 * pickSeveral), and poll with app.waitFor until the screen reaches the next state, so each step
 * waits for the one before it. lists keeps the list activity from the login so openPreview can
 * start from it again. A new deviation is stored as 104 and new attachments from 301 on, which the
 * assertions rely on.
 */
package no.zentevik.android;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import no.zentevik.android.model.api.requestsModels.DeviationSendToProcessingRequest;
import no.zentevik.android.model.database.Area;
import no.zentevik.android.model.database.Consequence;
import no.zentevik.android.model.database.Department;
import no.zentevik.android.model.database.Folder;
import no.zentevik.android.model.database.Place;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.model.database.User;
import no.zentevik.android.ui.adddeviation.AddDeviationActivity;
import no.zentevik.android.ui.lists.ListsActivity;
import no.zentevik.android.ui.preview.previewDeviation.PreviewDeviationActivity;
import no.zentevik.android.ui.utils.DeviationUtils;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The deviation jobs from the app's start against the stand-in: adding in
 * three steps (saved as a draft or sent to processing), editing a draft, attaching files, viewing,
 * sending to processing from the preview and opening an attachment; then the checks the steps make
 * and the requests the form builds.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviationJobsTest {

    /**
     * Fixed file contents written to disk and compared byte for byte with what the server received
     * after upload.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R'};
    private static final byte[] PDF = "%PDF-1.4\n1 0 obj << >> endobj\n%%EOF\n".getBytes();
    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0};

    /**
     * JUnit creates a new instance per test, so each test gets its own driver and server state.
     */
    private final AppDriver app = new AppDriver();
    /**
     * Set by logInToDeviations; openPreview logs in only while it is null, and a test can make it
     * the current activity again after a preview closes.
     */
    private ListsActivity lists;

    /**
     * FileProvider keeps the folders of its paths per process, and Robolectric runs every test in
     * one process with its own folders: a test starts with them forgotten, as a fresh app does.
     */
    @Before
    public void forgetFileProviderFolders() throws ReflectiveOperationException {
        // sCache is a private static field of the support library's FileProvider; clearing it
        // makes the next URI lookup read this test's folders instead of those cached by an earlier
        // test.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void stop() {
        // Stops the driver created for this instance.
        app.stop();
    }

    // ------------------------------------------------------------------------------- the jobs

    /** The three steps filled in, "Save" stores the draft on the server with all of it. */
    @Test
    public void addDeviationInThreeStepsAndSaveTheDraft() {
        // Step 1: process, what happened, description, time and type.
        openAddForm();
        chooseProcess();
        app.type(R.id.happened_view, "Water + oil on the floor");
        app.type(R.id.description_view, "Leak from the roof\nin hall A");
        app.pickDate(2016, Calendar.MAY, 12, 10, 30);
        // Selects the type; the server then stores it as "nearmiss".
        press("Near miss");
        next();
        // The reporter is filled in asynchronously after step 2 opens, so the lists are opened
        // only once it is there.
        waitForTheReporter();
        pick(R.id.processed_by_view, "Kari Hansen");
        pick(R.id.area_view, "Production");
        pick(R.id.department_view, "Maintenance");
        pick(R.id.place_view, "Hall A");
        next();
        pickSeveral(R.id.consequences_view, "Personal injury", "Spill to the environment");
        pickSeveral(R.id.add_tasks_view, "A-203 Order new pallets");
        // Several chosen consequences are shown joined by a comma and a space.
        assertEquals("Personal injury, Spill to the environment", content(R.id.consequences_view));
        // Turns on the notification for the reporter, which the server stores as
        // notify_closed_reporting 1.
        app.activity.findViewById(R.id.add_task_view_notification_accepted).performClick();
        app.activity.findViewById(R.id.save).performClick();
        // The form finishes itself once the save request has returned.
        app.waitFor("the form to close", () -> app.activity.isFinishing());

        // The first deviation added after 101 to 103 gets id 104.
        JsonObject d = app.server.deviation(104);
        // Status 0 is what "Save" stores; sending to processing stores 1, as the next test checks.
        assertEquals(0, d.get("status").getAsInt());
        assertEquals(82, d.getAsJsonObject("folder").get("id").getAsInt());
        assertEquals("nearmiss", d.get("type").getAsString());
        assertEquals("Water + oil on the floor", d.get("label").getAsString());
        // The description field is sent and stored as analysis_comment, while "what happened"
        // becomes the label.
        assertEquals("Leak from the roof\nin hall A", d.get("analysis_comment").getAsString());
        // The server keeps the picked time in its date object with microseconds, here 10:30 on 12
        // May 2016.
        assertEquals("2016-05-12 10:30:00.000000", d.getAsJsonObject("occured_at").get("date").getAsString());
        // The reporter is the logged-in user, 11, left unchanged in step 2.
        assertEquals(11, d.getAsJsonObject("reported_by").get("id").getAsInt());
        assertEquals(12, d.getAsJsonObject("processed_by").get("id").getAsInt());
        assertEquals(21, d.getAsJsonObject("area").get("id").getAsInt());
        assertEquals(41, d.getAsJsonObject("department").get("id").getAsInt());
        assertEquals(31, d.getAsJsonObject("place").get("id").getAsInt());
        assertEquals(Arrays.asList(61L, 62L), ids(d.getAsJsonArray("consequences")));
        assertEquals(Arrays.asList(203L), ids(d.getAsJsonArray("tasks")));
        assertEquals(1, d.get("notify_closed_reporting").getAsInt());
    }

    /** "Send to processing" on step 3 saves the deviation and sends it to the chosen processor. */
    @Test
    public void addDeviationAndSendItToProcessing() {
        openAddForm();
        chooseProcess();
        app.type(R.id.happened_view, "Blocked fire door");
        next();
        waitForTheReporter();
        pick(R.id.processed_by_view, "Per Olsen");
        next();
        // On step 3 the next action sends to processing; a dialog asks first whether to inform the
        // processor.
        app.activity.findViewById(R.id.next_action_button).performClick();
        View dialog = informProcessorDialog();
        // The switch is toggled before confirming, so the dialog's switch and confirm button are
        // both used.
        dialog.findViewById(R.id.dialog_switch).performClick();
        dialog.findViewById(R.id.action_button).performClick();
        app.waitFor("the form to close", () -> app.activity.isFinishing());

        // The new deviation is saved and sent in one go: status 1 with the chosen processor, user
        // 13.
        JsonObject d = app.server.deviation(104);
        assertEquals("Blocked fire door", d.get("label").getAsString());
        assertEquals(1, d.get("status").getAsInt());
        assertEquals(13, d.getAsJsonObject("processed_by").get("id").getAsInt());
    }

    /** A swipe on a draft's row opens the form filled in; "Save" updates that deviation. */
    @Test
    public void editADraftDeviationFromASwipeOnItsRow() {
        logInToDeviations();
        // A search for "a" leaves D-101 and D-103: the draft's row takes the view D-102, in processing, held.
        View heldByD102 = row("D-102 Blocked emergency exit");
        // The search view's text field is the appcompat search_src_text inside the menu item's
        // action view.
        tapMenu(R.id.action_search);
        ((EditText) menuItem(R.id.action_search).getActionView()
                .findViewById(android.support.v7.appcompat.R.id.search_src_text)).setText("a");
        // Waits until the search has removed D-102 from the list.
        app.waitFor("the narrowed list", () -> app.viewWithText("D-102 Blocked emergency exit") == null);
        // After narrowing, the recycled view that showed D-102 now shows D-103; the swipe must
        // still work on a rebound row.
        assertSame(heldByD102, row("D-103 Forklift near miss"));
        // Swiping right reveals the row's actions, among them "Edit deviation".
        swipeRight(row("D-103 Forklift near miss"));
        press("Edit deviation");
        app.waitFor("the filled-in form", () -> app.activity instanceof AddDeviationActivity
                && "Forklift near miss".equals(typed(R.id.happened_view)));
        // The stored copy fills the form first and the server's copy fills it again: both before typing.
        app.settle();
        assertEquals("Edit deviation", app.activity.getTitle().toString());
        assertEquals("Forklift reversed without signal", typed(R.id.description_view));
        assertEquals("Deviations", content(R.id.process_view));
        // Replaces the label; the description is left as loaded to show that an edit keeps
        // untouched fields.
        app.type(R.id.happened_view, "Forklift near miss at the dock");
        press("Condition");
        next();
        // Step 2 opens with the deviation's stored processor and area, not the defaults of a new
        // form.
        assertEquals("Ola Nordmann", content(R.id.processed_by_view));
        assertEquals("Production", content(R.id.area_view));
        pick(R.id.place_view, "Loading dock");
        next();
        assertEquals("Damaged product", content(R.id.consequences_view));
        app.activity.findViewById(R.id.save).performClick();
        app.waitFor("the form to close", () -> app.activity.isFinishing());

        // The edit updates deviation 103: changed label, type and place, unchanged area and
        // description, still a draft.
        JsonObject d = app.server.deviation(103);
        assertEquals("Forklift near miss at the dock", d.get("label").getAsString());
        assertEquals("condition", d.get("type").getAsString());
        assertEquals(32, d.getAsJsonObject("place").get("id").getAsInt());
        assertEquals(21, d.getAsJsonObject("area").get("id").getAsInt());
        assertEquals("Forklift reversed without signal", d.get("analysis_comment").getAsString());
        assertEquals(Arrays.asList(63L), ids(d.getAsJsonArray("consequences")));
        assertEquals(0, d.get("status").getAsInt());
        // No new deviation was created by the edit.
        assertNoDeviation(104);
    }

    /** A gallery picture, a file and a camera photo, each through the permission flow, go up with the deviation. */
    @Test
    public void attachAPhotoAndAFileToANewDeviation() throws IOException, IntentFilter.MalformedMimeTypeException {
        // As on a device, the public folders (DCIM, Download, Pictures) lie in the external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Opens the form after the public folders have been moved into external storage.
        openAddForm();
        chooseProcess();
        // The gallery picture lies in DCIM and the file in Downloads, as on a device.
        File picture = write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "leak.png"), PNG);
        File report = write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "report.pdf"), PDF);
        // The camera's output file is placed in Pictures, which must exist.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        installCameraApp();
        installPdfApp();
        // Registers Gallery under the MediaStore authority, so the app's delete of its camera
        // photo through the content resolver is recorded.
        Gallery gallery = Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);

        // A second tap before the sheet shows opens no second sheet.
        app.activity.findViewById(R.id.add_attachments_view).performClick();
        // This second tap of the attachment row is the one that shows the sheet; the gallery asks
        // for READ_EXTERNAL_STORAGE and starts a chooser wrapping ACTION_PICK.
        Intent pick = attachFrom(R.id.add_attachment_from_gallery, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertEquals(Intent.ACTION_PICK, ((Intent) pick.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        answer(pick, new Intent().setData(Uri.fromFile(picture)));
        // No permission request is expected here, as the gallery step has just granted
        // READ_EXTERNAL_STORAGE.
        Intent files = attachFrom(R.id.add_attachment_other_attachment);
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) files.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Exactly one activity answers the wrapped GET_CONTENT intent: the file app installed
        // above.
        assertEquals("a file app that hands out PDFs is offered", 1, app.activity.getPackageManager()
                .queryIntentActivities(files.getParcelableExtra(Intent.EXTRA_INTENT), 0).size());
        answer(files, new Intent().setData(Uri.fromFile(report)));
        // The camera needs both the camera and write permissions, asked in this order.
        Intent camera = attachFrom(R.id.add_attachment_from_camera, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The app passes a FileProvider URI as the camera's output; its path begins with the
        // /external/ root.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("no.zentevik.android.fileprovider", output.getAuthority());
        // The leading /external/ is stripped so the path maps into external storage, where the
        // photo is written as a camera would.
        File photo = write(new File(Environment.getExternalStorageDirectory(),
                output.getPath().replaceFirst("^/external/", "")), JPEG);
        // The camera answers with no data; the app takes the photo from the output it chose.
        answer(camera, null);
        assertTrue(app.texts().containsAll(Arrays.asList("leak.png", "report.pdf")));
        // One attachment row each for the picture, the file and the photo.
        assertEquals(3, ((ViewGroup) app.activity.findViewById(R.id.parent_attachment_layout)).getChildCount());
        next();
        waitForTheReporter();
        next();
        app.activity.findViewById(R.id.save).performClick();
        app.waitFor("the form to close", () -> app.activity.isFinishing());

        // The attachments get ids 301 to 303 in the order they were attached.
        assertEquals(Arrays.asList(301L, 302L, 303L), ids(app.server.deviation(104).getAsJsonArray("attachments")));
        assertArrayEquals(PNG, file(301));
        assertArrayEquals(PDF, file(302));
        assertArrayEquals(JPEG, file(303));
        // Only the camera photo goes through the gallery delete, and it is removed from disk; the
        // picked picture and file stay.
        assertEquals(Arrays.asList(photo.getAbsolutePath()), gallery.deleted);
        assertFalse(photo.exists());
        assertTrue(picture.exists() && report.exists());
    }

    /** A row tap opens the preview with the fields, consequences, linked tasks and attachments. */
    @Test
    public void viewADeviation() {
        // The server returns the attachment's id, which names it on the preview.
        long attachment = app.server.addAttachment("deviation", 101, PDF);
        openPreview("D-101 Oil leak", "ATTACHMENT_" + attachment + ".PDF");

        // Texts in screen order; after() reads the value shown right below each title.
        List<String> texts = app.texts();
        assertEquals("Oil leak", after(texts, "WHAT HAPPENED"));
        assertEquals("Oil leak under press 3", after(texts, "DESCRIPTION"));
        assertEquals("Incident", after(texts, "TYPE OF DEVIATION"));
        assertEquals("Ola Nordmann", after(texts, "REPORTED BY"));
        assertEquals("Kari Hansen", after(texts, "PROCESSED BY"));
        assertEquals("Deviations", after(texts, "PROCESS"));
        assertEquals("Production", after(texts, "AREA"));
        assertEquals("Maintenance", after(texts, "DEPARTMENT"));
        assertEquals("Hall A", after(texts, "PLACE"));
        assertEquals("PERSONAL INJURY", after(texts, "CONSEQUENCES"));
        assertEquals("A-201 Replace gasket on press 3", after(texts, "MEASURES"));
        assertEquals("ATTACHMENT_" + attachment + ".PDF", after(texts, "ATTACHMENT"));
        assertEquals("NOTIFY ME WHEN THE DEVIATION IS CLOSED", after(texts, "NOTIFICATIONS"));
        // For D-101 the preview offers sending to processing; the next test shows it hidden after
        // a send.
        assertTrue(menuItem(R.id.deviation_send_to_processing).isVisible());
    }

    /** From the preview, the deviation goes to the chosen processor; its preview then shows that. */
    @Test
    public void sendADeviationToProcessingFromItsPreview() {
        openPreview("D-103 Forklift near miss", "Forklift near miss");
        tapMenu(R.id.deviation_send_to_processing);
        // The processor list starts on the deviation's current processor.
        app.waitFor("the processor of the deviation", () -> "Ola Nordmann".equals(content(R.id.user_list)));
        pick(R.id.user_list, "Kari Hansen");
        app.activity.findViewById(R.id.btn_send_to_processing).performClick();
        app.waitFor("the preview to close", () -> app.activity.isFinishing());

        JsonObject d = app.server.deviation(103);
        // Sending sets status 1 and the chosen processor, user 12.
        assertEquals(1, d.get("status").getAsInt());
        assertEquals(12, d.getAsJsonObject("processed_by").get("id").getAsInt());
        // The preview has finished, so the list it was opened from becomes the current activity
        // again before the row is tapped.
        app.activity = lists;
        openPreview("D-103 Forklift near miss", "Kari Hansen");
        assertEquals("Kari Hansen", after(app.texts(), "PROCESSED BY"));
        // After sending, the menu item is no longer visible.
        assertFalse(menuItem(R.id.deviation_send_to_processing).isVisible());
    }

    /** A tap on an attachment fetches it, stores it in the cache and hands it to a viewer. */
    @Test
    public void openAnAttachmentFromAPreview() throws IOException, InterruptedException {
        long attachment = app.server.addAttachment("deviation", 101, PDF);
        openPreview("D-101 Oil leak", "ATTACHMENT_" + attachment + ".PDF");
        // Tapping the attachment downloads it and then starts a viewer chooser.
        press("ATTACHMENT_" + attachment + ".PDF");
        // Polls because the chooser is started only after the download finishes.
        Intent chooser = nextStartedIntent();

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file is served through the app's FileProvider from cache/attachment, with its name
        // in lower case.
        assertEquals("content://no.zentevik.android.fileprovider/cache/attachment/attachment_" + attachment + ".pdf",
                view.getData().toString());
        assertEquals("application/pdf", view.getType());
        // The viewer receives read access to the content URI through the flag.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The same bytes must be stored in the cache that the URI points to.
        File stored = new File(app.activity.getCacheDir(), "attachment/attachment_" + attachment + ".pdf");
        assertArrayEquals(PDF, Files.readAllBytes(stored.toPath()));
    }

    // ------------------------------------------------------------------------------- the rules

    /**
     * Steps 1 and 2 check nothing; "Save" and "Send to processing" need the process and the
     * reporter, and sending needs a processor before anything else; nothing reaches the server.
     */
    @Test
    public void theStepsCheckTheirFieldsOnEmptyInput() {
        // No process is chosen, so the process stays empty through all steps.
        openAddForm();
        next();
        waitForTheReporter();
        pick(R.id.processed_by_view, "Kari Hansen");
        // Clearing the reporter leaves a second required field empty.
        pick(R.id.reported_by_view, "Not specified");
        next();

        // Sending first confirms the inform dialog and then shows the missing fields, each
        // followed by a newline.
        app.activity.findViewById(R.id.next_action_button).performClick();
        informProcessorDialog().findViewById(R.id.action_button).performClick();
        assertDialog("Please fill in the following information", "Process\nReported by\n");
        // "Save" checks the same two fields and shows the same list.
        app.activity.findViewById(R.id.save).performClick();
        assertDialog("Please fill in the following information", "Process\nReported by\n");

        // Back to step 2 to clear the processor.
        app.activity.onBackPressed();
        app.waitFor("step 2", () -> app.activity.findViewById(R.id.processed_by_view) != null);
        pick(R.id.processed_by_view, "Not specified");
        next();
        // Without a processor, sending shows only this message and no field list, so the processor
        // is checked first.
        app.activity.findViewById(R.id.next_action_button).performClick();
        assertDialog("", "Please choose who processes the deviation first.");
        // Nothing was saved and the form stays open.
        assertFalse(app.activity.isFinishing());
        assertNoDeviation(104);
    }

    /** The attachment sheet asks for its permission; a refusal explains why, a cancelled request does nothing. */
    @Test
    public void attachingAsksForThePermissionAndTakesNoForAnAnswer() {
        openAddForm();
        app.activity.findViewById(R.id.add_attachments_view).performClick();
        // Idles so the sheet's dialog is shown before its option is tapped.
        shadowOf(getMainLooper()).idle();
        sheet().getDialog().findViewById(R.id.add_attachment_from_gallery).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(app.activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
        // Clears earlier started intents so the emptiness check below sees only what the answer
        // started.
        drainStartedIntents();
        // Empty names and results are how Android reports a cancelled request; the app starts
        // nothing.
        answerPermissions(request, new String[0], new int[0]);
        assertTrue(drainStartedIntents().isEmpty());

        // The sheet is still shown after the cancel, so its option can be tapped again.
        sheet().getDialog().findViewById(R.id.add_attachment_from_gallery).performClick();
        request = shadowOf(app.activity).getLastRequestedPermission();
        drainStartedIntents();
        // A refusal shows a dialog that explains the need for storage access, and again starts
        // nothing.
        answerPermissions(request, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertDialog("Permissions", "Zentevik needs access to the storage to choose pictures from the gallery.");
        assertTrue(drainStartedIntents().isEmpty());

        // Same folder setup as the attach test, so the camera option can get as far as its
        // permission request.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        installCameraApp();
        sheet().getDialog().findViewById(R.id.add_attachment_from_camera).performClick();
        request = shadowOf(app.activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(request.requestedPermissions));
        drainStartedIntents();
        // A cancelled camera request starts no camera either.
        answerPermissions(request, new String[0], new int[0]);
        assertTrue(drainStartedIntents().isEmpty());
    }

    /** A file attached while editing a deviation that has one stays through a step back and goes up with it. */
    @Test
    public void editingKeepsAFileAttachedBeforeAStepBack() throws IOException {
        // The deviation already has one attachment; the new file must get the next id.
        long stored = app.server.addAttachment("deviation", 103, PDF);
        logInToDeviations();
        swipeRight(row("D-103 Forklift near miss"));
        press("Edit deviation");
        // Waits until the stored attachment has been loaded into the form.
        app.waitFor("the form with its attachment", () -> app.activity instanceof AddDeviationActivity
                && app.activity.findViewById(R.id.parent_attachment_layout) != null
                && ((ViewGroup) app.activity.findViewById(R.id.parent_attachment_layout)).getChildCount() == 1);
        File report = write(new File(app.activity.getFilesDir(), "report.pdf"), PDF);
        // Here the file option asks for READ_EXTERNAL_STORAGE, because no earlier gallery step
        // granted it.
        answer(attachFrom(R.id.add_attachment_other_attachment, Manifest.permission.READ_EXTERNAL_STORAGE),
                new Intent().setData(Uri.fromFile(report)));
        next();
        // A step back to step 1 rebuilds the step; the new file must survive it.
        app.activity.onBackPressed();
        app.waitFor("step 1", () -> app.activity.findViewById(R.id.parent_attachment_layout) != null);
        // Lets the rebuilt step finish loading before moving on again.
        app.settle();
        next();
        next();
        app.activity.findViewById(R.id.save).performClick();
        app.waitFor("the form to close", () -> app.activity.isFinishing());

        // Both the stored attachment and the new one are on the deviation, in that order.
        assertEquals(Arrays.asList(stored, stored + 1), ids(app.server.deviation(103).getAsJsonArray("attachments")));
        assertArrayEquals(PDF, file(stored + 1));
    }

    /** A picture the gallery hands over as a stream that reports nothing available, as a provider's pipe does, goes up whole. */
    @Test
    public void aPictureTheGalleryStreamsGoesUpWhole() {
        openAddForm();
        chooseProcess();
        // A media URI like those a gallery returns; its stream is registered on the content
        // resolver below.
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // The stream reports zero bytes available, as a pipe can; code that sizes its read by
        // available() would upload nothing.
        shadowOf(app.activity.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(PNG) {
            @Override
            public synchronized int available() {
                return 0;
            }
        });
        answer(attachFrom(R.id.add_attachment_from_gallery, Manifest.permission.READ_EXTERNAL_STORAGE),
                new Intent().setData(picture));
        next();
        waitForTheReporter();
        next();
        app.activity.findViewById(R.id.save).performClick();
        app.waitFor("the form to close", () -> app.activity.isFinishing());

        // The upload must carry the whole picture.
        assertArrayEquals(PNG, file(301));
    }

    /** With no process on the site, "Choose" before a folder is shown leaves the chooser open. */
    @Test
    public void choosingAProcessWhenTheSiteHasNone() {
        openAddForm();
        ((ZentevikApplication) RuntimeEnvironment.getApplication()).getAppComponent().databaseManager()
                .getSession().getFolderDao().deleteAll();
        app.activity.findViewById(R.id.process_view).performClick();
        app.waitFor("the chooser", () -> app.viewWithText("Choose process") != null);
        // "Choose" with nothing selected must neither close the chooser nor the form.
        tapMenu(R.id.action_choose);
        assertNotNull(app.viewWithText("Choose process"));
        assertFalse(app.activity.isFinishing());
    }

    /**
     * The form's values reach the save request under the server's keys, URL-encoded as the
     * save-deviation routes send them; the send request carries the processor and the flag.
     */
    @Test
    public void theFormBuildsTheRequestsTheServerReads() {
        // Builds the requests directly, with no screen involved.
        DeviationUtils utils = new DeviationUtils(new ZentevikApiObjectsParsingUtils(RuntimeEnvironment.getApplication()));
        Calendar when = Calendar.getInstance();
        // Seconds are set to 0, so the sent time below is 10:30:00.
        when.set(2016, Calendar.MAY, 12, 10, 30, 0);
        // A TreeMap makes the comparison independent of the order of the map's entries.
        Map<String, String> draft = new TreeMap<>(utils.createAddDeviationRequest(null, new Folder(82L),
                "Water + oil", "Leak\nin hall A", "condition", new Area(21L), new Place(31L), new Department(41L),
                new User(11L), new User(12L), when.getTime(),
                new ArrayList<>(Arrays.asList(new Consequence(61L), new Consequence(62L))),
                new ArrayList<>(Arrays.asList(new Task(203L))), true).getRequestFormUrlEncodedMap());
        Map<String, String> expected = new TreeMap<>();
        expected.put("folder_id", "82");
        // Values are percent-encoded: a space becomes %20 (not +), a plus %2B, a newline %0A, a
        // colon %3A and a comma %2C.
        expected.put("label", "Water%20%2B%20oil");
        expected.put("description", "Leak%0Ain%20hall%20A");
        expected.put("type", "condition");
        expected.put("area_id", "21");
        expected.put("place_id", "31");
        expected.put("department_id", "41");
        expected.put("reported_by", "11");
        expected.put("processed_by", "12");
        expected.put("occured_at", "2016-05-12%2010%3A30%3A00");
        // Ids of several consequences are joined by commas before encoding: 61,62.
        expected.put("consequences", "61%2C62");
        expected.put("tasks", "203");
        expected.put("notify_closed_reporting", "true");
        assertEquals(expected, draft);

        // An edit carries deviationId; an empty consequence list is sent as an empty value, while
        // the null tasks, area and date are left out.
        Map<String, String> sparse = utils.createAddDeviationRequest(103L, null, null, null, "incident", null, null,
                null, null, null, null, new ArrayList<Consequence>(), null, false).getRequestFormUrlEncodedMap();
        assertEquals("103", sparse.get("deviationId"));
        assertEquals("", sparse.get("consequences"));
        assertFalse(sparse.containsKey("tasks") || sparse.containsKey("area_id") || sparse.containsKey("occured_at"));

        // The send request carries the processor id and the notification flag as plain strings.
        Map<String, String> send = new DeviationSendToProcessingRequest(false, 13L).getRequestFormUrlEncodedMap();
        assertEquals("13", send.get("processed_by"));
        assertEquals("false", send.get("notify_closed_reporting"));
        assertEquals("true", utils.createAddDeviationNotificationsRequest(true).getRequestFormUrlEncodedMap()
                .get("notify_closed_reporting"));
    }

    // ------------------------------------------------------------------------------- the user's steps

    private void logInToDeviations() {
        // Logs in as user 11 and keeps the list activity for later previews.
        app.logIn("ola", "ola123");
        lists = (ListsActivity) app.activity;
        press("Deviations");
        // D-103 shows that the deviations have been loaded into the list.
        app.waitFor("the deviations list", () -> app.viewWithText("D-103 Forklift near miss") != null);
    }

    private void openAddForm() {
        logInToDeviations();
        // The add action is in the list's toolbar menu.
        tapMenu(R.id.action_add_new);
        app.waitFor("the add form", () -> app.activity instanceof AddDeviationActivity
                && app.activity.findViewById(R.id.process_view) != null);
    }

    private void openPreview(String row, String shown) {
        // Logs in only the first time; later calls start from the activity that is current.
        if (lists == null) {
            logInToDeviations();
        }
        press(row);
        app.waitFor("the preview", () -> app.activity instanceof PreviewDeviationActivity
                && app.viewWithText(shown) != null);
    }

    /** Taps the visible view showing this text (or its clickable parent) and lets the main looper run. */
    private void press(String text) {
        app.waitFor("'" + text + "'", () -> app.viewWithText(text) != null);
        View view = app.viewWithText(text);
        // Climbs from the text view to the first clickable ancestor; with none, the loop stops at
        // the top of the view tree and clicks that.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs what the click posted to the main thread.
        shadowOf(getMainLooper()).idle();
    }

    private MenuItem menuItem(int id) {
        Toolbar toolbar = (Toolbar) app.activity.findViewById(R.id.toolbar);
        // The menu is inflated after the activity is shown, so the item is waited for.
        app.waitFor("the menu", () -> toolbar.getMenu().findItem(id) != null);
        return toolbar.getMenu().findItem(id);
    }

    /** Taps an item of the toolbar's menu, as the app inflated it, once it is shown. */
    private void tapMenu(int id) {
        Toolbar toolbar = (Toolbar) app.activity.findViewById(R.id.toolbar);
        app.waitFor("the menu item", () -> toolbar.getMenu().findItem(id) != null
                && toolbar.getMenu().findItem(id).isVisible());
        // Runs the item as a tap would, through the menu's callback.
        toolbar.getMenu().performIdentifierAction(id, 0);
        shadowOf(getMainLooper()).idle();
    }

    private String typed(int addViewId) {
        View view = app.activity.findViewById(addViewId);
        // Each form row holds its EditText as edit_text; null while the row is not on screen.
        return view == null ? null : ((EditText) view.findViewById(R.id.edit_text)).getText().toString();
    }

    /** The content line of a form row (AddViewOpenList). */
    private String content(int rowId) {
        View row = app.activity.findViewById(rowId);
        // Null while the row is not on screen, for example while a list screen replaces the form.
        return row == null ? null : ((TextView) row.findViewById(R.id.description)).getText().toString();
    }

    /** Step 2 starts with the logged-in user as the reporter, once it is loaded. */
    private void waitForTheReporter() {
        app.waitFor("the reporter", () -> "Ola Nordmann".equals(content(R.id.reported_by_view)));
    }

    private void next() {
        // Keeps the current indicator view; the next step replaces it with a new instance, which
        // the wait below detects by identity.
        View step = app.activity.findViewById(R.id.step_indicator);
        app.activity.findViewById(R.id.next_action_button).performClick();
        app.waitFor("the next step", () -> app.activity.findViewById(R.id.step_indicator) != step);
    }

    private void chooseProcess() {
        app.activity.findViewById(R.id.process_view).performClick();
        app.waitFor("the folders", () -> app.viewWithText("Choose process") != null);
        // The folder named "Deviations" is the process.
        press("Deviations");
        app.waitFor("the chosen process", () -> "Deviations".equals(content(R.id.process_view)));
    }

    /** Opens a single-choice list from a form row and chooses one entry. */
    private void pick(int rowId, String entry) {
        app.activity.findViewById(rowId).performClick();
        // The list screen replaces the form, so the row disappears while the list is open.
        app.waitFor("the list", () -> app.activity.findViewById(rowId) == null);
        press(entry);
        // Returns once the row shows the chosen entry.
        app.waitFor("the choice", () -> entry.equals(content(rowId)));
    }

    /** Opens a multi-choice list from a form row, ticks the entries and confirms. */
    private void pickSeveral(int rowId, String... entries) {
        app.activity.findViewById(rowId).performClick();
        app.waitFor("the list", () -> app.activity.findViewById(rowId) == null);
        for (String entry : entries) {
            press(entry);
        }
        // The cancel action closes the list and keeps the ticked entries, as the test of joined
        // consequences shows.
        tapMenu(R.id.action_cancel);
        app.waitFor("the form", () -> app.activity.findViewById(rowId) != null);
    }

    /** The view of the "inform the processor" dialog that step 3 opens before sending. */
    private View informProcessorDialog() {
        // The dialog is found under an empty tag on the framework FragmentManager, not the support
        // one.
        app.waitFor("the inform dialog", () -> app.activity.getFragmentManager().findFragmentByTag("") != null
                && app.activity.getFragmentManager().findFragmentByTag("").getView() != null);
        return app.activity.getFragmentManager().findFragmentByTag("").getView();
    }

    /** Drags a list row from its left edge to the right, as a finger would. */
    private void swipeRight(View row) {
        // Ten moves, 10 ms apart, from x = 10 to width - 10; with width 1000 they run 108, 206, up
        // to 990, then the finger lifts at 990 after 120 ms.
        int width = row.getWidth();
        float y = row.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            row.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE,
                    10 + i * (width - 20) / 10f, y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(start, start + 120, MotionEvent.ACTION_UP, width - 10, y, 0));
        shadowOf(getMainLooper()).idle();
    }

    private View row(String text) {
        View view = app.viewWithText(text);
        // Climbs to the SwipeLayout that wraps the row; a text outside any SwipeLayout ends in an
        // exception.
        while (!(view instanceof SwipeLayout)) {
            view = (View) view.getParent();
        }
        return view;
    }

    // ------------------------------------------------------------------------------- attachments

    private DialogFragment sheet() {
        // The bottom sheet lives in the support FragmentManager under this tag.
        return (DialogFragment) ((AppCompatActivity) app.activity).getSupportFragmentManager()
                .findFragmentByTag("BottomSheetOptionFragment");
    }

    /**
     * Taps the attachment row and then a source in its sheet. When the app asks for permissions
     * (expected), the user grants them; returns the picker or camera intent the app then starts.
     */
    private Intent attachFrom(int source, String... expected) {
        app.activity.findViewById(R.id.add_attachments_view).performClick();
        shadowOf(getMainLooper()).idle();
        sheet().getDialog().findViewById(source).performClick();
        // With no expected permissions, no request is checked and no answer is sent.
        if (expected.length > 0) {
            ShadowActivity.PermissionsRequest request = shadowOf(app.activity).getLastRequestedPermission();
            assertEquals(Arrays.asList(expected), Arrays.asList(request.requestedPermissions));
            drainStartedIntents();
            // The permissions are granted on the application before the answer, so the app's own
            // checks then find them granted.
            shadowOf(app.activity.getApplication()).grantPermissions(expected);
            // A new int array holds only zeros, which is PERMISSION_GRANTED.
            answerPermissions(request, expected, new int[expected.length]);
        }
        // The first intent for a result is kept as the picker's; a missing one fails with the
        // message.
        ShadowActivity.IntentForResult started = shadowOf(app.activity).getNextStartedActivityForResult();
        assertNotNull("no picker was started", started);
        while (shadowOf(app.activity).getNextStartedActivityForResult() != null) {
            // the older entries (the permission request, the app's own activities)
        }
        // Plain started intents are cleared as well, so later checks start empty.
        drainStartedIntents();
        return started.intent;
    }

    /** The system's answer to a permission request, handed to the activity as Android does. */
    private void answerPermissions(ShadowActivity.PermissionsRequest request, String[] names, int[] results) {
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // Uses the activity's internal result path with the platform's extras, so the activity's
        // permission result callback runs as on a device.
        shadowOf(app.activity).internalCallDispatchActivityResult("@android:requestPermissions:",
                request.requestCode, Activity.RESULT_OK, answer);
        shadowOf(getMainLooper()).idle();
    }

    /** The picker or camera answers the app's request with RESULT_OK. */
    private void answer(Intent request, Intent result) {
        // Robolectric matches the request intent to its pending request code and delivers the
        // result to the activity.
        shadowOf(app.activity).receiveResult(request, Activity.RESULT_OK, result);
        shadowOf(getMainLooper()).idle();
    }

    /** A camera app on the device, which answers ACTION_IMAGE_CAPTURE. */
    private void installCameraApp() {
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.CaptureActivity");
        // DEFAULT is added because implicit activity starts require it for the camera to be found.
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.activity.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app.activity.getPackageManager()).addIntentFilterForActivity(camera, capture);
    }

    /** A file app on the device, which hands out PDF files for ACTION_GET_CONTENT. */
    private void installPdfApp() throws IntentFilter.MalformedMimeTypeException {
        ComponentName files = new ComponentName("com.example.files", "com.example.files.PickActivity");
        // The filter declares the PDF type, so only a GET_CONTENT request that accepts PDFs
        // resolves to it.
        IntentFilter pick = new IntentFilter(Intent.ACTION_GET_CONTENT, "application/pdf");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.activity.getPackageManager()).addActivityIfNotPresent(files);
        shadowOf(app.activity.getPackageManager()).addIntentFilterForActivity(files, pick);
    }

    /** The device's gallery (MediaStore); it only notes the files the app removes from it. */
    public static class Gallery extends ContentProvider {
        /**
         * The selection arguments of each delete, in order; they are compared with the photo's
         * path.
         */
        final List<String> deleted = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Records the arguments and reports one deleted row; the uri and selection are not
            // checked.
            deleted.addAll(Arrays.asList(selectionArgs));
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** Intents the app started for other apps (permission requests, pickers), which the driver does not follow. */
    private List<Intent> drainStartedIntents() {
        List<Intent> intents = new ArrayList<>();
        // Takes every started intent until the queue is empty.
        for (Intent next = shadowOf(app.activity).getNextStartedActivity(); next != null;
             next = shadowOf(app.activity).getNextStartedActivity()) {
            intents.add(next);
        }
        return intents;
    }

    /** Runs the main looper until the app starts an activity, and returns that intent. */
    private Intent nextStartedIntent() throws InterruptedException {
        // Up to 100 rounds of 100 ms, about 10 s, before failing.
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(app.activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        throw new AssertionError("No activity was started");
    }

    // ------------------------------------------------------------------------------- checks

    private static File write(File file, byte[] bytes) throws IOException {
        // Creates the missing parent folders first, as the public folders may not exist yet.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        return file;
    }

    private byte[] file(long attachmentId) {
        // The server keeps each attachment's content as Base64 in base64_image; decoded here for a
        // byte comparison.
        return Base64.getDecoder().decode(app.server.attachment(attachmentId).get("base64_image").getAsString());
    }

    private static void assertArrayEquals(byte[] expected, byte[] actual) {
        // Compares the texts of the arrays, so a failure shows both contents.
        assertEquals(Arrays.toString(expected), Arrays.toString(actual));
    }

    private static List<Long> ids(JsonArray array) {
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : array) {
            // The ids in the array's order, which the tests compare as lists.
            ids.add(e.getAsJsonObject().get("id").getAsLong());
        }
        return ids;
    }

    private void assertNoDeviation(long id) {
        try {
            // The server throws for an id it does not hold; fail's AssertionError is not a
            // RuntimeException, so it is not caught below.
            app.server.deviation(id);
            fail("The server holds deviation " + id);
        } catch (RuntimeException expected) {
            // Only the server's missing-deviation error counts as success.
            assertTrue(expected.getMessage(), expected.getMessage().contains("No deviation " + id));
        }
    }

    /** The text shown right after the given title on the screen. */
    private static String after(List<String> texts, String title) {
        // The first occurrence of the title is used; a title shown last fails the check.
        int i = texts.indexOf(title);
        assertTrue(title + " not in " + texts, i >= 0 && i + 1 < texts.size());
        return texts.get(i + 1);
    }

    /** The dialog shown last has this title and message; it is then closed. */
    private void assertDialog(String title, String message) {
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        TextView titleView = (TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        // A dialog without a title view is treated as having the empty title.
        assertEquals(title, titleView == null ? "" : titleView.getText().toString());
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Dismissed so the steps after it see the form again.
        dialog.dismiss();
        shadowOf(getMainLooper()).idle();
    }
}
