/*
 * Reads and writes app settings in the default SharedPreferences of the given context. Most
 * settings use fixed key strings, three use keys injected by name, and each getter supplies its
 * own default when the key is absent. Writes use apply(), except setPrefGrid, setH265Enabled and
 * removeHorizontalPreferencies, which call commit(), and setFormatSupported, which lets the caller
 * choose. One instance is shared as a singleton.
 */
package cz.garrolix.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import cz.garrolix.android.constants.BuildConstantsKt;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import timber.log.Timber;

@Deprecated
@Singleton
public class AppPreferences {
    private static final String START_COUNT_KEY = "start_count";
    private static final String NEVER_RATE_KEY = "never_rate";
    private static final String DISPLAY_VIDEO_INFO_KEY = "display_video_info";
    private static final String DISPLAY_RESOURCES_INFO_KEY = "display_resources_info";
    private static final String DEBUG_MODE_ENABLED_KEY = "debug_mode_enabled";
    private static final String DISPLAY_MEMORY_DETAILS_KEY = "display_memory_details";
    private static final String LAST_ORIENTATION = "last_orientation";
    private static final String LAST_H265 = "last_h265";
    /**
     * Prefix for per-format support flags. appendId joins it to an id, so id "avc" gives the key
     * "format_checked_2_fix_avc".
     */
    private static final String FORMAT_SUPPORTED_KEY_PREFIX = "format_checked_2_fix";

    /**
     * Obtained once in the constructor; every getter and setter reads and writes through it.
     */
    private final SharedPreferences mPreferences;
    /**
     * These three key names come from named string bindings, so the stored key names are decided
     * outside this class.
     */
    private final String mMobileDataWarningsKeyStr;
    private final String mH265EnabledKeyStr;
    private final String mScreenOrientationKeyStr;

    @Inject
    AppPreferences(Context context,
                   @Named("mobileDataWarningsKeyStr") String mobileDataWarningsKeyStr,
                   @Named("h265EnabledKeyStr") String h265EnabledKeyStr,
                   @Named("screenOrientationKeyStr") String screenOrientationKeyStr) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        mMobileDataWarningsKeyStr = mobileDataWarningsKeyStr;
        mH265EnabledKeyStr = h265EnabledKeyStr;
        mScreenOrientationKeyStr = screenOrientationKeyStr;
    }

    // API URL

    public String getApiUrl() {
        // A stored custom URL wins; the build-time constant is used only when none is saved.
        String apiUrl = getCustomApiUrl();
        if (apiUrl == null) {
            apiUrl = BuildConstantsKt.BUILD_API_URL();
        }
        return apiUrl;
    }

    public String getCustomApiUrl() {
        // Returns null when no custom URL is stored, which is the case getApiUrl checks for.
        return mPreferences.getString("API_URL", null);
    }

    // - PrefGrid

    public boolean getPrefGrid() {
        return mPreferences.getBoolean("channels_preference", false);
    }

    public void setPrefGrid(boolean prefGrid) {
        // commit() writes synchronously, and its boolean result is ignored.
        mPreferences.edit().putBoolean("channels_preference", prefGrid).commit();
    }

    // FIRST START

    public boolean isFirstStart(boolean first) {
        // The caller's argument is the fallback, returned only when the key was never written.
        return mPreferences.getBoolean("FIRST_START", first);
    }

    public void setFirstStart(boolean first) {
        mPreferences.edit().putBoolean("FIRST_START", first).apply();
    }

    // Screen orientation

    public int getOrientation() {
        try {
            // The orientation is stored as a string and parsed here, so a missing key gives 0 via
            // the "0" default.
            return Integer.valueOf(mPreferences.getString(mScreenOrientationKeyStr, "0"));
        } catch (NumberFormatException e) {
            // Non-numeric stored text is logged and treated as 0 instead of propagating the
            // exception.
            Timber.w(Log.getStackTraceString(e));
            return 0;
        }
    }

    /**
     * Stores the raw string without checking it; getOrientation copes with non-numeric values.
     */
    public void setOrientation(String orientation) {
        mPreferences.edit().putString(mScreenOrientationKeyStr, orientation).apply();
    }

    // Horizontal preference

    public boolean getHorizontalOrientation() {
        return mPreferences.getBoolean("display_horizontal_preference", false);
    }

    // Start count

    public int getStartCount() {
        return mPreferences.getInt(START_COUNT_KEY, 0);
    }

    public void setStartCount(int startCount) {
        // Writes the value as given; incrementing it is left to the caller.
        mPreferences.edit().putInt(START_COUNT_KEY, startCount).apply();
    }

    // Never rate

    public boolean isNeverRate() {
        return mPreferences.getBoolean(NEVER_RATE_KEY, false);
    }

    public void setNeverRate(boolean neverRate) {
        mPreferences.edit().putBoolean(NEVER_RATE_KEY, neverRate).apply();
    }

    // Video info

    public boolean isDisplayVideoInfo() {
        return mPreferences.getBoolean(DISPLAY_VIDEO_INFO_KEY, false);
    }

    public void setDisplayVideoInfo(boolean value) {
        mPreferences.edit().putBoolean(DISPLAY_VIDEO_INFO_KEY, value).apply();
    }

    public boolean isDisplayResourcesInfo() {
        return mPreferences.getBoolean(DISPLAY_RESOURCES_INFO_KEY, false);
    }

    public void setDisplayResourcesInfo(boolean value) {
        mPreferences.edit().putBoolean(DISPLAY_RESOURCES_INFO_KEY, value).apply();
    }

    // Debug mode

    public boolean isDebugModeEnabled() {
        return mPreferences.getBoolean(DEBUG_MODE_ENABLED_KEY, false);
    }

    public void setDebugModeEnabled(boolean isEnabled) {
        mPreferences.edit().putBoolean(DEBUG_MODE_ENABLED_KEY, isEnabled).apply();
    }

    public boolean isDisplayMemoryDetails() {
        return mPreferences.getBoolean(DISPLAY_MEMORY_DETAILS_KEY, false);
    }

    public void setDisplayMemoryDetails(boolean value) {
        mPreferences.edit().putBoolean(DISPLAY_MEMORY_DETAILS_KEY, value).apply();
    }

    public String getLastOrientation() {
        // null means no orientation has been recorded yet.
        return mPreferences.getString(LAST_ORIENTATION, null);
    }

    public void setLastOrientation(String value) {
        mPreferences.edit().putString(LAST_ORIENTATION, value).apply();
    }

    public String getLastH265() {
        // null means no value has been recorded yet.
        return mPreferences.getString(LAST_H265, null);
    }

    public void setLastH265(String value) {
        mPreferences.edit().putString(LAST_H265, value).apply();
    }

    private String appendId(String str, String id) {
        // Joins with an underscore, e.g. ("p", "7") gives "p_7".
        return str + "_" + id;
    }

    /**
     * Three-state result: null when the id was never checked, otherwise the stored flag. The false
     * default is never used, because contains() is checked first.
     */
    public Boolean isFormatSupported(String id) {
        String key = appendId(FORMAT_SUPPORTED_KEY_PREFIX, id);
        if (!mPreferences.contains(key)) return null;
        else return mPreferences.getBoolean(key, false);
    }

    /**
     * With commit true the write finishes before returning; with false it is queued via apply().
     */
    public void setFormatSupported(String id, boolean supported, boolean commit) {
        String key = appendId(FORMAT_SUPPORTED_KEY_PREFIX, id);
        SharedPreferences.Editor editor = mPreferences.edit().putBoolean(key, supported);
        if (commit) editor.commit();
        else editor.apply();
    }

    public void setFormatSupported(String id, boolean supported) {
        // Uses the asynchronous apply() path.
        setFormatSupported(id, supported, false);
    }

    public boolean isMobileDataWarnings() {
        // Defaults to true, so warnings stay on until the setting is stored as false.
        return mPreferences.getBoolean(mMobileDataWarningsKeyStr, true);
    }

    public boolean isPlaybackOnWifiOnly() {
        return mPreferences.getBoolean("wifi_only_preference", false);
    }

    public boolean isH265Enabled() {
        return mPreferences.getBoolean(mH265EnabledKeyStr, false);
    }

    public void setH265Enabled(boolean enabled) {
        mPreferences.edit().putBoolean(mH265EnabledKeyStr, enabled).commit();
    }

    public void removeHorizontalPreferencies() {
        // After removal, getHorizontalOrientation falls back to false.
        mPreferences.edit().remove("display_horizontal_preference").commit();
    }

    public int getMobileDataStreamQuality() {
        String quality = mPreferences.getString("stream_mobile_data_quality_preference", "10");
        // The stored string is parsed; with nothing stored, the "10" default yields 10.
        return Integer.valueOf(quality);
    }

    public int getWifiStreamQuality() {
        String quality = mPreferences.getString("stream_wifi_quality_preference", "40");
        // With nothing stored, the "40" default yields 40.
        return Integer.valueOf(quality);
    }

    public int getChromecastStreamQuality() {
        String quality = mPreferences.getString("stream_chromecast_quality_preference", "40");
        // The same "40" default as the Wi-Fi quality, parsed to 40 when unset.
        return Integer.valueOf(quality);
    }

    public boolean isPipEnabled() {
        return mPreferences.getBoolean("pip_preference", false);
    }
}
