/*
 * Runs the recommendation service once after sign-in and checks that it posted notifications whose
 * content intent carries the programme-view action.
 */
package cz.garrolix.androidtv.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import cz.garrolix.iptvserver.IptvServer;

import java.util.List;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class RecommendationsTest {

    @After
    public void tearDown() {
        // Stops the server the test started, so it does not outlive the test.
        IptvServer.stop();
    }

    /** The launcher gets "Top Live" recommendations built from the live EPG, opening the programme. */
    @Test
    public void postsTopLiveRecommendations() throws Exception {
        AppServer.start();
        // create() runs the service's onCreate before the intent is handled.
        UpdateRecommendationsService service = Robolectric.buildIntentService(UpdateRecommendationsService.class).create().get();
        // get() waits for the handling to end and rethrows any failure from it.
        Executors.newSingleThreadExecutor().submit(() -> service.onHandleIntent(null)).get(); // a worker thread, as IntentService runs it
        // Reads what the shadowed notification manager recorded.
        List<Notification> posted = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertFalse(posted.isEmpty());
        Notification first = posted.get(0);
        // Only the first notification's content intent is checked.
        assertEquals(UpdateRecommendationsService.ACTION_VIEW_PROGRAM, shadowOf(first.contentIntent).getSavedIntent().getAction());
    }
}
