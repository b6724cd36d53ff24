package cz.garrolix.android.util

import android.content.SharedPreferences
import cz.garrolix.android.collector.model.flowType.Config
import cz.garrolix.android.collector.reporter.ConfigReporter
import javax.inject.Inject

/**
 * Reports the app's settings to the collector.
 */
class ConfigUtil @Inject constructor(
    private val configReporter: ConfigReporter,
    private val preferences: SharedPreferences
) {
    /** Reports a setting the user changed, with its new value. */
    fun sendChangePreference(key: String) {
        configReporter.sendToCollector(Config(ConfigReporter.Source.MANUAL, mapOf(key to preferences.all[key]?.toString())))
    }
}
