package cz.garrolix.android.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScheduledTaskTest {

    @Test
    public void repeatsAfterDelayUntilCancelled() {
        ScheduledTask task = new ScheduledTask();
        AtomicInteger runs = new AtomicInteger();
        task.runDelayedRepeating(100, 50, runs::incrementAndGet);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofMillis(99));
        assertEquals(0, runs.get());
        looper.idleFor(Duration.ofMillis(101));
        assertEquals(3, runs.get());

        task.cancel();
        looper.idleFor(Duration.ofMillis(500));
        assertEquals(3, runs.get());
    }
}
