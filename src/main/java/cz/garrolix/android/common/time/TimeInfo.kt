package cz.garrolix.android.common.time

import org.joda.time.DateTime

/**
 * The app's current time (the device clock corrected by the server time).
 */
interface TimeInfo {
    val now: DateTime
}
