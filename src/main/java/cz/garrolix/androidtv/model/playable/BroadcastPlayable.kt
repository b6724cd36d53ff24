/*
 * Derives every displayed field of a broadcast-based playable from its optional Program, so
 * subclasses only supply a channel and a program. With no program, most fields become null, genres
 * become an empty list, and the title falls back to the channel title.
 */
package cz.garrolix.androidtv.model.playable

import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Genre
import cz.garrolix.androidapi.model.Program
import org.joda.time.DateTime
import org.joda.time.Duration

abstract class BroadcastPlayable : Playable() {

    abstract val channel: Channel

    abstract val program: Program?

    override val title: String?
        get() = program?.title ?: channel.title

    override val description: String?
        get() = program?.description

    /**
     * The program length is treated as minutes, so a value of 90 becomes a 90-minute Duration.
     */
    override val duration: Duration?
        get() = program?.let { Duration.standardMinutes(it.getDuration().toLong()) }

    override val year: String?
        get() = program?.year

    override val rating: Double?
        get() = program?.score

    override val poster: String?
        get() = program?.poster

    override val backdrop: String?
        get() = program?.backdrop

    override val genres: List<Genre>
        get() = program?.getGenres() ?: emptyList()

    open val startTime: DateTime?
        get() = program?.getStartTime()

    open val endTime: DateTime?
        get() = program?.getEndTime()

    open val availableTo: DateTime?
        get() = program?.getAvailableTo()
}
