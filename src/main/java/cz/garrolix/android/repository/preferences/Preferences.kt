package cz.garrolix.android.repository.preferences

import android.content.SharedPreferences
import cz.garrolix.android.common.di.ProxyData
import cz.garrolix.android.preferences.AppPreferences
import cz.garrolix.android.preferences.PreferenceUtil2
import javax.inject.Inject

/**
 * The app's settings in one place: it hands on to [PreferenceUtil2] and [AppPreferences], which
 * hold most of them under their keys, and reads the few others from the same preferences.
 */
class Preferences @Inject constructor(
    private val preferences: SharedPreferences,
    private val preferenceUtil2: PreferenceUtil2,
    private val appPreferences: AppPreferences
) {
    var customApiUrl: String?
        get() = preferenceUtil2.customApiUrl
        set(value) { preferenceUtil2.customApiUrl = value }

    var customApiUnit: String?
        get() = preferenceUtil2.customApiUnit
        set(value) { preferenceUtil2.customApiUnit = value }

    val apiUnit: String get() = preferenceUtil2.apiUnit

    val appLang: String get() = preferenceUtil2.appLanguage

    val appLangNullable: String? get() = preferenceUtil2.languageNullable

    val audioLang: String get() = preferenceUtil2.audioLanguage

    val subtitlesColor: String get() = preferenceUtil2.subtitlesColor

    val subtitlesTextSize: String get() = preferenceUtil2.subtitlesTextSize

    val subtitlesBackgroundColor: String get() = preferenceUtil2.subtitlesBackgroundColor

    val subtitlesPosition: String get() = preferenceUtil2.subtitlesPosition

    val showUnavailableChannels: Boolean get() = preferenceUtil2.showLockedChannels

    val debugLogs: Boolean get() = preferenceUtil2.debugLogs

    val displayPersonigoIds: Boolean get() = preferenceUtil2.displayPersonigoIds

    var epgNeedsFullPurge: Boolean
        get() = preferences.getBoolean(EPG_NEEDS_FULL_PURGE_KEY, false)
        set(value) = preferences.edit().putBoolean(EPG_NEEDS_FULL_PURGE_KEY, value).apply()

    val wifiStreamQuality: String get() = preferences.getString("stream_wifi_quality_preference", "40") ?: "40"

    val mobileDataStreamQuality: String get() = preferences.getString("stream_mobile_data_quality_preference", "10") ?: "10"

    val chromecastStreamQuality: String get() = preferences.getString("stream_chromecast_quality_preference", "40") ?: "40"

    val isPlaybackOnWifiOnly: Boolean get() = appPreferences.isPlaybackOnWifiOnly

    val isDebugModeEnabled: Boolean get() = appPreferences.isDebugModeEnabled

    val isH265Enabled: Boolean get() = appPreferences.isH265Enabled

    val lastH265: String? get() = appPreferences.lastH265

    val isMobileDataWarnings: Boolean get() = appPreferences.isMobileDataWarnings

    val isPipEnabled: Boolean get() = appPreferences.isPipEnabled

    val debugCollectorSendImmediately: Boolean get() = preferences.getBoolean(DEBUG_COLLECTOR_SEND_IMMEDIATELY_KEY, false)

    /** The debugging proxy every request goes through, when one is set. */
    fun getProxyData(): ProxyData? {
        val host = preferences.getString(DEBUG_PROXY_HOST_KEY, null)?.takeIf { it.isNotBlank() } ?: return null
        return ProxyData(host, preferences.getInt(DEBUG_PROXY_PORT_KEY, 8888))
    }

    /** The channel drawer shows a grid of logos rather than a list. */
    var prefGrid: Boolean
        get() = appPreferences.prefGrid
        set(value) { appPreferences.prefGrid = value }

    /** True until the app has opened the channel drawer once by itself. */
    var isFirstStart: Boolean
        get() = appPreferences.isFirstStart(true)
        set(value) = appPreferences.setFirstStart(value)
    /** The push messaging token of this installation, kept until it has been sent to the server. */
    val fcmToken: String? get() = preferences.getString(FCM_TOKEN_KEY, null)

    var pushNotificationsEnabled: Boolean
        get() = preferences.getBoolean(PUSH_NOTIFICATIONS_ENABLED_KEY, false)
        set(value) = preferences.edit().putBoolean(PUSH_NOTIFICATIONS_ENABLED_KEY, value).apply()

    /** Whether the next start is to send the push token to the server (first start, a new token, a failed try). */
    var introNotificationRequest: Boolean
        get() = preferences.getBoolean(INTRO_NOTIFICATION_REQUEST_KEY, true)
        set(value) = preferences.edit().putBoolean(INTRO_NOTIFICATION_REQUEST_KEY, value).apply()

    /** Keeps a new push token, to be sent on the next start. */
    fun refreshFcmToken(token: String) {
        preferences.edit().putString(FCM_TOKEN_KEY, token).apply()
        resetIntroNotificationRequest()
    }

    fun resetIntroNotificationRequest() {
        introNotificationRequest = true
    }

    companion object {
        private const val EPG_NEEDS_FULL_PURGE_KEY = "epg_needs_full_purge"
        private const val DEBUG_COLLECTOR_SEND_IMMEDIATELY_KEY = "debug_collector_send_immediately"
        private const val DEBUG_PROXY_HOST_KEY = "debug_proxy_host"
        private const val DEBUG_PROXY_PORT_KEY = "debug_proxy_port"
        private const val FCM_TOKEN_KEY = "fcm_token"
        private const val PUSH_NOTIFICATIONS_ENABLED_KEY = "push_notifications_enabled"
        private const val INTRO_NOTIFICATION_REQUEST_KEY = "intro_notification_request"
    }
}
