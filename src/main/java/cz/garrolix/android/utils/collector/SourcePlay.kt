package cz.garrolix.android.utils.collector

/** Where a playback was started from, as the collector reports it; PinArgs carries it by its name. */
enum class SourcePlay
