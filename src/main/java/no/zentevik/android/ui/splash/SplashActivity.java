/*
 * Start-up screen that hands its routing to SplashController. Once injected and with its layout
 * set, it attaches itself, and the controller's checks call back one of the three navigation
 * methods. goToServersActivity opens LoginActivity with EXTRA_FIRST_LOGIN set to true; the other
 * two go through goToActivity.
 */
package no.zentevik.android.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import no.zentevik.android.R;
import no.zentevik.android.ui.base.BaseActivity;
import no.zentevik.android.ui.lists.ListsActivity;
import no.zentevik.android.ui.login.LoginActivity;

public class SplashActivity extends BaseActivity
        implements SplashView {

    SplashController mController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_splash);
        // attachView starts the first-login check right away, so it comes after injection and
        // setContentView.
        mController.attachView(this);
    }

    @Override
    public void goToNextActivityList() {
        goToActivity(ListsActivity.class);
    }

    @Override
    public void goToNextActivityLogin() {
        goToActivity(LoginActivity.class);
    }

    @Override
    public void goToServersActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("EXTRA_FIRST_LOGIN", true);
        android.support.v4.app.ActivityCompat.startActivity(this, intent, null);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching unsubscribes the controller's pending subscribers, so no navigation callback
        // reaches this activity after it is destroyed.
        mController.detachView();
    }
}
