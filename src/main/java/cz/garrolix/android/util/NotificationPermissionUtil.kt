package cz.garrolix.android.util

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import cz.garrolix.android.mobile.core.util.MainRxBus
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Help class to request notification permissions on Android 13+, that is not possible from Service, but requires Activity.
 * Util that receives data (e.g. ID of something), then shows permission request UI if it's impossible to continue
 * without permission or executes action if it is possible to continue without permission (all permission on lower Android SDK)
 */
class NotificationPermissionUtil<T : Any> @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val mainRxBus: MainRxBus
) {

    /**
     * Holds one item between the first attempt and a retry. A newer item replaces it. It is not
     * cleared on the granted path.
     */
    private var pendingNotificationData: T? = null

    fun requestNotificationPermissionIfNeeded(
        pendingData: T,
        onAllGranted: (T) -> Unit,
        result: ActivityResultLauncher<String>?
    ) {
        if (appContext.isPlannedNotificationPermissionsEnabled()) { // all permissions ready, continue with pending data
            onAllGranted(pendingData)
        } else {
            // if missing permissions but user gave permission to try again, request legit permission flow
            // permission flow request might be restricted by OS, so ask only if user continues asking for same notification
            val canTryPermissionFlowAgain = if (pendingNotificationData == pendingData && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result?.launch(Manifest.permission.POST_NOTIFICATIONS)
                true
            } else { // first time try to schedule this notification/recording
                false
            }

            if (!canTryPermissionFlowAgain) { // save data and show "please enable permissions" bottomsheet
                pendingNotificationData = pendingData
                mainRxBus.showPermissionBottomSheetEvent.post()
            }
        }
    }

    fun subscribeOnIntroPermission(action: (T) -> Unit): Disposable {
        return mainRxBus.turnOnPermissionBottomSheetEvent.subscribe {
            // Runs only while data is pending. The data is kept afterwards, so call
            // discardPendingData once it has been handled.
            pendingNotificationData?.let(action)
        }
    }

    fun discardPendingData() {
        pendingNotificationData = null
    }
}
