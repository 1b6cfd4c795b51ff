package no.zentevik.android.ui.login;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;

import no.zentevik.android.R;
import no.zentevik.android.ui.lists.ListsActivity;
import no.zentevik.android.ui.login.loginfragment.LoginFragment;
import no.zentevik.android.ui.login.server.ServersFragment;
import no.zentevik.android.ui.login.site.SitesFragment;
import no.zentevik.android.ui.menu.MenuActivity;

/**
 * Activity for the login section. Here we handle initial login, choosing server and choosing site.
 * We have 3 views which are added and removed from the fragment manager.
 * Fragment LoginFragment
 * Fragment ServersFragment
 * Fragment SitesFragment
 */
public class LoginActivity extends MenuActivity implements LoginView {

    /**
     * Intent extra key. When true on a fresh start, the servers fragment is shown over the login
     * fragment and the count starts at 1. A missing extra reads as false.
     */
    public static final String EXTRA_FIRST_LOGIN = "EXTRA_FIRST_LOGIN";

    /**
     * Simple class name of the fragment that was current when state was saved. It is set only from
     * the restored bundle.
     */
    private String currentFragmentName;

    LoginController mController;

    /**
     * These three start as the injected instances. After recreation, restoreFragments swaps in the
     * instances the fragment manager brought back, so later calls reach the attached fragments.
     */
    protected LoginFragment mLoginFragment;
    protected ServersFragment mServersFragment;
    protected SitesFragment mSitesFragment;

    /**
     * Counting the currently active fragments. This will be used when using the
     * back button to determine if a fragment is pushed and needs popping, or if
     * the default back behaviour should be used
     */
    private int activeFragment = 0;

    /**
     * Running on create; injecting dependencies, setting up activity.
     * Since this activity might be in different states on launch, we check if
     * this launch is a new activity or restoring into existing application life cycle
     * and deciding which fragment to show based on whether this is the first login.
     *
     * @param savedInstanceState The previously saved state of the application
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before attachView, since mController is null until then.
        getActivityComponent().inject(this);
        mController.attachView(this);

        // A null bundle means a fresh start. Otherwise the fragment manager has already recreated
        // the fragments, and adding them again would stack duplicates.
        if (savedInstanceState == null) {
            // if not saved state, we are in a fresh start of the page, check if it's login
            boolean firstLogin = getIntent().getBooleanExtra(EXTRA_FIRST_LOGIN, false);

            // first adding the login fragment to the page
            replaceFragment(mLoginFragment);

            // if not first login, only the login fragment is shown.
            // if first login we add the server fragment.
            if (!firstLogin) {
                // A count of 0 makes the back button fall through to the default behaviour.
                changeToolbarVisibility(View.GONE);
                // keeping track of active fragments
                activeFragment = 0;
            } else {
                // A count of 1 lets one back press pop the servers fragment and return to login.
                activeFragment = 1;
                changeToolbarVisibility(View.VISIBLE);
                replaceFragment(mServersFragment);
            }
        } else {
            // when recreating the activity, we need to restore our application state
            // - Restore the chosen server and site.
            mController.getChosenServer(true);
            // - Restore the fragments
            restoreFragments();

            if (!getIntent().getBooleanExtra(EXTRA_FIRST_LOGIN, false) && savedInstanceState.getInt("SaveInstanceFragmentNumber") > 0) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    // after the activity is recreated we use this to restore correct fragments
    private void restoreFragments() {
        // When no fragment is found for the class, the injected instance is kept.
        Fragment loginFragment = findFragmentByTag(LoginFragment.class);
        if (loginFragment != null) {
            mLoginFragment = (LoginFragment) loginFragment;
        }

        Fragment serverFragment = findFragmentByTag(ServersFragment.class);
        if (serverFragment != null) {
            mServersFragment = (ServersFragment) serverFragment;
        }

        Fragment sitesFragment = findFragmentByTag(SitesFragment.class);
        if (sitesFragment != null) {
            mSitesFragment = (SitesFragment) sitesFragment;
        }
    }

    /**
     * Storing the current state
     *
     * @param savedInstanceState Bundle with application state
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // These keys must match the ones read in onRestoreInstanceState.
        savedInstanceState.putInt("SaveInstanceFragmentNumber", activeFragment);
        // getCurrentFragment must return a fragment here, or this line throws.
        savedInstanceState.putString("SaveInstanceFragmentName", getCurrentFragment().getClass().getSimpleName());
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Loading the saved state of the application. When the sites fragment was active we
     * pop the back stack up to and including it, and show the servers fragment again.
     *
     * @param savedInstanceState The previously saved state
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Always call the superclass so it can restore the view hierarchy
        super.onRestoreInstanceState(savedInstanceState);
        // getInt yields 0 when the key is absent, which falls back to default back handling.
        activeFragment = savedInstanceState.getInt("SaveInstanceFragmentNumber");
        currentFragmentName = savedInstanceState.getString("SaveInstanceFragmentName");
        // if more than the servers fragment was active
        if (activeFragment > 1) {
            // The pop is inclusive, so the sites entry itself is removed too. This only
            // pops anything if the entry was pushed under this simple class name.
            getFragmentManager().popBackStackImmediate(mSitesFragment.getClass().getSimpleName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            // Login is shown first and then servers, leaving the count at 1.
            replaceFragment(mLoginFragment);
            showServers();
        }
    }

    /**
     * Getting the controller for activity
     *
     * @return LoginController reference
     */
    public LoginController getController() {
        return mController;
    }

    /**
     * Code to display the server fragment view
     */
    @Override
    public void showServers() {
        // Count values: 0 is login only, 1 is servers, 2 is sites. Back handling and onSiteChosen
        // pop exactly this many entries.
        activeFragment = 1;
        changeToolbarVisibility(View.VISIBLE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        replaceFragment(mServersFragment);
    }

    /**
     * Showing the sites fragment. This is initialized from ServersFragment when server is chosen
     */
    @Override
    public void showSites() {
        // With a count of 2, two back presses pop sites and then servers.
        activeFragment = 2;
        changeToolbarVisibility(View.VISIBLE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        replaceFragment(mSitesFragment);
    }

    /**
     * Called once the chosen site is saved.
     * This function pops all currently counted fragments from the stack
     */
    @Override
    public void onSiteChosen() {
        changeToolbarVisibility(View.GONE);

        // Pops one entry per counted fragment. For example, a count of 2 pops sites and servers
        // and ends at 0 with login showing. popBackStack is asynchronous, so the pops are queued.
        for (int i = activeFragment; i > 0; i--) {
            getFragmentManager().popBackStack();
            activeFragment--;
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    /**
     * Overriding the in android defined onBackPressed to use our own fragment count.
     * If any fragment is counted we pop the back stack, and hide the toolbar when
     * the last counted fragment is closed.
     */
    @Override
    public void onBackPressed() {
        // If we do not count any active fragments use default, else, use custom.
        if (activeFragment != 0) {
            // if we are closing the last counted fragment, hide toolbar
            if (activeFragment - 1 == 0) {
                // Going from 1 to 0 returns to the login fragment, so the toolbar is hidden before
                // the pop.
                changeToolbarVisibility(View.GONE);
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }
            getFragmentManager().popBackStack();
            // decreasing active-fragment-count
            activeFragment--;
        } else {
            // No counted fragments, so the default back handling applies.
            super.onBackPressed();
        }
    }

    /**
     * Changing from current activity view to lists activity
     */
    @Override
    public void goToListsActivity() {
        goToActivity(ListsActivity.class);
    }

    /**
     * Function to return the layout we want to display for this activity.
     *
     * @return Layout ID
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }
}
