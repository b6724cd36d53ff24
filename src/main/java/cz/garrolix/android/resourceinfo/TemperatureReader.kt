package cz.garrolix.android.resourceinfo

import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The highest temperature (°C) of the thermal zones in /sys/class/thermal. Zones report
 * millidegrees; a device without readable zones gives no value.
 */
@Singleton
class TemperatureReader @Inject constructor() {

    fun readCelsius(): Float? = File(THERMAL_DIR).listFiles { f -> f.name.startsWith("thermal_zone") }
        ?.mapNotNull { zone ->
            try {
                File(zone, "temp").readText().trim().toFloat().let { if (it > 1000f) it / 1000f else it }
            } catch (e: Exception) {
                null
            }
        }
        ?.maxOrNull()

    companion object {
        private const val THERMAL_DIR = "/sys/class/thermal"
    }
}
