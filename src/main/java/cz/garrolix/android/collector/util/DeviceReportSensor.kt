/*
 * Each tick of scheduledTask runs report(), which builds one DeviceStatus and hands it to
 * DeviceReporter, which wraps it as a device/status flow. cpuUsageTracker keeps state between
 * reads, so when it is read sets the span each percentage covers.
 */
package cz.garrolix.android.collector.util

import android.app.ActivityManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import cz.garrolix.android.collector.model.flowType.DeviceStatus
import cz.garrolix.android.collector.reporter.DeviceReporter
import cz.garrolix.android.resourceinfo.CpuUsageTracker
import cz.garrolix.android.resourceinfo.TemperatureReader
import cz.garrolix.android.utils.ScheduledTask
import timber.log.Timber
import javax.inject.Inject

/**
 * From start() until stop(), samples network, memory, CPU and temperature every REPORT_PERIOD_MS
 * and reports them while the collector is enabled.
 */
class DeviceReportSensor @Inject constructor(
    private val connectivityManager: ConnectivityManager,
    private val wifiManager: WifiManager,
    private val activityManager: ActivityManager,
    private val scheduledTask: ScheduledTask,
    private val cpuUsageTracker: CpuUsageTracker,
    private val temperatureReader: TemperatureReader,
    private val deviceReporter: DeviceReporter
) {

    fun start() {
        // The first sample only sets the CPU baseline; each report gives usage since the last.
        cpuUsageTracker.getUsagePercent()
        scheduledTask.runDelayedRepeating(REPORT_PERIOD_MS, REPORT_PERIOD_MS, Runnable { report() })
    }

    fun stop() = scheduledTask.cancel()

    @Suppress("DEPRECATION")
    private fun report() {
        // Read before the enabled check so the baseline keeps moving; otherwise a report after a
        // disabled stretch would cover several periods.
        val cpu = cpuUsageTracker.getUsagePercent()
        if (!deviceReporter.isCollectorEnabled()) return
        try {
            val network = connectivityManager.activeNetworkInfo
            // Signal and link speed are sampled only on Wi-Fi; on any other network, or none, they
            // are null.
            val wifi = if (network?.type == ConnectivityManager.TYPE_WIFI) wifiManager.connectionInfo else null
            val memory = ActivityManager.MemoryInfo().also { activityManager.getMemoryInfo(it) }
            deviceReporter.report(DeviceStatus(network?.typeName, wifi?.rssi, wifi?.linkSpeed,
                memory.availMem, memory.totalMem, memory.lowMemory, cpu, temperatureReader.readCelsius()))
        } catch (e: SecurityException) {
            // Logged and this sample dropped; the next tick still runs.
            Timber.w(e, "device report")
        }
    }

    companion object {
        /**
         * 300000 ms, five minutes; also the first delay, so nothing is reported in the first five
         * minutes.
         */
        private const val REPORT_PERIOD_MS = 5 * 60 * 1000L
    }
}
