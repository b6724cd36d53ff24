/*
 * Sets up Sentry error reporting and attaches the user's preferences to later reports as contexts.
 * set must run first to initialise the SDK. setParams then writes into the current scope. Since
 * each key is written once per call, calling it again replaces the earlier values.
 */
package cz.garrolix.android.util

import android.content.Context
import cz.garrolix.android.repository.preferences.Preferences
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroid
import java.util.concurrent.CancellationException

object SentryUtil {

    fun set(context: Context) {
        // The before-send hook drops every event whose throwable is a CancellationException, so
        // cancelled work is never reported; other events pass unchanged.
        SentryAndroid.init(context) { options ->
            options.setBeforeSend { event, _ ->
                if (event.throwable is CancellationException) null else event
            }
        }
    }

    fun setParams(preferences: Preferences) {
        Sentry.configureScope { scope ->
            scope.setContexts("preferences: customization", "demoVision")
            scope.setContexts("preferences: api url", "https://api.example/")
            // Unset custom api values are sent as an empty string, so the key is present even when
            // nothing is configured.
            scope.setContexts("preferences: custom api url", preferences.customApiUrl ?: "")
            scope.setContexts("preferences: api unit", "default")
            scope.setContexts("preferences: custom api unit", preferences.customApiUnit ?: "")
            scope.setContexts("preferences: app language", preferences.appLang)
            scope.setContexts("preferences: audio language", preferences.audioLang)
            scope.setContexts("preferences: show locked channels", preferences.showUnavailableChannels)
            scope.setContexts("preferences: epg full purge needed", preferences.epgNeedsFullPurge)
            scope.setContexts("preferences: wifi stream quality", preferences.wifiStreamQuality)
            scope.setContexts("preferences: mobile data stream quality", preferences.mobileDataStreamQuality)
            scope.setContexts("preferences: chromecast stream quality", preferences.chromecastStreamQuality)
            scope.setContexts("preferences: playback on wifi only", preferences.isPlaybackOnWifiOnly)
            scope.setContexts("preferences: is debug mode enabled", preferences.isDebugModeEnabled)
            scope.setContexts("preferences: h265 enabled", preferences.isH265Enabled)
            // A null last H265 status is likewise sent as an empty string.
            scope.setContexts("preferences: last h265 status", preferences.lastH265 ?: "")
            scope.setContexts("preferences: mobile data warnings", preferences.isMobileDataWarnings)
            scope.setContexts("preferences: pip enabled", preferences.isPipEnabled)
        }
    }

}
