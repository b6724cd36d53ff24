/*
 * Lets the permission screen ask the shared bus to show or hide the permission sheet, and reads
 * the two permission states from the application context.
 */
package cz.garrolix.android.screens.permission

import android.content.Context
import androidx.lifecycle.ViewModel
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.util.isExactAlarmPermissionEnabled
import cz.garrolix.android.util.isNotificationPermissionEnabled
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class PermissionViewModel @Inject constructor(
    @ApplicationContext
    private val appContext: Context,
    private val mainRxBus: MainRxBus,
) : ViewModel() {

    /**
     * This and allPermissionsGranted post the same show-sheet event, so a listener cannot tell
     * them apart.
     */
    fun notificationPermissionOnClick() {
        mainRxBus.turnOnPermissionBottomSheetEvent.post()
    }

    fun allPermissionsGranted() {
        mainRxBus.turnOnPermissionBottomSheetEvent.post()
    }

    fun closeOptionSelected() {
        mainRxBus.hidePermissionBottomSheetEvent.post()
    }

    /**
     * Reads the current state on each call rather than caching it, so callers see changes made in
     * system settings.
     */
    fun isNotificationPermissionEnabled(): Boolean {
        return appContext.isNotificationPermissionEnabled()
    }

    fun isExactAlarmPermissionEnabled(): Boolean {
        return appContext.isExactAlarmPermissionEnabled()
    }

}
