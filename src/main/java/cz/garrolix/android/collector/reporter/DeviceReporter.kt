package cz.garrolix.android.collector.reporter

import cz.garrolix.android.collector.CollectorApi
import cz.garrolix.android.collector.model.Flow
import cz.garrolix.android.collector.model.flowType.DeviceStatus
import javax.inject.Inject

/**
 * Wraps a DeviceStatus in a Flow and hands it to CollectorApi.
 */
class DeviceReporter @Inject constructor(private val collectorApi: CollectorApi) {

    fun isCollectorEnabled() = collectorApi.isCollectorEnabled()

    fun report(deviceStatus: DeviceStatus) {
        collectorApi.processMessage(Flow("device/status", deviceStatus))
    }
}
