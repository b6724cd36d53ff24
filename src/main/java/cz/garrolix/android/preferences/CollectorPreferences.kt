package cz.garrolix.android.preferences

import android.content.SharedPreferences
import javax.inject.Inject

/**
 * What the reporting keeps between runs: when a crash was last sent.
 */
class CollectorPreferences @Inject constructor(
    private val preferences: SharedPreferences
) {
    var lastCrashReportMs: Long
        get() = preferences.getLong(LAST_CRASH_REPORT_KEY, 0)
        set(value) = preferences.edit().putLong(LAST_CRASH_REPORT_KEY, value).commit().let { }

    companion object {
        private const val LAST_CRASH_REPORT_KEY = "collector_last_crash_report_ms"
    }
}
