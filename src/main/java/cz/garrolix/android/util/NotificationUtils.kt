/*
 * Holds the permission checks and notification plumbing for push messages and for "notify me"
 * reminders of a programme's start. A reminder is an alarm whose broadcast goes to
 * ScheduledNotificationReceiver. A shared-preferences file keyed by event id records which
 * reminders are pending. The receiver posts the notification on the push channel and removes the
 * record. Alarm request code, notification id and preference key all derive from the eventId, so
 * scheduling, checking and cancelling one programme must use the same eventId.
 */
package cz.garrolix.android.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Intent
import android.app.AlarmManager
import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cz.garrolix.android.R
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.entities.playbase.Program
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Below Android 13 there is no runtime notification permission, so this is true there without
 * asking the system.
 */
fun Context.isNotificationPermissionEnabled() : Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
            || NotificationManagerCompat.from(this).areNotificationsEnabled()

/**
 * From Android 12, exact alarms need a grant; a missing AlarmManager counts as not granted.
 */
fun Context.isExactAlarmPermissionEnabled() : Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        ContextCompat.getSystemService(this, AlarmManager::class.java)?.canScheduleExactAlarms() == true
    } else {
        true
    }

fun Context.isPlannedNotificationPermissionsEnabled(): Boolean =
    isNotificationPermissionEnabled() && isExactAlarmPermissionEnabled()

/**
 * Like any registerForActivityResult call, this must run before the fragment is started. The lint
 * suppression covers using the Android 13 permission constant on every SDK.
 */
@SuppressLint("InlinedApi")
fun Fragment.getNotificationPermissionResult(
    onGranted: () -> Unit,
    fallbackMessage: String
) : ActivityResultLauncher<String> {
    return registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) { onGranted() }

        // most likely permission was blocked by the user, offer redirect to settings by hint
        if (!isGranted && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            // A denial with no rationale to show is taken as a lasting block, so the fallback hint
            // is shown instead of another request.
            Toast.makeText(context, fallbackMessage, Toast.LENGTH_LONG).show()
        }
    }
}

/**
 * Name of the preferences file that maps each pending reminder's event id to its programme title;
 * the receiver uses it too.
 */
private const val SCHEDULED_NOTIFICATIONS = "SCHEDULED_NOTIFICATIONS"

/**
 * The app's notification channels and the intents their notifications open.
 */
@Singleton
class NotificationUtils @Inject constructor(@ApplicationContext private val context: Context) {

    /** Creates the channel of push messages (once; later calls keep it) and gives its id. */
    fun createPushChannel(): String {
        // Below Android 8 no channel is created, but the id is still returned for the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(PUSH_CHANNEL_ID, context.getString(R.string.push_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT)
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
        return PUSH_CHANNEL_ID
    }

    /** Opens the app from its start, with the message's [data] as extras. */
    fun createPushPendingIntent(context: Context, data: Map<String, String>): PendingIntent {
        // Falls back to an empty Intent when the package has no launch activity; NEW_TASK with
        // CLEAR_TASK replaces any running task of the app.
        val intent = (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        // The request code is the map's hash, so messages with equal data share one PendingIntent,
        // and UPDATE_CURRENT replaces its extras.
        return PendingIntent.getActivity(context, data.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    companion object {
        const val PUSH_CHANNEL_ID = "cz.garrolix.android.push"

        /** Whether a "notify me" of [program] waits for its start. */
        fun isNotificationScheduled(context: Context, program: Program): Boolean =
            scheduled(context).contains(program.eventId)

        /** Shows a notification of [program] at its start ("notify me"); [timeInfo]'s now decides whether it is still to come. */
        fun createScheduledNotification(context: Context, program: Program, timeInfo: TimeInfo) {
            // A programme starting at or before now schedules and records nothing.
            if (!program.startTime.isAfter(timeInfo.now)) return
            val alarmManager = context.getSystemService(AlarmManager::class.java)
            val intent = alarmIntent(context, program)
            // Without the exact-alarm grant an inexact alarm is set, so the reminder may come
            // after the start; both variants may fire while the device idles.
            if (context.isExactAlarmPermissionEnabled()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, program.startTime.millis, intent)
            } else {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, program.startTime.millis, intent)
            }
            // Scheduling the same programme again overwrites the stored title and, through the
            // same request code, the alarm.
            scheduled(context).edit().putString(program.eventId, program.title).apply()
        }

        fun cancelScheduledAlarm(context: Context, program: Program) {
            // The PendingIntent matches the scheduled one by request code and receiver class;
            // extras play no part in the match.
            context.getSystemService(AlarmManager::class.java).cancel(alarmIntent(context, program))
            scheduled(context).edit().remove(program.eventId).apply()
        }

        private fun scheduled(context: Context) = context.getSharedPreferences(SCHEDULED_NOTIFICATIONS, Context.MODE_PRIVATE)

        /**
         * The request code is the event id's hash, so each programme gets its own alarm unless two
         * ids collide.
         */
        private fun alarmIntent(context: Context, program: Program): PendingIntent = PendingIntent.getBroadcast(context,
            program.eventId.hashCode(), Intent(context, ScheduledNotificationReceiver::class.java)
                .putExtra(ScheduledNotificationReceiver.EXTRA_EVENT_ID, program.eventId)
                .putExtra(ScheduledNotificationReceiver.EXTRA_TITLE, program.title),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}

/** Shows the "notify me" notification of a programme when its alarm goes off, at the programme's start. */
class ScheduledNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without an event id is dropped and nothing is shown.
        val eventId = intent.getStringExtra(EXTRA_EVENT_ID) ?: return
        // The receiver is not injected, so the utility is built by hand on the application
        // context.
        val utils = NotificationUtils(context.applicationContext)
        val notification = context.createBaseNotificationBuilder(utils.createPushChannel())
            .setContentTitle(intent.getStringExtra(EXTRA_TITLE))
            .setContentText(context.getString(R.string.scheduled_notification_text))
            .setContentIntent(utils.createPushPendingIntent(context, mapOf(EXTRA_EVENT_ID to eventId)))
            .setAutoCancel(true)
            .build()
        // The notification id is the event id's hash, so a repeated alarm for the same programme
        // replaces the earlier notification.
        context.showNotification(eventId.hashCode(), notification)
        // Removing the record makes isNotificationScheduled false once the reminder has been
        // shown.
        context.getSharedPreferences(SCHEDULED_NOTIFICATIONS, Context.MODE_PRIVATE).edit().remove(eventId).apply()
    }

    companion object {
        const val EXTRA_EVENT_ID = "eventId"
        const val EXTRA_TITLE = "title"
    }
}

/** A notification of the app on [channelId], with the app's icon. */
fun Context.createBaseNotificationBuilder(channelId: String): NotificationCompat.Builder =
    NotificationCompat.Builder(this, channelId).setSmallIcon(R.drawable.ic_notification)

fun Context.showNotification(id: Int, notification: Notification) {
    NotificationManagerCompat.from(this).notify(id, notification)
}
