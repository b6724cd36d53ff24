package cz.garrolix.androidapi.util.timeddata

import java.util.TreeMap

/**
 * Parsed timed data: start time and refresh interval (seconds) from #START, entries by start and
 * type; [prefixUrl] is what relative entry URLs are resolved against.
 */
class TimedData {
    var startTime: Double? = null
    var refreshInterval: Int? = null
    var prefixUrl: String? = null
    val entries = TreeMap<TimedDataKey, TimedDataEntry>()

    /**
     * Takes in a newer download of the same data: its entries are added (replacing those with the
     * same key) and its start time and refresh interval win when present.
     */
    fun updateWith(newer: TimedData) {
        entries.putAll(newer.entries)
        newer.startTime?.let { startTime = it }
        newer.refreshInterval?.let { refreshInterval = it }
        newer.prefixUrl?.let { prefixUrl = it }
    }
}
