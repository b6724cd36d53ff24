package cz.garrolix.android.entities.eventdetail

import cz.garrolix.android.entities.people.Person
import cz.garrolix.android.entities.playable.LivePlayable
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playable.PvrPlayable
import cz.garrolix.android.entities.playable.TsPlayable
import cz.garrolix.android.entities.playable.VodPlayable
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.entities.playbase.Record
import cz.garrolix.android.entities.series.Episode
import cz.garrolix.android.entities.series.Season
import cz.garrolix.android.entities.series.Series
import cz.garrolix.android.entities.vod.VodEntry

/** What the older detail shows: a movie (a broadcast, a recording alone or a VOD title) or a series. */
abstract class DetailModel {
    /** Who took part; the detail's "more info" lists them. */
    var people: People = People()
    var origins: List<String> = emptyList()

    data class People(
        val actor: List<Person> = emptyList(),
        val director: List<Person> = emptyList(),
        val music: List<Person> = emptyList(),
        val screenwriter: List<Person> = emptyList()
    )

    /** A VOD title the user can add to or remove from the favourites. */
    interface OfFavorites {
        val canModifyFavorites: Boolean
        fun isInFavorites(): Boolean
        fun setInFavorites(inFavorites: Boolean)
    }

    abstract class OfMovie : DetailModel() {
        abstract val playable: Playable

        /** A programme of the EPG, with its channel's live stream while it is on air and its recording if any. */
        class Broadcast(override val playable: TsPlayable, val livePlayable: LivePlayable?, var record: Record?) : OfMovie() {
            val program: Program get() = playable.program
            fun isRecorded(): Boolean = record != null
            fun isProlongable(): Boolean = record?.recordInfo?.canProlong == true
            fun setRecorded(record: Record) { this.record = record }
            fun setNotRecorded() { record = null }
        }

        /** A recording whose programme isn't known any more. */
        class FallbackRecord(override val playable: PvrPlayable) : OfMovie() {
            val record: Record get() = playable.record
        }

        class Vod(override val playable: VodPlayable, val trailerPlayable: VodPlayable?, private var inFavorites: Boolean) : OfMovie(), OfFavorites {
            val hasTrailer: Boolean get() = trailerPlayable != null
            override val canModifyFavorites: Boolean get() = true
            override fun isInFavorites(): Boolean = inFavorites
            override fun setInFavorites(inFavorites: Boolean) { this.inFavorites = inFavorites }
        }
    }

    abstract class OfSeries : DetailModel() {
        abstract val series: Series<*, *>
        /** The season and episode the detail was opened on. */
        abstract val currentSeason: Season<*>
        abstract val currentEpisode: Episode?

        class Broadcast(override val series: Series.Broadcast, override val currentSeason: Season<Episode.Broadcast>,
                        override val currentEpisode: Episode.Broadcast?) : OfSeries()

        class Vod(override val series: Series.Vod, val vodEntry: VodEntry, override val currentSeason: Season<Episode.Vod>,
                  override val currentEpisode: Episode.Vod?, val trailerPlayable: VodPlayable?, private var inFavorites: Boolean) : OfSeries(), OfFavorites {
            val hasTrailer: Boolean get() = trailerPlayable != null
            override val canModifyFavorites: Boolean get() = true
            override fun isInFavorites(): Boolean = inFavorites
            override fun setInFavorites(inFavorites: Boolean) { this.inFavorites = inFavorites }
        }
    }
}
