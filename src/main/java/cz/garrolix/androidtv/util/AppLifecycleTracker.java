/*
 * Counts activity start and stop callbacks to tell whether the app has any started activity. It
 * notifies optional listeners when that count rises from zero (foreground) or falls back to zero
 * (background). It has to be registered as activity lifecycle callbacks for the count to track
 * real activities, and it ignores the other lifecycle callbacks.
 */
package cz.garrolix.androidtv.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Activities started but not yet stopped; zero means the app is in the background.
     */
    private int mActivitiesStarted = 0;

    public interface AppInForegroundListener {
        void onAppInForeground();
    }
    private AppInForegroundListener mAppInForegroundListener;

    public interface AppInBackgroundListener {
        void onAppInBackground();
    }
    private AppInBackgroundListener mAppInBackgroundListener;

    public void setAppInForegroundListener(AppInForegroundListener listener) {
        mAppInForegroundListener = listener;
    }

    public void setAppInBackgroundListener(AppInBackgroundListener listener) {
        mAppInBackgroundListener = listener;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // This is checked before the increment, so only the 0 to 1 step fires foreground; a second
        // activity starting while one is already started moves the count from 1 to 2 and fires
        // nothing.
        if (mActivitiesStarted == 0 && mAppInForegroundListener != null) {
            mAppInForegroundListener.onAppInForeground();
        }

        mActivitiesStarted++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mActivitiesStarted--;

        if (mActivitiesStarted == 0 && mAppInBackgroundListener != null) {
            mAppInBackgroundListener.onAppInBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
