/*
 * Exposes typed app settings stored in one SharedPreferences instance as Kotlin delegated
 * properties. Each inner delegate class holds a key and a default and works on the outer
 * preferences object. Every get reads from preferences and every set writes with an asynchronous
 * apply, so the only value this object keeps itself is lastPlayedChannelId. Derived properties add
 * rules on top: languageNullable turns the "default" marker into null, and apiUnit chooses between
 * a stored custom unit and the build constant. resetPreferences wipes everything except the custom
 * API URL.
 */
package cz.garrolix.android.preferences

import android.content.SharedPreferences
import cz.garrolix.android.constants.BUILD_API_UNIT
import cz.garrolix.android.repository.profile.ProfilePreferencesWrapper
import dagger.Reusable
import javax.inject.Inject
import kotlin.reflect.KProperty

@Reusable
class PreferenceUtil2 @Inject constructor(
    private val preferences: SharedPreferences
) : ProfilePreferencesWrapper {

    companion object {

        const val PREFERENCE_DISPLAY_PERSONIGO_IDS = "prefs_display_personigo_ids"
        const val NO_SUPPORT_FLAG = "pref_main_no_support"
        const val COLLECTOR_HTTPS_URL_KEY = "debug_collector_https_url"
        const val COLLECTOR_REPORT_PERIOD_S_KEY = "debug_collector_report_period_s"
        const val COLLECTOR_PLAYBACK_TIMEOUT_PERIOD_S_KEY =
            "debug_collector_playback_timeout_period_s"
        const val KEY_PREF_SHOW_DISABLED_CHANNELS = "channels_show_disabled_preference"
        const val PREFERENCE_LAST_LANGUAGE_FLAG = "pref_last_language_flag"
        const val PREFERENCE_SETTINGS_LANGUAGE = "pref_settings_language_key"
        const val PREFERENCE_AUDIO_LANGUAGE = "prefs_audio_language_key"
        const val PREFERENCE_SELECTED_SUBTITLE_TRACK = "prefs_selected_subtitle_track"
        const val PREFERENCE_SUBTITLES_COLOR = "prefs_subtitle_color_key"
        const val PREFERENCE_SUBTITLES_TEXT_SIZE = "prefs_subtitle_text_size_key"
        const val PREFERENCE_SUBTITLES_BACKGROUND_COLOR = "prefs_subtitle_background_color_key"
        const val PREFERENCE_SELECTED_SUBTITLE_POSITION = "prefs_subtitle_position_key"
    }

    /**
     * Clears every key synchronously with commit, then writes the captured custom API URL back so
     * it survives the reset. The custom unit is not restored, so apiUnit falls back to
     * BUILD_API_UNIT afterwards.
     */
    fun resetPreferences() {
        val apiUrl = customApiUrl
        preferences.edit().clear().commit()

        apiUrl?.let {
            customApiUrl = it
        }
    }

    var debugCollectorHttpsUrl: String by StringProperty(COLLECTOR_HTTPS_URL_KEY, "")

    var debugCollectorReportPeriodS: Int by IntProperty(COLLECTOR_REPORT_PERIOD_S_KEY, 60)

    var debugCollectorPlaybackTimeoutPeriodS: Int by IntProperty(
        COLLECTOR_PLAYBACK_TIMEOUT_PERIOD_S_KEY,
        60
    )

    var showLockedChannels: Boolean by BooleanProperty(KEY_PREF_SHOW_DISABLED_CHANNELS, true)

    var debugLogs: Boolean by BooleanProperty("pref_debug_logs", false)

    var lastLanguageFlag: String by StringProperty(PREFERENCE_LAST_LANGUAGE_FLAG, "default")

    var noSupportDisplayedFlag: Boolean by BooleanProperty(NO_SUPPORT_FLAG, false)

    var appLanguage: String by StringProperty(PREFERENCE_SETTINGS_LANGUAGE, "default")

    /**
     * Reads the same key as appLanguage but has no default, so an unset language gives null
     * instead of "default".
     */
    private val _languageNullable by NullableStringProperty(
        PREFERENCE_SETTINGS_LANGUAGE
    )

    var audioLanguage: String by StringProperty(PREFERENCE_AUDIO_LANGUAGE, "default")
    var selectedSubtitleTrack: String? by NullableStringProperty(
        PREFERENCE_SELECTED_SUBTITLE_TRACK,
        null
    )

    val subtitlesColor: String by StringProperty(PREFERENCE_SUBTITLES_COLOR, "1")
    val subtitlesTextSize: String by StringProperty(PREFERENCE_SUBTITLES_TEXT_SIZE, "1")
    val subtitlesBackgroundColor: String by StringProperty(
        PREFERENCE_SUBTITLES_BACKGROUND_COLOR,
        "1"
    )
    val subtitlesPosition: String by StringProperty(PREFERENCE_SELECTED_SUBTITLE_POSITION, "3")

    var customApiUrl: String? by NullableStringProperty("API_URL")

    private var customApiUnitInternal: String? by NullableStringProperty("prefs_api_unit")
    override var lastProfileId: Long? by NullableLongProperty("prefs_last_profile_id")

    var displayPersonigoIds: Boolean by BooleanProperty(PREFERENCE_DISPLAY_PERSONIGO_IDS, false)

    /**
     * Gives null both when the language key is missing and when it holds "default". Any other
     * stored value, such as "en", passes through unchanged.
     */
    val languageNullable: String?
        get() = _languageNullable.takeIf { it != "default" }

    /**
     * Kept only in memory and never written to preferences, so it starts as null each time the
     * class is created.
     */
    override var lastPlayedChannelId: String? = null

    /**
     * The stored custom unit is used only while a custom API URL is also set. For example, a null
     * URL with a stored unit "x" still returns BUILD_API_UNIT.
     */
    val apiUnit: String
        get() {
            val unit = customApiUnitInternal
            return if (customApiUrl != null && unit != null) {
                unit
            } else {
                BUILD_API_UNIT
            }
        }

    var customApiUnit: String?
        get() {
            return customApiUnitInternal
        }
        set(value) {
            // Blank input, or a value equal to BUILD_API_UNIT, removes the key instead of storing
            // it. So both "  " and the build unit itself read back as null.
            customApiUnitInternal = if (!value.isNullOrBlank() && value != BUILD_API_UNIT) {
                value
            } else {
                null
            }
        }

    inner class StringProperty(
        private val key: String,
        private val defaultValue: String
    ) {
        operator fun getValue(preferenceUtil2: PreferenceUtil2, property: KProperty<*>): String {
            // The elvis fallback covers a null coming back from the platform call even though a
            // non-null default was passed.
            return preferences.getString(key, defaultValue) ?: defaultValue
        }

        operator fun setValue(
            preferenceUtil2: PreferenceUtil2,
            property: KProperty<*>,
            newValue: String
        ) {
            // apply updates the in-memory map at once and persists in the background, unlike the
            // commit used in resetPreferences.
            preferences.edit().putString(key, newValue).apply()
        }
    }

    inner class NullableStringProperty(
        private val key: String,
        private val defaultValue: String? = null
    ) {
        operator fun getValue(preferenceUtil2: PreferenceUtil2, property: KProperty<*>): String? {
            return preferences.getString(key, defaultValue)
        }

        operator fun setValue(preferenceUtil2: PreferenceUtil2, property: KProperty<*>, newValue: String?) {
            preferences.edit().run {
                // A null value removes the key, so the next read returns defaultValue rather than
                // a stored null.
                newValue?.let {
                    putString(key, newValue).apply()
                } ?: remove(key).apply()
            }
        }
    }

    inner class NullableLongProperty(
        private val key: String,
        private val defaultValue: Long? = null
    ) {
        operator fun getValue(preferenceUtil2: PreferenceUtil2, property: KProperty<*>): Long? {
            // getLong needs a non-null fallback, so without this check an absent key would read as
            // -1 instead of null.
            return if (preferences.contains(key)) {
                preferences.getLong(key, -1)
            } else {
                null
            }
        }

        operator fun setValue(preferenceUtil2: PreferenceUtil2, property: KProperty<*>, newValue: Long?) {
            preferences.edit().run {
                newValue?.let {
                    putLong(key, newValue).apply()
                } ?: remove(key).apply()
            }
        }
    }

    inner class IntProperty(
        private val key: String,
        private val defaultValue: Int
    ) {
        /**
         * Returns defaultValue whenever the key is absent, for example 60 for the collector
         * periods above.
         */
        operator fun getValue(preferenceUtil2: PreferenceUtil2, property: KProperty<*>): Int {
            return preferences.getInt(key, defaultValue)
        }

        operator fun setValue(preferenceUtil2: PreferenceUtil2, property: KProperty<*>, newValue: Int) {
            preferences.edit().putInt(key, newValue).apply()
        }
    }
    inner class BooleanProperty(
        private val key: String,
        private val defaultValue: Boolean
    ) {
        operator fun getValue(preferenceUtil2: PreferenceUtil2, property: KProperty<*>): Boolean {
            return preferences.getBoolean(key, defaultValue)
        }

        operator fun setValue(
            preferenceUtil2: PreferenceUtil2,
            property: KProperty<*>,
            newValue: Boolean
        ) {
            // Like the other setters this write is asynchronous, but an immediate read already
            // sees the new value.
            preferences.edit().putBoolean(key, newValue).apply()
        }
    }
}
