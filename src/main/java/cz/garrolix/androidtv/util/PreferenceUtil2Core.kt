/*
 * Exposes app settings kept in the injected SharedPreferences as Kotlin delegated properties, so
 * every read and write goes straight to the store with no caching. The three inner delegate
 * classes each bind one key to a Boolean, a nullable String or a DateTime, and every write uses
 * apply(), which saves asynchronously. Some properties share a key, so a write through one is seen
 * by the others.
 */
package cz.garrolix.androidtv.util

import android.content.SharedPreferences
import dagger.Reusable
import javax.inject.Inject
import kotlin.reflect.KProperty
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Util functions for preferences. New version with kotlin delegates.
 */

@Reusable
open class PreferenceUtil2Core @Inject constructor(private val preferences: SharedPreferences) {

    companion object {
        const val PREFERENCE_AUTOSTOP_PLAYBACK_KEY = "prefs_autostop_playback_key"

        /**
         * Used both to write and to parse timestamps, so stored values round-trip, but
         * milliseconds and time zone are dropped on write.
         */
        private const val TIMESTAMP_FORMAT = "dd.MM.yyyy HH:mm:ss"
    }

    var debugModeEnabled by BooleanProperty("debug_mode_enabled", false)

    var lastDbPurge: DateTime? by DateTimeProperty("last_db_purge")

    val debugAlwaysDisplayEpgHints by BooleanProperty("pref_debug_always_display_epg_hints", false)

    val debugDisplayVideoInfo by BooleanProperty("pref_debug_display_video_info", false)

    val debugAutostopPlayback by BooleanProperty("pref_debug_autostop_playback", false)

    var continueWatchingInfo by NullableStringProperty("pref_continue_playback_info_key")

    /**
     * Falls back to the default only while the key is absent, and assigning null removes the key,
     * so the default comes back.
     */
    var apiUrl: String? by NullableStringProperty("prefs_api_url_key", "http://tvservice.example")

    /**
     * Shares the key with apiUrl but has no default, so it is null exactly when no custom URL is
     * stored.
     */
    val customApiUrl by NullableStringProperty("prefs_api_url_key")

    // Format: String representation of time after which playback should be stopped - hours
    protected var autostopPlaybackHoursString: String? by NullableStringProperty(PREFERENCE_AUTOSTOP_PLAYBACK_KEY, "4")

    fun hasCustomApiUrl() = preferences.contains("prefs_api_url_key")

    inner class DateTimeProperty(private val key: String) {
        operator fun getValue(preferenceUtil2: PreferenceUtil2Core, prop: KProperty<*>): DateTime? {
            val stringValue = preferences.getString(key, null)
            return if (stringValue != null) {
                // DateTime.parse throws if the stored text does not match TIMESTAMP_FORMAT.
                return DateTime.parse(stringValue, DateTimeFormat.forPattern(TIMESTAMP_FORMAT))
            } else {
                null
            }
        }

        operator fun setValue(preferenceUtil2: PreferenceUtil2Core, prop: KProperty<*>, newValue: DateTime?) {
            // A null value goes to putString, which SharedPreferences treats as removing the key,
            // so the getter then returns null.
            preferences.edit().putString(key, newValue?.toString(TIMESTAMP_FORMAT)).apply()
        }
    }

    inner class BooleanProperty(private val key: String, private val defaultValue: Boolean) {
        operator fun getValue(preferenceUtil2: PreferenceUtil2Core, prop: KProperty<*>): Boolean {
            return preferences.getBoolean(key, defaultValue)
        }

        operator fun setValue(preferenceUtil2: PreferenceUtil2Core, prop: KProperty<*>, newValue: Boolean) {
            preferences.edit().putBoolean(key, newValue).apply()
        }
    }


    inner class NullableStringProperty(private val key: String, private val defaultValue: String? = null) {
        operator fun getValue(preferenceUtil2: PreferenceUtil2Core, prop: KProperty<*>): String? {
            return preferences.getString(key, defaultValue)
        }

        operator fun setValue(preferenceUtil2: PreferenceUtil2Core, prop: KProperty<*>, newValue: String?) {
            val editor = preferences.edit()
            if (newValue == null) {
                // Removing rather than storing null makes getValue return defaultValue again.
                editor.remove(key).apply()
            } else {
                editor.putString(key, newValue).apply()
            }
        }
    }
}
