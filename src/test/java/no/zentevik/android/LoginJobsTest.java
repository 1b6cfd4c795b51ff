/*
 * Drives the login jobs through the app's own screens with one AppDriver per test: a test launches
 * the app, taps through the server and site lists or logs in, then checks which activity and
 * fragment it landed on, what the preferences hold and how many rows the local tables have. JUnit
 * builds a new test instance, and so a new driver, for each test, and stop() runs after each one.
 * The private steps at the end read views of the driver's current activity and Robolectric's
 * record of dialogs. component() reaches the application's dependency graph so tests can inspect
 * preferences and DAOs directly.
 */
package no.zentevik.android;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import no.zentevik.android.data.preferences.SharedPreferencesManager;
import no.zentevik.android.dependencyinjection.application.ApplicationComponent;
import no.zentevik.android.model.database.DaoSession;
import no.zentevik.android.ui.lists.ListsActivity;
import no.zentevik.android.ui.login.LoginActivity;
import no.zentevik.android.ui.login.loginfragment.LoginFragment;
import no.zentevik.android.ui.login.server.ServersFragment;
import no.zentevik.android.ui.login.site.SitesFragment;
import no.zentevik.android.ui.settings.SettingsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Start, choose a server, choose a site, log in and log out, from SplashActivity against the
 * stand-in server, through the app's own screens.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * SERVER and SITE are the row texts that get tapped in the server and site lists. LOGIN_ERROR
     * is the one alert message expected for every refused login, whether the input is empty or
     * wrong.
     */
    private static final String SERVER = "Stand-in";
    private static final String SITE = "Zentevik Demo AS";
    private static final String LOGIN_ERROR = "Wrong username or password";

    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void firstRunLandsOnServerList() {
        // Nothing has been chosen yet, so the start has to stop at the server list and not at the
        // login form.
        app.launch();

        assertTrue(app.activity instanceof LoginActivity);
        assertTrue(currentFragment() instanceof ServersFragment);
        assertTrue(app.texts().contains(SERVER));
    }

    @Test
    public void loggedInStartReloadsReferenceDataAndLandsOnLists() {
        app.logIn("ola", "ola123");
        // Logging in has already filled these tables, so they are emptied before the relaunch; the
        // counts below can then only come from a reload done at start, not from rows kept from the
        // login.
        DaoSession db = component().databaseManager().getSession();
        db.getAreaDao().deleteAll();
        db.getUserDao().deleteAll();
        db.getFolderDao().deleteAll();

        app.launch();

        app.waitFor("lists", () -> app.activity instanceof ListsActivity);
        // 2 areas, 4 users and 3 folders are the counts the server returns for this account.
        assertEquals(2, db.getAreaDao().count());
        assertEquals(4, db.getUserDao().count());
        assertEquals(3, db.getFolderDao().count());
    }

    @Test
    public void startNotLoggedInLandsOnLoginForm() {
        chooseServerAndSite();

        app.launch();

        assertTrue(app.activity instanceof LoginActivity);
        assertTrue(currentFragment() instanceof LoginFragment);
        assertEquals(SITE, siteName());
    }

    @Test
    public void startWhoseLoadFailsLandsOnLoginForm() {
        app.logIn("ola", "ola123");
        // The server goes down after a good login, so the reference data load at start fails; the
        // app must fall back to the login form instead of showing the lists.
        app.server.stop();

        app.launch();

        // The failure arrives asynchronously, so the test polls for the activity instead of
        // asserting it at once.
        app.waitFor("login form", () -> app.activity instanceof LoginActivity);
        assertTrue(currentFragment() instanceof LoginFragment);
    }

    @Test
    public void choosingServerShowsItsSites() {
        app.launch();

        app.tapText(SERVER);

        assertTrue(currentFragment() instanceof SitesFragment);
        assertTrue(app.texts().contains(SITE));
    }

    @Test
    public void unreachableServerListShowsTheListText() {
        // With the server down before launch the server list cannot load, and the list must show
        // its own empty text instead.
        app.server.stop();

        app.launch();

        assertTrue(currentFragment() instanceof ServersFragment);
        app.waitFor("the list's text", () -> app.viewWithText("Nothing to show") != null);
    }

    @Test
    public void choosingSiteReturnsToLoginFormShowingIt() {
        chooseServerAndSite();

        assertTrue(app.activity instanceof LoginActivity);
        assertTrue(currentFragment() instanceof LoginFragment);
        assertEquals(SITE, siteName());
        // The chosen server is stored as JSON text. Only its "iid":5 pair is checked, so field
        // order and other fields do not matter.
        assertTrue(preferences().getChosenServer().toBlocking().first().contains("\"iid\":5"));
        // Choosing a site also stores it locally, keyed by the server's base URL; exactly one
        // stored row is expected.
        assertEquals(1, component().databaseManager().selectSitesByServerUrl(app.server.baseUrl())
                .toBlocking().first().size());
    }

    @Test
    public void logInWithRightCredentialsOpensListsAndStoresUser() {
        app.logIn("ola", "ola123");

        assertEquals("ola", preferences().getUsernameAsString());
        // The stored user id 11 must match the user row loaded by that key below, and the login
        // also loads 3 consequences into the database.
        assertEquals(Long.valueOf(11), preferences().getLoggedInUserId().toBlocking().first());
        assertEquals("ola", component().databaseManager().getSession().getUserDao().load(11L).getUsername());
        assertEquals(3, component().databaseManager().getSession().getConsequenceDao().count());
    }

    @Test
    public void logOutFromSettingsKeepsServerAndSite() {
        app.logIn("ola", "ola123");
        // The lists screen's toolbar icon opens settings, where the log-out row is.
        tapToolbarIcon();
        assertTrue(app.activity instanceof SettingsActivity);

        app.tapText("Log out");

        app.waitFor("login form", () -> app.activity instanceof LoginActivity);
        // The site name can be filled in after the login activity appears, so it gets its own
        // wait.
        app.waitFor("the site", () -> SITE.equals(siteName()));
        assertTrue(currentFragment() instanceof LoginFragment);
        // Log-out clears the username and the user table, but the stored chosen server still holds
        // the site name, so the form can show it again.
        assertEquals("", preferences().getUsernameAsString());
        assertEquals(0, component().databaseManager().getSession().getUserDao().count());
        assertTrue(preferences().getChosenServer().toBlocking().first().contains(SITE));
    }

    @Test
    public void loginInputChecksShowTheAppsMessage() {
        chooseServerAndSite();

        // An empty username or an empty password gets the same alert as a wrong password, but
        // without any request being sent.
        typeAndLogIn("", "ola123");
        assertEquals(LOGIN_ERROR, alertMessage());

        typeAndLogIn("ola", "");
        assertEquals(LOGIN_ERROR, alertMessage());
        // loginTried looks at every dialog shown so far in the test, so it has to be checked
        // before the wrong-password attempt; after that attempt it stays true.
        assertFalse(loginTried());

        // A wrong password does send a login and shows the progress dialog, but it leaves the app
        // on the login screen with no username stored.
        typeAndLogIn("ola", "wrong");
        assertEquals(LOGIN_ERROR, alertMessage());
        assertTrue(loginTried());
        assertTrue(app.activity instanceof LoginActivity);
        assertEquals("", preferences().getUsernameAsString());
    }

    @Test
    public void droppedSessionIsRenewedByReLogin() {
        app.logIn("ola", "ola123");
        // The server forgets its sessions while the app still counts as logged in. Areas are
        // cleared so that 2 areas after the relaunch show the data really loaded again.
        app.server.dropSessions();
        component().databaseManager().getSession().getAreaDao().deleteAll();

        app.launch();

        app.waitFor("lists", () -> app.activity instanceof ListsActivity);
        assertEquals(2, component().databaseManager().getSession().getAreaDao().count());
    }

    // ---------------------------------------------------------------- steps

    private void chooseServerAndSite() {
        app.launch();
        app.tapText(SERVER);
        app.tapText(SITE);
    }

    /**
     * Sets the field texts directly instead of typing key by key, then clicks the login button as
     * a user would.
     */
    private void typeAndLogIn(String username, String password) {
        ((EditText) app.activity.findViewById(R.id.login_input)).setText(username);
        ((EditText) app.activity.findViewById(R.id.password_input)).setText(password);
        app.activity.findViewById(R.id.login_button).performClick();
    }

    /** Taps the toolbar's left icon (the settings icon on the lists). */
    private void tapToolbarIcon() {
        Toolbar toolbar = (Toolbar) app.activity.findViewById(R.id.toolbar);
        // Takes the first ImageButton child of the toolbar, which is where the toolbar's icon
        // shows. settle() lets the activity change finish before the test checks it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
                app.settle();
                return;
            }
        }
        // Fails the test when the toolbar has no icon button at all.
        throw new AssertionError("No toolbar icon");
    }

    private android.app.Fragment currentFragment() {
        // Casts to LoginActivity, so callers use this only while the login screen is up; any other
        // activity throws ClassCastException.
        return ((LoginActivity) app.activity).getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private String siteName() {
        return ((TextView) app.activity.findViewById(R.id.site_name)).getText().toString();
    }

    /** The message of the alert the app shows next, which is then closed with its OK button. */
    private String alertMessage() {
        // Polls until a showing AlertDialog is the latest one. The previous alert was closed by
        // its OK button, so a showing one must be new.
        app.waitFor("an alert", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return message;
    }

    /** Whether the app has shown its "Logging in…" progress, that is, sent a login. */
    private boolean loginTried() {
        // getShownDialogs keeps every dialog shown during the test, so this turns true once any
        // progress dialog has ever appeared.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog) {
                return true;
            }
        }
        return false;
    }

    private ApplicationComponent component() {
        return ((ZentevikApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    private SharedPreferencesManager preferences() {
        return component().sharedPreferencesManager();
    }
}
