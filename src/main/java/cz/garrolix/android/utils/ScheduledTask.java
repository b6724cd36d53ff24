package cz.garrolix.android.utils;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Inject;

/**
 * Runs one Runnable on the main thread, once or repeatedly. A new run replaces the schedule that
 * is running; cancel stops it.
 */
public class ScheduledTask {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable scheduled;

    @Inject
    public ScheduledTask() {
    }

    public void runDelayed(long delayMs, Runnable runnable) {
        cancel();
        scheduled = () -> {
            scheduled = null;
            runnable.run();
        };
        handler.postDelayed(scheduled, delayMs);
    }

    public void runDelayedRepeating(long delayMs, long periodMs, Runnable runnable) {
        cancel();
        scheduled = new Runnable() {
            @Override
            public void run() {
                // Posted again before running, so a cancel() from inside the runnable still wins.
                handler.postDelayed(this, periodMs);
                runnable.run();
            }
        };
        handler.postDelayed(scheduled, delayMs);
    }

    public void cancel() {
        if (scheduled != null) {
            handler.removeCallbacks(scheduled);
            scheduled = null;
        }
    }
}
