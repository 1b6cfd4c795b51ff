package no.zentevik.android;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import no.zentevik.android.data.api.servers.ApiServerFactory;
import no.zentevik.android.ui.lists.ListsActivity;
import no.zentevik.android.ui.splash.SplashActivity;
import no.zentevik.stub.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric as a user would: starts the stand-in server on a loopback
 * address (the system property standin.host, 127.0.0.2 by default; port 80), points the app's
 * server list at it, launches the manifest's launcher activity and follows the activities the app
 * starts.
 */
public class AppDriver {

    public final StandInServer server;
    public Activity activity;
    /** The controllers of the activities started so far, in the order they were started. */
    private final List<ActivityController<? extends Activity>> mStarted = new ArrayList<>();

    public AppDriver() {
        server = StandInServer.start(System.getProperty("standin.host", "127.0.0.2"), 80);
        System.setProperty(ApiServerFactory.SERVERS_URL_PROPERTY, server.baseUrl() + "/");
    }

    public void stop() {
        server.stop();
    }

    /** Starts the app from its launcher activity and lets it run until it settles. */
    public Activity launch() {
        mStarted.add(Robolectric.buildActivity(SplashActivity.class).setup());
        activity = mStarted.get(mStarted.size() - 1).get();
        return settle();
    }

    /**
     * A first start of the app through to the lists: chooses the stand-in's server and its site on
     * the screens the app shows, types the username and password into the login form and taps the
     * login button.
     */
    public Activity logIn(String username, String password) {
        launch();
        tapText("Stand-in");
        tapText("Zentevik Demo AS");
        ((EditText) activity.findViewById(R.id.login_input)).setText(username);
        ((EditText) activity.findViewById(R.id.password_input)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
        waitFor("the lists", () -> activity instanceof ListsActivity);
        return settle();
    }

    /** Runs the main looper and the app's background work for a while, following started activities. */
    public Activity settle() {
        for (int i = 0; i < 15; i++) {
            step();
        }
        return activity;
    }

    /** Runs until the condition holds (or fails after about ten seconds). */
    public void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 100; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            step();
        }
        throw new AssertionError("Timed out waiting for " + what + " on " + activity.getClass().getSimpleName());
    }

    private void step() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null && activity != null) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        if (next != null) {
            try {
                mStarted.add(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup());
                activity = mStarted.get(mStarted.size() - 1).get();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * After the current activity has finished, goes back to the latest started activity that has
     * not, as Android would: the finished one is destroyed, and the one beneath is stopped and
     * started again, so that its onResume runs; then runs until it settles.
     */
    public Activity returnFromFinished() {
        mStarted.remove(mStarted.size() - 1).pause().stop().destroy();
        while (mStarted.get(mStarted.size() - 1).get().isFinishing()) {
            mStarted.remove(mStarted.size() - 1);
        }
        ActivityController<? extends Activity> beneath = mStarted.get(mStarted.size() - 1);
        beneath.pause().stop().restart().start().resume();
        activity = beneath.get();
        return settle();
    }

    /** The texts of the visible TextViews on the current screen, in layout order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The visible view showing exactly this text, or null. */
    public View viewWithText(String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the visible view showing this text, or the nearest clickable parent of it (a list row). */
    public void tapText(String text) {
        waitFor("'" + text + "'", () -> viewWithText(text) != null);
        View view = viewWithText(text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** Types into the text field of a form row (AddViewEditable). */
    public void type(int rowId, String text) {
        ((EditText) activity.findViewById(rowId).findViewById(R.id.edit_text)).setText(text);
    }

    /** Picks a date and time in the form's date row, through its bottom sheet. */
    public void pickDate(int year, int month, int day, int hour, int minute) {
        activity.findViewById(R.id.date_view).performClick();
        shadowOf(getMainLooper()).idle();
        View sheet = ((DialogFragment) ((AppCompatActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("BottomSheetDateFragment")).getView();
        ((DatePicker) sheet.findViewById(R.id.date_picker)).updateDate(year, month, day);
        ((TimePicker) sheet.findViewById(R.id.time_picker)).setHour(hour);
        ((TimePicker) sheet.findViewById(R.id.time_picker)).setMinute(minute);
        sheet.findViewById(R.id.accept).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
