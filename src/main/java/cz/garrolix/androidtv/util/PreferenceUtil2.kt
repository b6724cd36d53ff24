/*
 * Derives the auto-stop playback timeout from stored preference strings on top of
 * PreferenceUtil2Core. The stored hour count becomes a Joda Duration, and a debug switch replaces
 * it with ten seconds.
 */
package cz.garrolix.androidtv.util

import android.content.SharedPreferences

import dagger.Reusable

import javax.inject.Inject

import org.joda.time.Duration

@Reusable
class PreferenceUtil2 @Inject constructor(preferences: SharedPreferences) : PreferenceUtil2Core(preferences) {

    private val autostopPlaybackHours: Long?
        get() {
            val autostopPlaybackHoursString = autostopPlaybackHoursString
            // The literal text "null" counts as unset; "12" yields 12 hours, while other
            // non-numeric text makes Long.valueOf throw NumberFormatException.
            return if (autostopPlaybackHoursString != null && autostopPlaybackHoursString != "null")
                java.lang.Long.valueOf(autostopPlaybackHoursString)
            else null

        }

    val autostopPlaybackDurationRelease: Duration?
        get() {
            val hours = autostopPlaybackHours
            if (hours != null) {
                return Duration.standardHours(hours)
            }
            return null
        }

    val autostopPlaybackDuration: Duration?
        get() = if (debugAutostopPlayback) Duration.standardSeconds(10) else autostopPlaybackDurationRelease

}
