package no.zentevik.android.ui.base;

import android.content.Intent;

import no.zentevik.android.ZentevikApplication;
import no.zentevik.android.dependencyinjection.activity.ActivityComponent;
import no.zentevik.android.dependencyinjection.activity.ActivityModule;
import no.zentevik.android.dependencyinjection.activity.DaggerActivityComponent;

/**
 * Base of every activity. It owns the activity's injection graph and starts other activities.
 */
public abstract class BaseActivity extends AbstractPermissionsActivity {

    /**
     * Direction of a fragment change: RIGHT moves forward, so the new fragment comes in from the
     * right; LEFT moves back.
     */
    public enum SlideDirection {
        LEFT,
        RIGHT
    }

    private ActivityComponent mActivityComponent;

    /**
     * Built on first use and kept for the activity's lifetime, so the activity and its fragments
     * share one per-activity graph.
     */
    public ActivityComponent getActivityComponent() {
        if (mActivityComponent == null) {
            mActivityComponent = DaggerActivityComponent.builder()
                    .applicationComponent(((ZentevikApplication) getApplication()).getAppComponent())
                    .activityModule(new ActivityModule(this))
                    .build();
        }
        return mActivityComponent;
    }

    /**
     * Starts the activity and finishes this one, so Back does not return here.
     */
    public void goToActivity(Class<?> activityClass) {
        goToActivityWithoutFinishing(activityClass);
        finish();
    }

    /**
     * Starts the activity on top of this one.
     */
    public void goToActivityWithoutFinishing(Class<?> activityClass) {
        Intent intent = new Intent(this, activityClass);
        startActivity(intent);
    }
}
