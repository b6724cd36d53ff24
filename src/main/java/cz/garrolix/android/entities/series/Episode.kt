package cz.garrolix.android.entities.series

import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playable.TsPlayable
import cz.garrolix.android.entities.playable.VodPlayable
import cz.garrolix.android.entities.playbase.Record
import org.joda.time.Duration

/** An episode [number] of a series' season. */
sealed class Episode {
    abstract val playable: Playable
    abstract val number: Int?
    abstract val duration: Duration?

    /** A broadcast episode; [record] is its recording on the user's recorder. */
    data class Broadcast(override val playable: TsPlayable, override val number: Int?, var record: Record? = null) : Episode() {
        val isRecorded: Boolean get() = record != null
        override val duration: Duration? get() = playable.duration
    }

    data class Vod(override val playable: VodPlayable, override val number: Int?, override val duration: Duration?) : Episode()
}

/** "S2 E5": the season's and the episode's numbers, as far as they are known. */
fun Episode.getNumberText(season: Season<*>): String? =
    listOfNotNull(season.number?.let { "S$it" }, number?.let { "E$it" }).joinToString(" ").ifEmpty { null }
