/*
 * Static helpers that read and write single app settings in the default SharedPreferences, looking
 * the store up through PreferenceManager on every call instead of holding it. Getters pass a
 * default, so an absent key yields a fixed value, and setters write with apply, except the
 * playback-resume data, which uses commit. resetPreferences wipes the whole store and then
 * rebuilds the few values needed afterwards: the custom API URL, the device language and both
 * language choices.
 */
package cz.garrolix.androidtv.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import timber.log.Timber;

@Deprecated
public class PreferenceUtil {
    /**
     * Returned by getStreamQuality when no quality is stored; the setting is kept and read as a
     * string.
     */
    public static final String DEFAULT_STREAM_QUALITY = "10000";
    public static final String DEFAULT_LAST_PLAYED_CHANNEL_ID = "";
    public static final String DEFAULT_VIDEO_FORMAT = "HEVC";
    public static final String PREFERENCE_DEVICE_LANGUAGE_KEY = "prefs_device_lang_key";
    public static final String PREFERENCE_LANGUAGE_KEY = "prefs_language_key";
    public static final String PREFERENCE_STREAM_QUALITY_KEY = "prefs_stream_quality_key";
    public static final String PREFERENCE_VIDEO_FORMAT_KEY = "prefs_video_format_key";
    public static final String PREFERENCE_REMOTE_BUTTONS_HELP_SCREEN_DISPLAYED = "prefs_remote_buttons_help_screen_displayed";
    private static final String PREFERENCE_CONTINUE_PLAYBACK_INFO_KEY = "pref_continue_playback_info_key";
    public static final String PREFERENCE_AUDIO_LANGUAGE = "prefs_audio_language_key";
    public static final String PREFERENCE_EPG_CALENDAR_HINT_DISPLAY_COUNT_KEY = "prefs_epg_calendar_hint_display_count";
    public static final String PREFERENCE_EPG_CALENDAR_DISPLAYED_KEY = "prefs_epg_calendar_displayed";

    /**
     * Marker written for the language and audio-language settings on reset and returned when they
     * are absent; the device language instead defaults to DEFAULT_LANGUAGE_FALLBACK.
     */
    public static final String DEFAULT_LANGUAGE = "default";
    public static final String DEFAULT_LANGUAGE_FALLBACK = "en";

    /**
     * Order matters: the device language and custom API URL are read before clear() removes every
     * key, and are written back afterwards.
     */
    public static void resetPreferences(Context context) {
        String deviceLanguage = getDeviceLanguage(context);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);

        // keep custom api url
        PreferenceUtil2 preferenceUtil2 = new PreferenceUtil2(sp);
        String customApiUrl = preferenceUtil2.getCustomApiUrl();

        sp.edit().clear().apply();

        // restore custom api url
        if (customApiUrl != null) {
            // Only a non-null URL is restored, so after a reset with no custom URL the key stays
            // absent.
            preferenceUtil2.setApiUrl(customApiUrl);
        }
        // The locale is switched to the remembered device language before the language settings
        // are written, and both language choices go back to DEFAULT_LANGUAGE.
        LocaleUtil.changeLocale(context, deviceLanguage);
        setDeviceLanguage(context, deviceLanguage);
        setLanguage(context, PreferenceUtil.DEFAULT_LANGUAGE);
        setAudioLanguage(context, PreferenceUtil.DEFAULT_LANGUAGE);
    }

    public static String getStreamQuality(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREFERENCE_STREAM_QUALITY_KEY, DEFAULT_STREAM_QUALITY);
    }

    public static String getLanguage(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREFERENCE_LANGUAGE_KEY, DEFAULT_LANGUAGE);
    }

    private static void setLanguage(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREFERENCE_LANGUAGE_KEY, value).apply();
    }

    public static void setDeviceLanguage(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREFERENCE_DEVICE_LANGUAGE_KEY, LocaleUtil.getLanguage()).apply();
    }

    public static void setDeviceLanguage(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREFERENCE_DEVICE_LANGUAGE_KEY, value).apply();
    }

    public static String getDeviceLanguage(Context context) {
        // If no device language was ever stored, this yields DEFAULT_LANGUAGE_FALLBACK, which
        // resetPreferences then writes back and switches the locale to.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREFERENCE_DEVICE_LANGUAGE_KEY, DEFAULT_LANGUAGE_FALLBACK);
    }

    public static String getVideoFormat(Context context) {
        // Reads through the framework android.preference.PreferenceManager rather than the
        // androidx class the other methods use; StreamUtil compares the result with the HEVC
        // capability's name.
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context).getString(PREFERENCE_VIDEO_FORMAT_KEY, DEFAULT_VIDEO_FORMAT);
    }

    /**
     * One-way flag: only true is written, so once set it stays set until resetPreferences clears
     * the store.
     */
    public static void setRemoteButtonsHelpScreenDisplayed(Context context) {
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(PREFERENCE_REMOTE_BUTTONS_HELP_SCREEN_DISPLAYED, true)
                .apply();
    }

    public static boolean getRemoteButtonsHelpScreenDisplayed(Context context) {
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getBoolean(PREFERENCE_REMOTE_BUTTONS_HELP_SCREEN_DISPLAYED, false);
    }

    /**
     * commit is used instead of apply, so the data is written to storage before the method returns
     * rather than later in the background.
     */
    public static void setContinuePlaybackInfo(Context context, String data) {
        PreferenceManager
                .getDefaultSharedPreferences(context)
                .edit()
                .putString(PREFERENCE_CONTINUE_PLAYBACK_INFO_KEY, data)
                .commit(); // synchronous commit
        Timber.d("#cp Writing " + data);
    }

    /**
     * Gives an empty string when nothing is stored; the store is queried twice, once for the debug
     * log and once for the result.
     */
    public static String getContinuePlaybackInfo(Context context) {
        Timber.d("#cp Reading " + PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString(PREFERENCE_CONTINUE_PLAYBACK_INFO_KEY, ""));

        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString(PREFERENCE_CONTINUE_PLAYBACK_INFO_KEY, "");
    }

    public static String getAudioLanguage(Context context) {
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString(PREFERENCE_AUDIO_LANGUAGE, DEFAULT_LANGUAGE);
    }

    public static void setAudioLanguage(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREFERENCE_AUDIO_LANGUAGE, value).apply();
    }

    public static int getCalendarHintDisplayCount(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(PreferenceUtil.PREFERENCE_EPG_CALENDAR_HINT_DISPLAY_COUNT_KEY, 0);
    }

    public static void setCalendarHintDisplayCount(Context context, int count) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt(PreferenceUtil.PREFERENCE_EPG_CALENDAR_HINT_DISPLAY_COUNT_KEY, count).apply();
    }

    public static boolean wasEpgCalendarDisplayed(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(PreferenceUtil.PREFERENCE_EPG_CALENDAR_DISPLAYED_KEY, false);
    }

    /**
     * Only true is written, so wasEpgCalendarDisplayed reads false until this has been called
     * once.
     */
    public static void setEpgCalendarDisplayed(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(PreferenceUtil.PREFERENCE_EPG_CALENDAR_DISPLAYED_KEY, true).apply();
    }
}
