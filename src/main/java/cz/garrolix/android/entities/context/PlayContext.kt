package cz.garrolix.android.entities.context

/** What a playback was started as; the programme drawer's queue follows it. */
enum class PlayContext { BROADCAST_EVENT, BROADCAST_EPISODE, PVR_EPISODE, VOD_EVENT }
