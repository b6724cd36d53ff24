package cz.garrolix.android.entities.vod

import com.squareup.moshi.Json

/** A VOD entry with its events (a film's one, a series' episodes) and the related entries. */
data class VodEntryFull(
    @Json(name = "entry") val vodEntry: VodEntry,
    val events: List<Event> = emptyList(),
    val related: List<VodEntry> = emptyList()
) {
    data class Event(val id: Long)
}
