package cz.garrolix.androidtv.service;

import cz.garrolix.androidtv.app.BaseApplication;

/** The app as on a device, where a default uncaught-exception handler always exists. */
public class TestApp extends BaseApplication {
    @Override
    public void onCreate() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> { throw new RuntimeException(e); });
        }
        super.onCreate();
    }
}
