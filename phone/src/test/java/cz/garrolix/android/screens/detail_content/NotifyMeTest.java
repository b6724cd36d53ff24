/*
 * Drives the content detail of a "Coming up" home item through its notify-me toggle and checks the
 * alarm it schedules. The test taps the button, waits for its cancel form, and expects exactly one
 * scheduled alarm. It then cancels back to an empty alarm list, schedules again, and fires that
 * alarm through Robolectric's shadow alarm manager. The notification posted afterwards must carry
 * the title that openHomeItem returned.
 */
package cz.garrolix.android.screens.detail_content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.app.PhoneTest;

import static cz.garrolix.android.screens.detail_content.DetailViews.*;

/** "Notify me" on a coming programme: the notification shows at its start, and can be cancelled. */
@Config(qualifiers = "w400dp-h2000dp")
public class NotifyMeTest extends PhoneTest {

    @Test
    public void notifyMeShowsTheProgrammeAtItsStartAndCanBeCancelled() throws Exception {
        MainActivity main = signIn("demo", "demo");
        String title = openHomeItem(main, "Coming up");
        // The button's text carries the remaining time after "(in ", so it is matched by its
        // prefix rather than in full.
        await(() -> startingWith(main, "Notify me (in ") != null);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        tap(startingWith(main, "Notify me (in "));
        await(() -> startingWith(main, "Cancel notification (in ") != null);
        // Exactly one alarm: a tap that added a second one, or a stale one left behind, fails
        // here.
        assertEquals(1, alarms.getScheduledAlarms().size());
        tap(startingWith(main, "Cancel notification (in "));
        await(() -> startingWith(main, "Notify me (in ") != null);
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // Scheduled anew, so the alarm fired below is one the app set after the cancel.
        tap(startingWith(main, "Notify me (in "));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The programme has yet to start, so its start lies after the current wall-clock time.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        alarms.fireAlarm(alarm);   // the programme's start has come
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        await(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(title, shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
