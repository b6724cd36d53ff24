/*
 * Registers the FCM token stored in Preferences with the backend, using the numeric device ID from
 * AccountInfo, and records in Preferences whether push notifications are enabled. A missing token,
 * an unparsable device ID or a failed call resets the intro notification request instead.
 */
package cz.garrolix.android.repository.fcm

import cz.garrolix.android.mobile.core.account.AccountInfo
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.androidapi.Api
import dagger.Reusable
import javax.inject.Inject

/**
 * Handles token registration with the backend.
 */
@Reusable
class FirebaseMessagingRepository @Inject constructor(
  private val api: Api,
  private val preferences: Preferences,
  private val accountInfo: AccountInfo
) : Repository {

  suspend fun tryRegisterCurrentFcmToken() {
    val fcmToken = preferences.fcmToken
    if (fcmToken == null) {
      trySendNotificationTokenOnNextStart()
      return
    }

    // if fail to get device ID => on next start take token from Preferences and send it
    val deviceId = accountInfo.getDeviceId()?.toLongOrNull() ?: run {
      trySendNotificationTokenOnNextStart()
      return
    }

    // Exceptions from the call are caught and turned into null, so a thrown error and an
    // unsuccessful result both take the reset path below.
    val success = runCatching { api.registerFcmToken(deviceId, fcmToken) }.getOrNull()
    if (success?.isSuccess == true) {
      preferences.pushNotificationsEnabled = true
    } else {
      trySendNotificationTokenOnNextStart()
    }
  }

  /**
   * On failure nothing changes: the enabled flag keeps its value and no reset is requested.
   */
  suspend fun tryUnregisterCurrentFcmToken(deviceId: Long) {
    val success = runCatching { api.unregisterFcmToken(deviceId) }.getOrNull()
    if (success?.isSuccess == true) {
      preferences.pushNotificationsEnabled = false
    }
  }

  private fun trySendNotificationTokenOnNextStart() {
    preferences.resetIntroNotificationRequest()
  }

  override fun clearCache() {}
}
