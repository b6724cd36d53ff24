/*
 * Keeps a list of ProgramKeys for the current channel, ordered by start time and built from EPG
 * segments held in memory, and tells connected Notifiers how that list changed. Segments arrive
 * from the repository bus on the main thread, or are replayed from memory when onChannelChanged
 * switches channel. Each segment's programs are posted to EpgArrayAdapterBus before their keys are
 * merged. A segment adjacent to the first or last loaded range is appended or prepended with an
 * insert notice. A segment adjacent to neither replaces everything, and mixed start times force a
 * re-sort and a full change notice.
 */
package cz.garrolix.androidtv.epg.arrayadapter

import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidtv.epg.EpgRange
import cz.garrolix.androidtv.model.Epg
import cz.garrolix.androidtv.repository.epg.EpgRepository
import cz.garrolix.androidtv.repository.epg.EpgRepositoryImpl
import cz.garrolix.androidtv.repository.epg.getRepositoryType
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.TreeSet
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.DateTime
import timber.log.Timber

/**
 * This class should handle access to keys of loadable types.
 */

@Singleton
class EpgArrayAdapterCore
@Inject
constructor(
    private val epgRepository: EpgRepository,
    epgCacheBus: EpgRepositoryImpl.Bus,
    private val epgArrayAdapterBus: EpgArrayAdapterBus
) {

    // While this is null, onMemorySegmentAdded ignores every segment, so onChannelChanged must run
    // first.
    var channel: Channel? = null
        private set

    // Positions in this list are the ones that Notifier insert ranges and get(i) refer to.
    private val keys: MutableList<ProgramKey> = mutableListOf()
    // Only the first and last ranges of this set are checked for adjacency against an incoming
    // segment.
    private val segments: TreeSet<EpgRange> = sortedSetOf()

    private val notifiers: MutableList<Notifier> = mutableListOf()

    interface Notifier {
        fun notifyChanged()
        fun notifyChannelChanged(channel: Channel)
        fun notifyItemRangeInserted(start: Int, count: Int)
    }

    // Because of observeOn, segment merges and every Notifier call they trigger run on the Android
    // main thread.
    init {
        epgCacheBus.memorySegmentAdded
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Timber.d("#adapter Memory segment added (${it.range})")
                onMemorySegmentAdded(it)
            }
    }

    fun connect(notifier: Notifier) {
        notifiers.add(notifier)
    }

    fun disconnect(notifier: Notifier) {
        notifiers.remove(notifier)
    }

    private fun broadcastInsert(positionStart: Int, itemCount: Int) {
        notifiers.forEach { it.notifyItemRangeInserted(positionStart, itemCount) }
    }

    private fun broadcastChange() {
        notifiers.forEach { it.notifyChanged() }
    }

    private fun broadcastChannelChange(channel: Channel) {
        notifiers.forEach { it.notifyChannelChanged(channel) }
    }

    // An equal channel leaves the loaded keys untouched. A different one clears the state and
    // notifies listeners, then replays the segments already in memory, so the list refills without
    // waiting for new loads.
    fun onChannelChanged(channel: Channel, centerTime: DateTime) {
        Timber.d("#adapter onChannelChanged ${this.channel?.id} -> ${channel.id}")
        if (this.channel != channel) {
            this.channel = channel
            Timber.d("#adapter Clearing keys")
            segments.clear()
            keys.clear()
            broadcastChannelChange(channel)
            epgRepository.getSegmentsInMemory(channel.getRepositoryType()).forEach(this::onMemorySegmentAdded)
        }
    }

    fun size(): Int {
        return keys.size
    }

    // An out-of-range index yields null instead of throwing.
    operator fun get(i: Int): ProgramKey? {
        return keys.getOrNull(i)
    }

    // Returns -1 when absent, and matches on id alone because ProgramKey.equals compares only ids.
    fun indexOf(key: ProgramKey): Int {
        return keys.indexOf(key)
    }

    fun find(predicate: (ProgramKey) -> Boolean): ProgramKey? {
        return keys.firstOrNull(predicate)
    }

    // Synchronized on this instance, whereas size, get, indexOf and find are not.
    @Synchronized
    private fun onMemorySegmentAdded(segment: Epg) {
        val channel = channel ?: return
        Timber.d("#adapter onMemorySegmentAdded")
        val programs = segment.getProgramsOnChannel(channel)
        // Programs are posted even when none of them turn out to be new keys.
        epgArrayAdapterBus.postNewProgramsUpdate(channel, programs)
        val keysFromSegment = programs.map { ProgramKey(channel, it) }
        // List subtraction uses ProgramKey.equals, so this is by id: loaded ids A and B with
        // segment ids A, B and C leave only C.
        val keysToAdd = keysFromSegment - keys
        if (keysToAdd.isEmpty()) {
            Timber.d("#adapter onMemorySegmentAdded no data")
            return
        }
        // A non-empty set whose ends both fail to touch the new range means the segment is
        // disconnected from the loaded data.
        if (segments.isNotEmpty() && !segments.first().isAdjacentTo(segment.range)
            && !segments.last().isAdjacentTo(segment.range)) {
            // Segment does not connect to the loaded ones, start over with it alone.
            Timber.d("#adapter Inconsistency detected ---> Keys $keys KeysToAdd $keysToAdd")
            keys.clear()
            segments.clear()
            keys.addAll(keysFromSegment)
            segments.add(segment.range)
            broadcastChange()
            return
        }
        val positionStart: Int
        val itemCount: Int
        if (keys.isEmpty()) {
            positionStart = 0
            itemCount = keysToAdd.size
        } else {
            // New keys starting no earlier than the current last key are appended, those starting
            // no later than the current first key are prepended; otherwise the list is re-sorted.
            if (keysToAdd.all { !it.startTime.isBefore(keys.last().startTime) }) {
                // An equal start time still counts as appending. With the last key at 12:00, new
                // keys at 12:00 and 13:00 are inserted at keys.size.
                positionStart = keys.size
                itemCount = keysToAdd.size
            } else if (keysToAdd.all { !it.startTime.isAfter(keys.first().startTime) }) {
                positionStart = 0
                itemCount = keysToAdd.size
            } else {
                // A mix of earlier and later starts cannot be expressed as one inserted range, so
                // the list is re-sorted and fully refreshed.
                keys.addAll(keysToAdd)
                keys.sortBy { it.startTime }
                segments.add(segment.range)
                broadcastChange()
                return
            }
        }

        // Here the segment's new keys land wholly before or wholly after the loaded ones, so keys
        // stay sorted by start time.
        keys.addAll(positionStart, keysToAdd)
        segments.add(segment.range)
        Timber.d("#adapter Adding $itemCount keys -> ${keysToAdd.first()} - ${keysToAdd.last()}")
        broadcastInsert(positionStart, itemCount)
    }

    // After this call, segments are ignored until onChannelChanged sets a channel again.
    fun clear() {
        Timber.d("#adapter Clearing keys")
        channel = null
        keys.clear()
        segments.clear()
        broadcastChange()
    }

}
