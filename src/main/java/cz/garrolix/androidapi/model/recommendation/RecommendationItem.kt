/*
 * Pairs a recommended title with the broadcasts where it can be watched. Each Event repeats a
 * Program's id, channel, times and availability, and availability becomes NONE when absent.
 */
package cz.garrolix.androidapi.model.recommendation

import cz.garrolix.androidapi.model.Program
import org.joda.time.DateTime

/**
 * A recommended title with its broadcasts ([events]); an event's [Event.duration] is in seconds.
 */
class RecommendationItem(
        val title: String? = null,
        val description: String? = null,
        val poster: String? = null,
        val backdrop: String? = null,
        val isSeries: Boolean = false,
        val events: List<Event>? = null
) {
    /**
     * Unlike Program.duration, this duration is a Long and is not in minutes, so it has to be
     * converted when building a Program from an Event.
     */
    class Event(
            val eventId: String,
            val channelId: String,
            val startTime: DateTime,
            val endTime: DateTime,
            val availableTo: DateTime? = null,
            val duration: Long,
            val availability: Program.Availability = Program.Availability.NONE
    )
}
