package no.zentevik.android.ui.menu;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import javax.inject.Inject;

import no.zentevik.android.R;
import no.zentevik.android.ui.base.BaseActivity;
import no.zentevik.android.ui.utils.DialogUtil;

/**
 * Base of the screens with a toolbar. The subclass layout (getContentViewId) holds a support
 * Toolbar with id toolbar, which becomes the action bar, and the fragment container
 * (getFragmentId). Fragments are tagged, and pushed on the back stack, under their simple class
 * name.
 */
public abstract class MenuActivity extends BaseActivity {

    /**
     * Set by the subclass injectors through MenuActivity_MembersInjector.injectMDialogUtil.
     */
    @Inject
    DialogUtil mDialogUtil;

    private Toolbar mToolbar;

    /**
     * The fragment last shown by openFragment; the one in front while the back stack is empty.
     */
    private Fragment mOpenedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        initToolbar();
    }

    private void initToolbar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar == null) {
            return;
        }
        setSupportActionBar(mToolbar);
    }

    /**
     * Layout of the screen. It must contain the toolbar and, for screens with fragments, the
     * container of getFragmentId.
     */
    public abstract int getContentViewId();

    /**
     * Id of the container the fragments go into.
     */
    protected int getFragmentId() {
        return R.id.fragment_container;
    }

    /**
     * Menu of the screen. The screens' fragments inflate and handle their own menus, so the
     * activity inflates none of its own.
     */
    public int getMenuLayout() {
        return 0;
    }

    /**
     * The toolbar arrow (home) acts as Back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /* Toolbar */

    public void changeToolbarVisibility(int visibility) {
        if (mToolbar == null) {
            return;
        }
        mToolbar.setVisibility(visibility);
    }

    /**
     * Shows the theme's back arrow on the left of the toolbar, replacing an icon set by
     * changeBackArrow.
     */
    public void showBackArrow() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(null);
    }

    /**
     * Shows the given drawable in place of the back arrow. A tap on it still reaches
     * onOptionsItemSelected as android.R.id.home.
     */
    public void changeBackArrow(int drawableId) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(drawableId);
    }

    /**
     * Asks whether to leave the screen; OK finishes the activity, Cancel only closes the dialog.
     */
    public void showConfirmationExitDialog() {
        mDialogUtil.showOkCancelDialog(this, "", getString(R.string.ask_dismiss),
                getString(R.string.ok), getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
    }

    /* Fragments */

    public void replaceFragment(Fragment fragment) {
        replaceFragment(fragment, null);
    }

    /**
     * Puts the fragment in the container. The first fragment of the screen becomes its root;
     * every later one goes on the back stack, so Back (or popBackStack) shows the one before it.
     * Non-null args replace the fragment's arguments.
     */
    public void replaceFragment(Fragment fragment, Bundle args) {
        if (args != null) {
            fragment.setArguments(args);
        }

        FragmentManager fragmentManager = getFragmentManager();
        // Earlier commits are run first, so a fragment added just before counts as the current
        // one and the new fragment is stacked on it.
        fragmentManager.executePendingTransactions();
        boolean hasCurrentFragment = fragmentManager.findFragmentById(getFragmentId()) != null;

        String tag = fragment.getClass().getSimpleName();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(getFragmentId(), fragment, tag);
        if (hasCurrentFragment) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    /**
     * Swaps the fragment in the container with a slide and puts the swap on the back stack, so
     * the fragment slid away is kept (not destroyed) and can be slid back to. RIGHT comes in from
     * the right (forward), LEFT from the left (back).
     */
    public void slideToFragment(BaseActivity.SlideDirection direction, Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (direction == BaseActivity.SlideDirection.RIGHT) {
            transaction.setCustomAnimations(R.animator.right_slide_in_with_fade, R.animator.left_slide_out_with_fade);
        } else {
            transaction.setCustomAnimations(R.animator.left_slide_in_with_fade, R.animator.right_slide_out_with_fade);
        }
        String tag = fragment.getClass().getSimpleName();
        transaction.replace(getFragmentId(), fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    /**
     * Shows the fragment and hides the one shown before, without the back stack. Each fragment
     * is added once and then only hidden and shown, so its view and state stay alive (the lists
     * tabs).
     */
    public void openFragment(Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (mOpenedFragment != null && mOpenedFragment != fragment) {
            transaction.hide(mOpenedFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(getFragmentId(), fragment, fragment.getClass().getSimpleName());
        }
        transaction.commit();
        mOpenedFragment = fragment;
    }

    /**
     * Finds an added or kept fragment by the tag it was put in with, its simple class name.
     */
    public Fragment findFragmentByTag(Class<? extends Fragment> fragmentClass) {
        return getFragmentManager().findFragmentByTag(fragmentClass.getSimpleName());
    }

    /**
     * The fragment of the top back stack entry; with an empty back stack, the one shown by
     * openFragment or else the one in the container.
     */
    public Fragment getCurrentFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        int count = fragmentManager.getBackStackEntryCount();
        if (count > 0) {
            Fragment fragment = fragmentManager
                    .findFragmentByTag(fragmentManager.getBackStackEntryAt(count - 1).getName());
            if (fragment != null) {
                return fragment;
            }
        }
        if (mOpenedFragment != null && mOpenedFragment.isAdded() && !mOpenedFragment.isHidden()) {
            return mOpenedFragment;
        }
        return fragmentManager.findFragmentById(getFragmentId());
    }

    /**
     * The fragment of the back stack entry under the top one, or null when there is none.
     */
    public Fragment getPreviousFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        int count = fragmentManager.getBackStackEntryCount();
        if (count < 2) {
            return null;
        }
        return fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(count - 2).getName());
    }
}
