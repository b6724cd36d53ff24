package cz.garrolix.android.videoinfo

/**
 * The last [capacity] chunks, oldest dropped first. Chunks are added by the loading thread and
 * looked up by the UI, so access is synchronized.
 */
class ChunkInfoCache(private val capacity: Int) {

    private val chunks = ArrayDeque<ChunkInfo>()

    @Synchronized
    fun add(chunkInfo: ChunkInfo) {
        if (chunks.size >= capacity) {
            chunks.removeFirst()
        }
        chunks.addLast(chunkInfo)
    }

    @Synchronized
    fun clear() = chunks.clear()

    /**
     * The newest chunk whose range holds timeMs (start inclusive, end exclusive), or null.
     */
    @Synchronized
    fun getChunkInfo(timeMs: Long): ChunkInfo? =
        chunks.lastOrNull { timeMs >= it.mediaStartTimeMs && timeMs < it.mediaEndTimeMs }
}
