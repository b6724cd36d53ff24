package cz.garrolix.android.common.extensions

import org.joda.time.Duration

/** "1 h 30 min", or with [withSeconds] "1 h 30 min 5 s"; the hours only when there are some. */
fun Duration.print(withSeconds: Boolean): String {
    val hours = standardHours
    val minutes = standardMinutes % 60
    val text = if (hours > 0) "$hours h $minutes min" else "$minutes min"
    return if (withSeconds) "$text ${standardSeconds % 60} s" else text
}
