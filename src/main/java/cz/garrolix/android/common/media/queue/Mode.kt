package cz.garrolix.android.common.media.queue

/** What the programme drawer's list shows: the playback queue, the channel's guide, or nothing yet. */
enum class Mode { INFINITE, QUEUE, UNSET }
