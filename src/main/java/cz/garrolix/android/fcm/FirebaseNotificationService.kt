/*
 * Handles Firebase Cloud Messaging callbacks. A new registration token is passed to Preferences. A
 * message that carries a notification payload is shown as a local notification, and tapping it
 * opens an intent built from the message's data map. Both dependencies are field-injected by Hilt,
 * so they can be used only after the Hilt base class has injected them.
 */
package cz.garrolix.android.fcm

import android.app.Notification

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.util.NotificationUtils
import cz.garrolix.android.util.createBaseNotificationBuilder
import cz.garrolix.android.util.showNotification

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint(FirebaseMessagingService::class)
class FirebaseNotificationService : Hilt_FirebaseNotificationService() {

    @Inject
    lateinit var notificationUtils: NotificationUtils

    @Inject
    lateinit var preferences: Preferences

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Timber.d("#fcm: message")
        // A data-only message has no notification part, so it is logged but nothing is displayed.
        remoteMessage.notification?.let {
            showNotification(it, remoteMessage.data)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.d("#fcm: new token")
        preferences.refreshFcmToken(token)
    }

    private fun showNotification(notification: RemoteMessage.Notification, data: Map<String, String>) {
        // The channel is created first because the builder needs the channel id that this call
        // returns.
        val channelId: String = notificationUtils.createPushChannel()
        val pi = notificationUtils.createPushPendingIntent(this, data)

        val tag: String? = notification.title
        // The id is derived from the title, so a second message with the same title replaces the
        // first. A null title hashes to 0, so all untitled notifications share id 0.
        val id = tag.hashCode()
        val extender = NotificationCompat.WearableExtender()
        val builder = this.createBaseNotificationBuilder(channelId)
            .setContentTitle(notification.title)
            .setContentText(notification.body)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setCategory(Notification.CATEGORY_PROMO)
            .setContentIntent(pi)
            .setAutoCancel(true)
            .extend(extender)

        // This resolves to the showNotification extension that takes an id and a Notification, not
        // to this private overload.
        showNotification(id, builder.build())
    }
}
