package cz.garrolix.android.videoinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ChunkInfoCacheTest {

    @Test
    public void findsChunkByTimeAndDropsOldest() {
        ChunkInfoCache cache = new ChunkInfoCache(2);
        cache.add(new ChunkInfo(0, 2000, 100));
        cache.add(new ChunkInfo(2000, 4000, 200));
        assertEquals(200L, cache.getChunkInfo(2000).getBitrate());
        assertNull(cache.getChunkInfo(4000));

        cache.add(new ChunkInfo(4000, 6000, 300));
        assertNull(cache.getChunkInfo(1000));
        assertEquals(300L, cache.getChunkInfo(5999).getBitrate());
    }
}
