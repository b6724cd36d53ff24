package cz.garrolix.android.common.media.queue

/**
 * The programme list that goes with the current playback: the played channel's guide day by day
 * ([Infinite]), the playback queue ([Queue]), or none.
 */
sealed class LocalEpg {
    object Infinite : LocalEpg()
    object Queue : LocalEpg()
    object None : LocalEpg()
}
