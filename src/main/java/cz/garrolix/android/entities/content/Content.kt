package cz.garrolix.android.entities.content

/**
 * An item of the Content API: a home section (its [subItems] load page by page), a channel with
 * its running [events], a programme or a VOD title.
 */
data class Content(
    val id: String,
    val title: String? = null,
    val view: ContentViewEnum? = null,
    val epgTitle: String? = null,
    val channelTitle: String? = null,
    val description: String? = null,
    val poster: Image? = null,
    val availability: String? = null,
    val events: Events? = null,
    val subItems: List<Content>? = null
) {
    data class Image(val url: String?)

    data class Events(val nodes: List<Event>)

    /** A programme; [start] and [end] in epoch seconds. */
    data class Event(val id: String?, val title: String?, val start: Long?, val end: Long?)

    /** The home's sections. */
    data class Sections(val sections: List<Content>)

    /** One page of a section's items and the offset of the next page (null after the last). */
    data class Page(val items: List<Content>, val next: Long?)
}

/** How an item shows: a channel card, a poster, an episode row or a series. */
enum class ContentViewEnum { CHANNEL, ITEM, EPISODE, SERIES }
