package cz.garrolix.android.resourceinfo

import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Reads the total and idle CPU time (in clock ticks) from the "cpu" line of /proc/stat. Where the
 * file is missing or not readable (newer Android versions deny it to apps), there is no value.
 */
@Singleton
class CpuUsageReader @Inject constructor() {

    class CpuTimes(val total: Long, val idle: Long)

    fun read(): CpuTimes? = try {
        val ticks = File(STAT_FILE).useLines { lines -> lines.first() }
            .trim().split(Regex("\\s+")).drop(1).map { it.toLong() }
        // user nice system idle iowait irq softirq steal: idle time is idle + iowait.
        CpuTimes(ticks.take(8).sum(), ticks[3] + ticks.getOrElse(4) { 0L })
    } catch (e: Exception) {
        null
    }

    companion object {
        private const val STAT_FILE = "/proc/stat"
    }
}
