/*
 * Settings screen whose only action is a logout button. A click asks SettingsController to log
 * out, and the controller calls back showLogoutLoading, then hideLoading and onLogoutComplete. The
 * activity then opens LoginActivity in a fresh task and finishes itself. Its dialog helper and
 * controller are set by getActivityComponent().inject before anything uses them.
 */
package no.zentevik.android.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import no.zentevik.android.R;
import no.zentevik.android.ui.login.LoginActivity;
import no.zentevik.android.ui.menu.MenuActivity;
import no.zentevik.android.ui.utils.DialogUtil;

public class SettingsActivity extends MenuActivity
        implements SettingsView {

    DialogUtil mDialogUtil;
    SettingsController mController;

    private Button mLogoutButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first: mController and mDialogUtil stay null until this call, and
        // attachView on the next line would fail without it.
        getActivityComponent().inject(this);
        mController.attachView(this);
        setupToolbar();
        setup();
    }

    private void setupToolbar() {
        setTitle(getString(R.string.settings));
        showBackArrow();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // android.R.id.home is the toolbar back arrow turned on by showBackArrow; any other item
        // returns false here without reaching the superclass handler.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return false;
        }
    }

    private void setup() {
        mLogoutButton = (Button) findViewById(R.id.logout_button);
        mLogoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mController.logout();
            }
        });
    }

    @Override
    public void showLogoutLoading() {
        // The progress dialog stays up until the controller calls hideLoading, which runs on both
        // success and failure of the logout.
        mDialogUtil.showProgressDialog(this, getString(R.string.msg_logging_out));
    }

    @Override
    public void hideLoading() {
        mDialogUtil.dismissDialog();

    }

    @Override
    public void onLogoutComplete() {
        openLoginActivityWithStackClear();
        finish();
    }

    private void openLoginActivityWithStackClear() {
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK starts LoginActivity as the root of a new task and
        // removes every activity of the old one, so Back from the login screen cannot return to
        // settings.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_settings;
    }
}
