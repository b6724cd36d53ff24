/*
 * Starts the first TV channel, then pauses and stops the activity, and expects it to start
 * AudioService. The service is built and started by hand with the intent the activity sent. Its
 * notification with id 110 must appear while the controller's player still plays. Sending the
 * first action's intent back to the service must pause playback and relabel that action "Play". At
 * the end the activity is brought back and the service destroyed.
 */
package cz.garrolix.android.screens.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.app.PhoneTest;

/** Background audio: a playback goes on with the app in the background, and its notification stops it. */
public class BackgroundAudioTest extends PhoneTest {

    private Notification notification() {
        // Null until a notification with id 110 has been posted.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(110);
    }

    @Test
    public void playbackGoesOnInTheBackgroundAndStopsFromTheNotification() throws Exception {
        MainActivity main = signIn("demo", "demo");
        GridView tv = main.findViewById(R.id.left_drawer_list_tv);
        await(() -> tv.getAdapter().getCount() > 0);
        // A view from the adapter is passed so that row 0 is clicked as a touch on the grid would
        // click it.
        tv.performItemClick(tv.getAdapter().getView(0, null, tv), 0, 0);
        await(() -> main.getMediaController().getPlayback() != null);

        // Pausing and stopping the activity puts the app in the background, which is when the
        // service must be started.
        controllerOf(main).pause().stop();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AudioService.class.getName(), started.getComponent().getClassName());
        // Robolectric records a started service without running it, so it is created here and
        // given its first command, start id 1.
        ServiceController<AudioService> service = Robolectric.buildService(AudioService.class, started).create().startCommand(0, 1);
        await(() -> notification() != null);
        assertTrue(main.getMediaController().getPlayer().getPlayWhenReady());

        // the notification's play/pause action
        Intent action = shadowOf(notification().actions[0].actionIntent).getSavedIntent();
        // Start id 2, as the service's second command.
        service.withIntent(action).startCommand(0, 2);
        assertFalse(main.getMediaController().getPlayer().getPlayWhenReady());
        await(() -> "Play".contentEquals(notification().actions[0].title));

        controllerOf(main).start().resume();
        service.destroy();
    }
}
