package cz.garrolix.androidapi.model

import org.joda.time.DateTime

/**
 * Stores time information.
 */
data class TimeData(val time: DateTime, val timeDiff: Long) {
}
