package cz.garrolix.android.entities.series

import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.entities.playbase.Channel
import org.joda.time.Duration

/** A series with its seasons of episodes: of a channel's broadcast ([Broadcast]) or of the VOD catalogue ([Vod]). */
sealed class Series<S : Season<E>, E : Episode> {
    abstract val title: String?
    abstract val description: String?
    abstract val year: Int?
    abstract val ratingAge: Int?
    abstract val score: Double?
    abstract val genres: List<String>
    abstract val seasons: List<S>

    val genresAsString: String? get() = genres.joinToString(", ").ifEmpty { null }

    /** The length of all the episodes together. */
    val duration: Duration get() = allEpisodes.fold(Duration.ZERO) { sum, episode -> sum.plus(episode.duration ?: Duration.ZERO) }

    /** A show whose seasons have no numbers: it is listed without a season picker. */
    val isTvShow: Boolean get() = seasons.all { it.number == null }

    val allEpisodes: List<E> get() = seasons.flatMap { it.episodes }

    fun findSeason(id: Long): S? = seasons.firstOrNull { it.id == id }

    /** A series of [channel]'s broadcast; [ruleId] is the recorder's rule that records its coming episodes. */
    class Broadcast(
        override val title: String?,
        override val description: String?,
        override val year: Int?,
        override val ratingAge: Int?,
        override val score: Double?,
        override val genres: List<String>,
        override val seasons: List<Season<Episode.Broadcast>>,
        val channel: Channel,
        var ruleId: String?
    ) : Series<Season<Episode.Broadcast>, Episode.Broadcast>() {
        fun isRecorded(): Boolean = ruleId != null

        fun isProlongable(): Boolean = allEpisodes.any { it.record?.recordInfo?.canProlong == true }

        fun hasPastRecordedEpisodes(timeInfo: TimeInfo): Boolean =
            allEpisodes.any { it.isRecorded && it.playable.program.startTime.isBefore(timeInfo.now) }
    }

    class Vod(
        override val title: String?,
        override val description: String?,
        override val year: Int?,
        override val ratingAge: Int?,
        override val score: Double?,
        override val genres: List<String>,
        override val seasons: List<Season<Episode.Vod>>
    ) : Series<Season<Episode.Vod>, Episode.Vod>()
}
