package cz.garrolix.android.resourceinfo

/**
 * CPU usage in percent between two calls of [getUsagePercent]; the first call only takes the
 * starting sample.
 */
class CpuUsageTracker(private val cpuUsageReader: CpuUsageReader) {

    private var last: CpuUsageReader.CpuTimes? = null

    fun getUsagePercent(): Float? {
        val current = cpuUsageReader.read() ?: return null
        val previous = last
        last = current
        if (previous == null) return null
        val total = current.total - previous.total
        if (total <= 0) return null
        return 100f * (total - (current.idle - previous.idle)) / total
    }
}
