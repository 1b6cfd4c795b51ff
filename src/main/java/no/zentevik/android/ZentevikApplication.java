/*
 * Application entry point that, on process start, configures crash reporting and logging from
 * build flags, then builds the dependency-injection component and installs leak detection. The
 * component lives in one field that getAppComponent builds lazily and setComponent can replace.
 */
package no.zentevik.android;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.squareup.leakcanary.LeakCanary;

import io.fabric.sdk.android.Fabric;

import no.zentevik.android.dependencyinjection.application.ApplicationComponent;
import no.zentevik.android.dependencyinjection.application.ApplicationModule;
import no.zentevik.android.dependencyinjection.application.DaggerApplicationComponent;

public class ZentevikApplication extends MultiDexApplication {

    ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();

        // Crash reporting and the logger are set up before the component is built, so log calls
        // made while it is built use the configured tag and level.
        enableCrashlitycs();
        enableLogger();

        createComponents();

        LeakCanary.install(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    private void enableCrashlitycs() {
        // The reporting core is disabled whenever ENABLE_CRASHLITYCS is false, yet Fabric is still
        // initialised with it.
        CrashlyticsCore core = new CrashlyticsCore.Builder()
                .disabled(!BuildConfig.ENABLE_CRASHLITYCS)
                .build();

        Fabric.with(this, new Crashlytics.Builder()
                .core(core)
                .build());
    }

    private void enableLogger() {
        // Output is FULL only when DEBUG_BUILD is set, otherwise NONE; the log tag is the app name
        // string.
        LogLevel enableLogLevel = BuildConfig.DEBUG_BUILD ? LogLevel.FULL : LogLevel.NONE;
        Logger.init(getString(R.string.app_name)).methodCount(1).logLevel
                (enableLogLevel).methodOffset(0);
    }

    public void createComponents() {
        // Returning early keeps an existing component, including one installed through
        // setComponent before onCreate, from being replaced.
        if (mApplicationComponent != null) {
            return;
        }

        ApplicationModule applicationModule = new ApplicationModule(this);

        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(applicationModule)
                .build();
    }

    public ApplicationComponent getAppComponent() {
        if (mApplicationComponent == null) {
            createComponents();
        }
        return mApplicationComponent;
    }

    /**
     * Passing null makes the next getAppComponent call build a fresh component.
     */
    public void setComponent(ApplicationComponent applicationComponent) {
        mApplicationComponent = applicationComponent;
    }
}
