/*
 * Hosts a deviation preview screen that swaps fragments in one container: the preview fragment
 * first, the send-to-processing fragment when the controller asks for it, and a single-choice list
 * fragment on request. Injection in onCreate has to come before attachView, because the controller
 * at once reads the deviation id from the intent extra through getItemId. The activeFragment
 * counter records how deep the user is, so back presses pop the fragment back stack before
 * leaving. The counter and the current fragment's class name are kept across recreation in the
 * saved state bundle.
 */
package no.zentevik.android.ui.preview.previewDeviation;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import no.zentevik.android.R;
import no.zentevik.android.model.ui.RowModelActions;
import no.zentevik.android.ui.common.choosehelpers.ListSingleChooseFragment;
import no.zentevik.android.ui.menu.MenuActivity;
import no.zentevik.android.ui.preview.previewDeviation.deviationManaging.DeviationSendToProcessingFragment;
import no.zentevik.android.ui.preview.previewDeviation.previewFragment.PreviewDeviationFragment;
import no.zentevik.android.ui.utils.interfaces.OnListFragmentObjectListener;
import no.zentevik.android.ui.utils.interfaces.OnOpenSingleChooseListFragmentListener;

public class PreviewDeviationActivity extends MenuActivity implements PreviewDeviationView,
        OnListFragmentObjectListener, OnOpenSingleChooseListFragmentListener {

    PreviewDeviationController mController;
    PreviewDeviationFragment previewDeviationFragment;
    DeviationSendToProcessingFragment sendToProcessingFragment;
    ListSingleChooseFragment listSingleChooseFragment;

    /**
     * Zero means the preview fragment is showing. showSendToProcessing sets it to 1, and each back
     * press while it is nonzero pops one back stack entry and decrements it.
     */
    private int activeFragment = 0;
    private String currentFragmentName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mController and the fragment fields are null until this call, and attachView immediately
        // runs setup with the id returned by getItemId.
        getActivityComponent().inject(this);
        mController.attachView(this);

        showBackArrow();

        // On a fresh start the preview fragment is placed. After recreation, only the fields are
        // rebound to the fragments found by restoreFragments.
        if (savedInstanceState == null) {
            setTitle(getString(R.string.title_preview_deviation));
            replaceFragment(previewDeviationFragment);
        } else {
            restoreFragments();
        }
    }

    /**
     * Points the fields at fragments found by their class, so later replaceFragment calls use the
     * instances the fragment manager kept. A fragment that is not found leaves the injected
     * instance in place.
     */
    private void restoreFragments() {
        Fragment fragment = findFragmentByTag(PreviewDeviationFragment.class);
        if (fragment != null) {
            previewDeviationFragment = (PreviewDeviationFragment) fragment;
        }
        fragment = findFragmentByTag(DeviationSendToProcessingFragment.class);
        if (fragment != null) {
            sendToProcessingFragment = (DeviationSendToProcessingFragment) fragment;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read back in onRestoreInstanceState, or the counter
        // restores as 0 and the name as null.
        outState.putInt("SaveInstanceFragmentNumber", activeFragment);
        outState.putString("SaveInstanceFragmentName", getCurrentFragment().getClass().getSimpleName());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        activeFragment = savedInstanceState.getInt("SaveInstanceFragmentNumber");
        currentFragmentName = savedInstanceState.getString("SaveInstanceFragmentName");
    }

    @Override
    public int getMenuLayout() {
        return R.menu.menu_preview_task;
    }

    @Override
    protected int getFragmentId() {
        return R.id.fragment_add;
    }

    @Override
    public void onBackPressed() {
        // Example: after showSendToProcessing the counter is 1. The first back press pops to the
        // preview and sets it to 0, and the second leaves through super.onBackPressed.
        if (activeFragment != 0) {
            getFragmentManager().popBackStack();
            activeFragment--;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_preview_deviation;
    }

    public PreviewDeviationController getController() {
        return mController;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getItemId read the new extra. setup then drops the
        // cached deviation if the id differs.
        setIntent(intent);
        mController.setup(getItemId());
    }

    @Override
    public Long getItemId() {
        Intent intent = getIntent();

        // Returns null when there is no intent, no extras, or no Long under the key. An Integer
        // stored there also gives null, which setup ignores.
        if (intent == null) return null;

        Bundle extras = intent.getExtras();
        if (extras == null) return null;

        Object extrasObject = extras.get("GET_DEVIATION_ID");

        if (extrasObject == null || !(extrasObject instanceof Long)) {
            return null;
        }

        return (Long) extrasObject;
    }

    @Override
    public void showSendToProcessing() {
        activeFragment = 1;
        replaceFragment(sendToProcessingFragment);
    }

    @Override
    public void openSingleChooseFragment(Bundle bundle, List<?> listToChoose) {
        // A null or empty list opens nothing and leaves the current fragment in place.
        if (listToChoose == null || listToChoose.size() == 0) {
            return;
        }

        showBackArrow();

        listSingleChooseFragment.setListener(this);
        listSingleChooseFragment.setItemsList(listToChoose);

        replaceFragment(listSingleChooseFragment, bundle);
    }

    @Override
    public void onObjectChosen(int position, RowModelActions object) {
        // The immediate pop removes the list fragment before getCurrentFragment is consulted. The
        // fragment found there is cast to OnListFragmentObjectListener and receives the chosen
        // position and row.
        getFragmentManager().popBackStackImmediate();

        ((OnListFragmentObjectListener) getCurrentFragment()).onObjectChosen(position, object);
    }
}
