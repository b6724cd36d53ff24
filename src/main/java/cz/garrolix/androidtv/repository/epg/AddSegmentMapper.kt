/*
 * Maps a fetched EPG segment to a window read back from the repository's memory.
 */
package cz.garrolix.androidtv.repository.epg

import cz.garrolix.androidtv.epg.EpgRange
import cz.garrolix.androidtv.model.Epg
import io.reactivex.functions.Function

class AddSegmentMapper(
    private val repository: EpgRepositoryImpl,
    private val type: EpgRepository.Type,
    private val mmr: EpgRange,
    private val segmentRange: EpgRange
) : Function<Epg, Epg> {

    override fun apply(segment: Epg): Epg {
        repository.addMemorySegment(type, mmr, segment)
        // The read comes after the store, so the window is built from memory that already holds
        // this segment, and it is cut to segmentRange rather than mmr.
        return repository.getWindowFromMemory(type, segmentRange)
    }
}
