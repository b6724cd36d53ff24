package cz.garrolix.android.entities.context

/** Where a detail was opened from, which decides what it offers to play. */
enum class DetailContext(val prioritizeSeries: Boolean = false, val prioritizePvr: Boolean = false) {
    BROADCAST_FROM_EPG, BROADCAST_FROM_QUEUE, VOD;

    companion object {
        fun fromPlayContext(playContext: PlayContext?): DetailContext =
            if (playContext == PlayContext.VOD_EVENT) VOD else BROADCAST_FROM_QUEUE
    }
}
