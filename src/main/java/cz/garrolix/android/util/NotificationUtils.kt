package cz.garrolix.android.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Below Android 13 this is treated as granted without checking.
 */
fun Context.isNotificationPermissionEnabled() : Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
            || NotificationManagerCompat.from(this).areNotificationsEnabled()

fun Context.isExactAlarmPermissionEnabled() : Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // If AlarmManager is unavailable, this counts as not granted.
        ContextCompat.getSystemService(this, AlarmManager::class.java)?.canScheduleExactAlarms() == true
    } else {
        true
    }

/**
 * Planned notifications need both the notification permission and exact alarms.
 */
fun Context.isPlannedNotificationPermissionsEnabled(): Boolean =
    isNotificationPermissionEnabled() && isExactAlarmPermissionEnabled()

/**
 * POST_NOTIFICATIONS is an API 33 constant, hence the suppression.
 */
@SuppressLint("InlinedApi")
fun Fragment.getNotificationPermissionResult(
    onGranted: () -> Unit,
    fallbackMessage: String
) : ActivityResultLauncher<String> {
    // Must be registered before the fragment reaches STARTED, as the Activity Result API requires.
    return registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) { onGranted() }

        // most likely permission was blocked by the user, offer redirect to settings by hint
        if (!isGranted && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            Toast.makeText(context, fallbackMessage, Toast.LENGTH_LONG).show()
        }
    }
}

private const val SCHEDULED_NOTIFICATIONS = "SCHEDULED_NOTIFICATIONS"
