package cz.garrolix.android.collector.model.flowType

/**
 * A periodic sample of the device's state. Null where the device gives no value.
 */
data class DeviceStatus(
    val networkType: String?,
    val wifiRssi: Int?,
    val wifiLinkSpeedMbps: Int?,
    val memoryAvailableBytes: Long,
    val memoryTotalBytes: Long,
    val lowMemory: Boolean,
    val cpuUsagePercent: Float?,
    val temperatureCelsius: Float?
)
