package cz.garrolix.android.collector.model

/**
 * One report to the collector: its type, its data (a flowType model) and when it was made.
 */
data class Flow @JvmOverloads constructor(
    val type: String,
    val data: Any,
    val ts: Long = System.currentTimeMillis()
)
