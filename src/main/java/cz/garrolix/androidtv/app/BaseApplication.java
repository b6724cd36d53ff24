/*
 * Runs as the process's Application. onCreate first publishes a static context and the resources,
 * turns on debug logging when BuildConfig.LOG is set, and then builds the Dagger
 * ApplicationComponent and injects its own @Inject fields. Only after injection does it use those
 * fields: the CrashHandler becomes the default uncaught exception handler, and an
 * AppLifecycleTracker starts and stops the DeviceReportSensor as the app moves between foreground
 * and background. The search sync job is scheduled last. getApplicationComponent returns null
 * until onCreate has built the graph.
 */
package cz.garrolix.androidtv.app;

import android.app.Application;
import android.content.Context;

import cz.garrolix.android.collector.CollectorApi;
import cz.garrolix.android.collector.util.DeviceReportSensor;
import cz.garrolix.androidtv.BuildConfig;
import cz.garrolix.androidtv.dagger.component.ApplicationComponent;
import cz.garrolix.androidtv.dagger.component.DaggerApplicationComponent;
import cz.garrolix.androidtv.dagger.module.AppContextModule;
import cz.garrolix.androidtv.util.AppLifecycleTracker;
import cz.garrolix.androidtv.util.JobUtil;
import cz.garrolix.androidtv.util.ResourceWrapper;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Builds the application graph before any activity, service or provider runs, installs the crash
 * handler, and reports device status while the app is in the foreground.
 */
public class BaseApplication extends Application {

    /**
     * Assigned in onCreate; until then getContext returns null.
     */
    private static Context sContext;

    private ApplicationComponent applicationComponent;

    @Inject
    CollectorApi mCollectorApi;
    @Inject
    DeviceReportSensor mDeviceReportSensor;
    @Inject
    CrashHandler mCrashHandler;

    public static Context getContext() {
        return sContext;
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the graph is built, so anything constructed during injection can already call
        // getContext.
        sContext = this;
        ResourceWrapper.setAndroidResources(getResources());
        if (BuildConfig.LOG) {
            Timber.plant(new Timber.DebugTree());
        }

        applicationComponent = DaggerApplicationComponent.builder()
                .appContextModule(new AppContextModule(this))
                .build();
        applicationComponent.inject(this);

        Thread.setDefaultUncaughtExceptionHandler(mCrashHandler);

        AppLifecycleTracker tracker = new AppLifecycleTracker();
        // These are method references bound to the injected sensor, so injection must already have
        // run, or creating them throws NullPointerException.
        tracker.setAppInForegroundListener(mDeviceReportSensor::start);
        tracker.setAppInBackgroundListener(mDeviceReportSensor::stop);
        registerActivityLifecycleCallbacks(tracker);

        JobUtil.scheduleSearchSyncJob(this);
    }

    /**
     * Logs an uncaught exception, then hands it to the handler that was installed before.
     */
    static class CrashHandler implements Thread.UncaughtExceptionHandler {

        private final Thread.UncaughtExceptionHandler mDefaultHandler;

        @Inject
        CrashHandler(Thread.UncaughtExceptionHandler defaultHandler) {
            mDefaultHandler = defaultHandler;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            Timber.e(throwable, "Uncaught exception in %s", thread.getName());
            // When there is no handler to forward to, the exception is only logged.
            if (mDefaultHandler != null) {
                mDefaultHandler.uncaughtException(thread, throwable);
            }
        }
    }
}
