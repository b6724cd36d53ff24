package cz.garrolix.android.entities.content

import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.entities.playable.Playable

/**
 * An item of the Content API: a home section (its [subItems] load page by page), a channel with
 * its running [events], a programme, a series with its seasons ([subItems]) or a VOD title.
 * A programme's [start] and [end] are in epoch seconds.
 */
data class Content(
    val id: String,
    val title: String? = null,
    val view: ContentViewEnum? = null,
    val epgTitle: String? = null,
    val channelId: String? = null,
    val channelTitle: String? = null,
    val description: String? = null,
    val poster: Image? = null,
    val backdrop: Image? = null,
    val availability: Availability? = null,
    val events: Events? = null,
    val subItems: Items? = null,
    val start: Long? = null,
    val end: Long? = null,
    val rating: Double? = null,
    val adultRating: AdultRating? = null,
    val showMeta: ShowMeta? = null,
    val recordingMeta: RecordingMeta? = null
) {
    /** What the app plays for this item (set by the repository from the item's channel). */
    @Transient var legacyPlayable: Playable? = null
    /** Whether the user recorded this episode, and may record it, as the detail knows it now. */
    @Transient var recordedLocal: Boolean = false
    @Transient var canBeRecordedLocal: Boolean = false

    val isSeries: Boolean get() = view == ContentViewEnum.SERIES

    val isRecordingType: Boolean get() = recordingMeta != null

    val genresAsString: String? get() = showMeta?.genresAsString

    /** On air at [timeInfo]'s now. */
    fun isPlayingNow(timeInfo: TimeInfo): Boolean {
        val now = timeInfo.now.millis / 1000
        return start != null && end != null && start <= now && now < end
    }

    /** A programme that the recorder may still record (the server allows it and it has not ended). */
    fun isEventRecordingEnabled(timeInfo: TimeInfo): Boolean =
        availability?.pvrAllowed == true && (end ?: 0) > timeInfo.now.millis / 1000

    data class Image(val url: String?)

    /** [accessProblem] says why the item cannot be watched (null when it can). */
    data class Availability(val accessProblem: String? = null, val pvrAllowed: Boolean = false)

    data class Events(val nodes: List<Event>)

    /** A programme; [start] and [end] in epoch seconds. */
    data class Event(val id: String?, val title: String?, val start: Long?, val end: Long?)

    data class Items(val nodes: List<Content>)

    data class AdultRating(val age: Int?)

    /** A person or a country of the more info. */
    data class Node(val title: String?)

    data class Nodes(val nodes: List<Node>)

    data class ShowMeta(
        val shortTitle: String? = null,
        val year: String? = null,
        val ratingStars: Float? = null,
        val duration: Long? = null,
        val genres: List<String>? = null,
        val actors: Nodes? = null,
        val directors: Nodes? = null,
        val cameramen: Nodes? = null,
        val music: Nodes? = null,
        val screenwriters: Nodes? = null,
        val origins: Nodes? = null
    ) {
        val genresAsString: String? get() = genres?.joinToString(", ")?.ifEmpty { null }
    }

    /** The user's recording of the item: its record id and the programme it recorded. */
    data class RecordingMeta(val obsolete_rawID: Long?, val obsolete_event: Event?)

    /** The home's sections. */
    data class Sections(val sections: List<Content>)

    /** One page of a section's items and the offset of the next page (null after the last). */
    data class Page(val items: List<Content>, val next: Long?)
}

/** How an item shows: a channel card, a poster, an episode row or a series. */
enum class ContentViewEnum { CHANNEL, ITEM, EPISODE, SERIES }

/** A copy of each item with what the detail set on it, so that a list adapter sees the changes. */
fun List<Content>.copy(): List<Content> = map { item ->
    item.copy().also {
        it.legacyPlayable = item.legacyPlayable
        it.recordedLocal = item.recordedLocal
        it.canBeRecordedLocal = item.canBeRecordedLocal
    }
}
