/*
 * Stands in for the messaging host by calling the app's push service directly. One test passes it
 * a notification message and checks the shown notification's channel, texts and tap target. The
 * other gives the service a new token. The token is expected to stay unsent until the app starts
 * again, and then to reach the server for the signed-in user.
 */
package cz.garrolix.android.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.app.PhoneTest;
import cz.garrolix.androidapi.ApiNew;

/** Push messages: the messaging host hands the app's service a message and a new token, as Firebase would. */
public class PushNotificationTest extends PhoneTest {

    /**
     * The gcm.n.* keys carry a notification's title and body the way Firebase delivers them in a
     * RemoteMessage bundle.
     */
    private static RemoteMessage message(String title, String body) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", body);
        bundle.putString("channel", "12");
        return new RemoteMessage(bundle);
    }

    @Test
    public void messageIsShownOnThePushChannel() throws Exception {
        signIn("demo", "demo");
        // setupService creates the service and runs its onCreate, as the system would before
        // delivering a message.
        FirebaseNotificationService service = Robolectric.setupService(FirebaseNotificationService.class);
        service.onMessageReceived(message("Tonight", "The final is live at 20:00"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification is expected from one message.
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("cz.garrolix.android.push", notification.getChannelId());
        assertEquals("Tonight", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("The final is live at 20:00", notification.extras.getString(Notification.EXTRA_TEXT));
        // Tapping it opens the app from its start.
        assertEquals("cz.garrolix.android.activity.EntryActivity",
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void newTokenIsSentToTheServerOnTheNextStart() throws Exception {
        signIn("demo", "demo");
        FirebaseNotificationService service = Robolectric.setupService(FirebaseNotificationService.class);
        service.onNewToken("push-token-1");
        // The new token is not sent right away, so the server has none for the user yet.
        assertNull(server.getPushToken("demo"));
        // The app starts again.
        ApiNew.getInstance().setSession(null);
        launch();
        next(MainActivity.class);
        // Sending the token happens after the main screen starts, so the test waits for the server
        // to have it.
        await(() -> "push-token-1".equals(server.getPushToken("demo")));
    }
}
