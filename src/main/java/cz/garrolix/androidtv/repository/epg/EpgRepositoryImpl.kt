/*
 * Caches TV and radio programme guide data at three levels: windows downloaded from the API and
 * written to a database, per-type in-memory segments keyed by EpgRange, and one held live segment
 * per type. A request first runs assureInitialized, which reads the saved database ranges once. It
 * then looks for a missing range in the memory states; on a miss it downloads the segment, inserts
 * it into the database, rebuilds an Epg from the database and stores it in memory, posting the
 * change on Bus. The state maps are TreeMaps read and changed inside @Synchronized methods, and
 * runOnEpgThread subscribes the work on priority schedulers. Memory purging keeps only the run of
 * adjoining segments around a centre time, and the database is purged daily or when the playlist's
 * channels differ from the saved ones.
 */
package cz.garrolix.androidtv.repository.epg

import android.content.Context

import cz.garrolix.androidapi.ApiCalls
import cz.garrolix.androidapi.RetryWithDelay
import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.EpgEventDetail
import cz.garrolix.androidapi.model.Playlist
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidtv.epg.EpgRange
import cz.garrolix.androidtv.epg.arrayadapter.ProgramKey
import cz.garrolix.androidtv.model.Epg
import cz.garrolix.androidtv.model.LoadingDirection
import cz.garrolix.androidtv.model.Optional
import cz.garrolix.androidtv.repository.PlaylistRepository
import cz.garrolix.androidtv.repository.epg.EpgRepository.Type
import cz.garrolix.androidtv.rxjava.scheduler.Priority
import cz.garrolix.androidtv.rxjava.scheduler.RxPS
import cz.garrolix.androidtv.util.ComponentUtil
import cz.garrolix.androidtv.util.EpgRepositoryRangeUtil
import cz.garrolix.androidtv.util.PreferenceUtil2
import cz.garrolix.androidtv.util.TimeInfo
import cz.garrolix.androidtv.util.extensions.isEqualOrAfter
import cz.garrolix.androidtv.util.extensions.isEqualOrBefore
import cz.garrolix.androidtv.util.extensions.isIn

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject

import java.util.TreeMap
import java.util.TreeSet

import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.Minutes

import timber.log.Timber

/**
 * Needs a Context whose application component can inject the lateinit fields; init performs that
 * injection, so no injected field may be read before construction finishes.
 */
class EpgRepositoryImpl(private val context: Context): EpgRepository {

    companion object {
        /**
         * Length of each piece that getTasksToPreload cuts from maxRange.start onwards.
         */
        private const val PRELOAD_SEGMENT_HOURS = 6
        /**
         * Preloading runs up to today's midnight plus this many days, with the end inclusive.
         */
        private const val PRELOAD_FUTURE_DAYS = 1
        /**
         * Backdrop size requested from the API for every EPG window download.
         */
        private const val EPG_BACKDROP_SIZE = 384
        /**
         * Backdrop size requested for single event and full event detail calls.
         */
        private const val EVENT_DETAIL_BACKDROP_SIZE = 640

        const val SEGMENT_HOURS = 24

        /**
         * Maximum amount of time range back from current segment to be purged out of memory cache
         */
        const val PURGE_HOURS = 24

        /**
         * How long initial load of EPG in application should be.
         */
        const val INITIAL_HOURS = 12
    }

    //region injects
    @Inject
    lateinit var bus: Bus

    /**
     * Holds saved ranges and programs; downloadWindow writes to it, constructRangeFromDatabase
     * reads from it, and purgeDatabase clears it.
     */
    @Inject
    lateinit var database: EpgCacheDatabaseCalls // DAOs

    /**
     * Source of EPG windows, single events and adjacent programs.
     */
    @Inject
    lateinit var api: ApiCalls

    /**
     * Supplies the TV and radio channel lists used to build Epgs and to decide whether the
     * database must be purged.
     */
    @Inject
    lateinit var playlistRepository: PlaylistRepository

    /**
     * Current time used for maxRange, live windows, purge decisions and preload priorities.
     */
    @Inject
    lateinit var timeInfo: TimeInfo

    /**
     * Stores lastDbPurge, which purgeDatabaseIfNeeded compares with the start of today.
     */
    @Inject
    lateinit var preferences: PreferenceUtil2
    //endregion

    private val rangeUtil = EpgRepositoryRangeUtil()
    /**
     * Memory states and memory maps for one type must hold the same keys; addMemorySegment and
     * removeMemorySegment change both together, and purgeMemory iterates the states map to decide
     * removals.
     */
    private val tvMemoryStates = TreeMap<EpgRange, State>()
    private val tvMemory = TreeMap<EpgRange, Epg>()
    private val radioMemoryStates = TreeMap<EpgRange, State>()
    private val radioMemory = TreeMap<EpgRange, Epg>()
    /**
     * Ranges known to be stored in the database; only states are kept here, because the programs
     * themselves stay in the database and are read back by constructRangeFromDatabase.
     */
    private val databaseStates = TreeMap<EpgRange, State>()
    /**
     * Set by updateLiveSegments; getLiveWindow and constructRangeFromDatabase return it directly
     * when it matches, skipping the database.
     */
    private var liveTvSegment: Epg? = null // current live segment, kept for quick access
    private var liveRadioSegment: Epg? = null

    //region init methods
    init {
        Timber.d("#epg #cache Creating new repository")
        // Injection must come before the next two lines, because timeInfo and bus are lateinit and
        // reading them earlier throws UninitializedPropertyAccessException.
        ComponentUtil.getApplicationComponent(context).inject(this)

        rangeUtil.updateMaxRange(timeInfo.now)
        // Channel updates posted on the bus are applied to every segment already held in memory
        // and to both live segments.
        bus.updateChannels.subscribe { onChannelsUpdated(it) }
    }

    /**
     * Lets the shared code pick the right map for a type, so TV and radio follow the same logic
     * over separate maps.
     */
    private val Type.memoryStates: TreeMap<EpgRange, State>
        get() = when(this) {
            Type.TV -> tvMemoryStates
            Type.RADIO -> radioMemoryStates
        }

    private val Type.memory: TreeMap<EpgRange, Epg>
        get() = when(this) {
            Type.TV -> tvMemory
            Type.RADIO -> radioMemory
        }

    /**
     * Read-only view; updateLiveSegments and the purge methods assign the backing fields directly.
     */
    private val Type.liveSegment: Epg?
        get() = when(this) {
            Type.TV -> liveTvSegment
            Type.RADIO -> liveRadioSegment
        }

    /**
     * Becomes true once the saved database ranges have been read; destroy resets it, and
     * getTasksToPreload returns no tasks while it is false.
     */
    internal var isInitialized: Boolean = false
        get() = field

    /**
     * maxRange is refreshed on every call, so it follows the current time even after
     * initialization.
     */
    private fun assureInitialized(): Completable {
        rangeUtil.updateMaxRange(timeInfo.now)

        // The flag is checked when the Completable is built, not when it is subscribed. A call
        // made before the saved ranges arrive builds another database read; putAll of the same
        // ranges only writes CACHED again.
        return if (isInitialized) {
            Completable.complete()

        } else {
            database.getSavedRanges()
                    .doOnSubscribe { Timber.d("#cache Initializing cache...") }
                    .flatMapCompletable {
                        // The flag is set as soon as the saved ranges are emitted; if the read
                        // fails, it stays false and the next call tries again.
                        isInitialized = true
                        // restore previously saved segments as cached in database states
                        databaseStates.putAll(it.map { r -> r to State.CACHED })
                        Completable.complete()
                    }
                    .doOnComplete { Timber.d("#cache Cache initialized... $databaseStates") }
        }
    }
    //endregion

    //region getters
    override val maxRange: EpgRange get() = rangeUtil.maxRange

    @Synchronized
    override fun getAvailableMemoryRangeFor(type: Type, centerTime: DateTime): EpgRange? = getAvailableRangeFor(centerTime, type.memory)

    @Synchronized
    private fun getAvailableRangeFor(centerTime: DateTime, map: TreeMap<EpgRange, *>): EpgRange? = rangeUtil.getAvailableRangeFor(centerTime, map)
    //endregion

    @Synchronized
    override fun isLoadingNeeded(type: Type, centerTime: DateTime): Boolean = getMissingRangeIn(centerTime, type.memoryStates) != null

    /**
     * Tells rangeUtil which location the states map describes by matching it against the three
     * state maps; any other map throws IllegalArgumentException. With onlyCached left false, the
     * default rangeUtil behaviour applies.
     */
    @Synchronized
    internal fun getMissingRangeIn(dateTime: DateTime, statesMap: TreeMap<EpgRange, State>, onlyCached: Boolean = false): EpgRange? {
        return rangeUtil.getMissingRangeIn(dateTime, when(statesMap) {
            tvMemoryStates -> DataLocation.TV_MEMORY
            radioMemoryStates -> DataLocation.RADIO_MEMORY
            databaseStates -> DataLocation.DB
            else -> throw java.lang.IllegalArgumentException("Only tvMemory, radioMemory and databases states arguments allowed")
        }, statesMap, onlyCached)
    }

    /**
     * The lock covers only building the request; the network call runs when the returned Single is
     * subscribed.
     */
    @Synchronized
    private fun getWindowFromApi(range: EpgRange): Single<Epg> {
        val start = range.start
        // The API takes a start and a length in minutes; for example, a 24-hour range from 00:00
        // to 24:00 gives 1440.
        val duration = Minutes.minutesBetween(range.start, range.end).minutes
        return api.getEpgWindow(start,
                duration = duration,
                orderByChannel = true,
                saveOverflow =  true,
                channels = null,
                genres = null,
                backdrop = EPG_BACKDROP_SIZE)
                .singleOrError()
                .map { Epg(context, range, it) }
    }

    /**
     * Programs on channels are ordered and trimmed to given range
     */
    internal fun getWindowFromMemory(type: Type, range: EpgRange): Epg {
        // Merges the adjoining memory segments around range.centerTime, then keeps only programs
        // overlapping the range. For a range of 06:00–12:00, a 05:30–06:30 program is kept, and a
        // 12:00–13:00 program is dropped because it does not start before the end. A channel with
        // no overlap keeps an empty set, and if centerTime lies in no memory segment the Epg has
        // no channels.
        val programsByChannel = LinkedHashMap<Channel, TreeSet<Program>>()
        getProgramsInMemory(type, range.centerTime).forEach { (channel, programs) ->
            programsByChannel[channel] = TreeSet<Program>(programs.filter { it.endTime.isAfter(range.start) && it.startTime.isBefore(range.end) })
        }

        return Epg(context, range, programsByChannel)
    }

    /**
     * Finds a cached program by its key without any network or database access, and returns null
     * when no memory segment holds it.
     */
    override fun getProgramFromMemory(type: Type, programKey: ProgramKey): Program? {
        val soughtChannel = Channel(programKey.channelId)
        /**
         * Tries to obtain a program from memory cache out of given segment
         *
         * @return Program if such exists, null otherwise
         *
         * `programKey.equals(program)` returns false because they are different objects
         */
        fun getProgramFromSegment(segment: EpgRange): Program? {
            // floorEntry returns the nearest segment at or below the key even if it does not
            // contain the time; the eventId check below rejects a wrong match.
            val segmentInMemory: Epg? = type.memory.floorEntry(segment)?.value
            // A probe carrying only the start time, so floor returns the closest program at or
            // below it in the set's ordering.
            val key = Program().apply {
                startTime = programKey.startTime
            }
            val floor = (segmentInMemory?.getProgramsOnChannel(soughtChannel))?.floor(key)
            Timber.d("#epg #cache getProgramFromMemory (${programKey.id} vs ${floor?.eventId}) equals? ${programKey.id == floor?.eventId} from segment $segment")
            // A different eventId, or no program at all, yields null rather than a neighbouring
            // program.
            return if (programKey.id != floor?.eventId) null else floor
        }

        // If the segment at the start time lacks the program, for example because it is not
        // loaded, the segment at the end time is tried.
        return getProgramFromSegment(rangeUtil.prepareRangeAsKey(programKey.startTime)) ?:
                getProgramFromSegment(rangeUtil.prepareRangeAsKey(programKey.endTime))
    }

    /**
     * The API result is fetched with blockingGet inside fromCallable, so the subscribing thread
     * waits for the response. The range is marked in databaseStates only after insertPrograms
     * completes. A failed download or insert leaves the range unmarked, so a later call downloads
     * it again.
     */
    internal fun downloadWindow(range: EpgRange): Completable {
        Timber.d("#epg #cache Downloading window $range Thread ${Thread.currentThread().id}")
        return assureInitialized()
                .andThen(Observable.fromCallable { getWindowFromApi(range).blockingGet() })
                .flatMapCompletable { epg ->
                    val programs = epg.programMap.values.flatten()
                    Timber.d("#epg #cache programDao insertAll (${programs.size})")
                    database.insertPrograms(range, programs)
                }
                .andThen(Completable.fromAction {
                    addDatabaseSegment(range)
                    Timber.d("#epg #cache Download window OK. Inserted segment to DB")
                })
    }

    /**
     * Downloads the missing EPG part around given time. Checks database for missing EPG
     */
    override fun preloadWindow(centerTime: DateTime): Completable {
        // Works only at the database level: memory and live segments are left unchanged.
        val action = assureInitialized()
        .andThen(Single.fromCallable {
            Timber.d("#epg Preloading interval -> ${centerTime.toString("d.M. HH:mm")}")
            // Wrapped in Optional because an RxJava 2 fromCallable may not return null; a null
            // missing range becomes an empty Optional.
            Optional(getMissingRangeIn(centerTime, databaseStates))
        })
        .flatMapCompletable {
            if (!it.isEmpty) {
                downloadWindow(it.get())
            } else Completable.complete()
        }
        // Runs on the HIGH priority scheduler, the default of runOnEpgThread.
        return runOnEpgThread(action)
    }

    /**
     * Constructs an EPG from programs in database limited to given time range
     */
    internal fun constructRangeFromDatabase(type: Type, range: EpgRange): Single<Epg> {
        // The channel source is only assembled here; if a live segment matches below, it is never
        // subscribed.
        val channels: Single<List<Channel>> = when(type) {
            Type.TV -> playlistRepository.tvChannels
            Type.RADIO -> playlistRepository.radioChannels
        }.toSingle()

        // A request for exactly the live segment's range returns the held Epg without touching the
        // database.
        if (type == Type.TV && range == liveTvSegment?.range) {
            return Single.just(liveTvSegment)
        }

        if (type == Type.RADIO && range == liveRadioSegment?.range) {
            return Single.just(liveRadioSegment)
        }

        // Zips the type's channel list with the programs stored for that range. Each channel gets
        // the programs whose channelId equals its id, in playlist order, and programs for channels
        // not in the playlist are left out.
        return channels.zipWith(database.getProgramsInRange(type.channelType, range),
                BiFunction { channels, programs ->
                    Timber.d("#epg #cache getWindow() constructing EPG (${programs.size} items)")
                    val programsByChannel = channels.map {
                        it to programs.filter { p -> p.channelId == it.id }
                    }.toMap()

                    Epg(context, range, programsByChannel)
                })
    }

    override fun getLiveWindow(type: Type): Single<Epg> {
        var liveSegment = type.liveSegment
        // Falls back to a full getWindow at the current time while no live segment is held.
        return if (liveSegment !== null) Single.just(liveSegment) else getWindow(type, timeInfo.now)
    }

    /**
     * Returns EPG containing all valid DVB channels around given time.
     */
    override fun getWindow(type: Type, centerTime: DateTime): Single<Epg> {
        // The segment around centerTime, computed once at call time; on a memory miss the whole
        // segment is downloaded, not just the missing part.
        val maxRange = rangeUtil.getSegmentRange(centerTime)

        val action = assureInitialized()
                .andThen(Single.fromCallable {
                    Timber.d("#epg #cache getWindow() ${centerTime.toString("d.M. HH:mm")}")
                    Optional(getMissingRangeIn(centerTime, type.memoryStates))
                }
                .flatMap {
                    // Nothing is missing in memory around centerTime, so no download or database
                    // read happens.
                    if (it.isEmpty) { // load EPG from memory
                        // The non-null assertion relies on rangeUtil finding an available range
                        // whenever no range is missing.
                        val memoryKey = getAvailableRangeFor(centerTime, type.memory)!!
                        // When nothing is missing in memory, the result is built from the memory
                        // range holding centerTime, with no download.
                        return@flatMap Single.just(getWindowFromMemory(type, memoryKey))
                    }

                    // On a miss the segment is always fetched from the API and inserted, even if
                    // databaseStates already holds it, and the Epg is then rebuilt from the
                    // database.
                    downloadWindow(maxRange)
                            .andThen(constructRangeFromDatabase(type, maxRange))
                            .map { epg ->
                                // if getWindow was invoked with smaller duration than monthRange, subsequent download
                                // with the same centerTime would then miss this biggest downloaded portion
                                addMemorySegment(type, maxRange, epg)
                                // returned epg should be in as small range as possible
                                if (maxRange == epg.range) epg
                                else getWindowFromMemory(type, rangeUtil.prepareRange(centerTime, centerTime))
                                        .apply { addMemorySegment(type, range, this) }
                            }
                })

        // Subscribed on the HIGH priority scheduler.
        return runOnEpgThread(action)
    }
    //endregion

    //region getLocalEpgWindow
    override fun getLocalEpgWindow(type: Type, channel: Channel, centerTime: DateTime): Single<TreeSet<Program>> {
        // A channel with no programs in the window yields an empty set instead of null.
        return getWindow(type, centerTime)
                .map { window -> window.getProgramsOnChannel(channel) ?: TreeSet()}
    }
    //endregion

    //region getCurrentProgram([channel])
    override fun getCurrentPrograms(type: Type): Single<Map<Channel, Program>> {
        // Captured once so the window and the current-program lookup use the same instant.
        val now = timeInfo.now
        return getWindow(type, now)
                .map { window ->
                    window.getCurrentPrograms(now)
                }
    }

    override fun getCurrentProgram(type: Type, channel: Channel): Single<Optional<Program>> {
        return getCurrentPrograms(type)
                .flatMap {
                    // A channel absent from the map becomes an empty Optional.
                    Single.just(Optional(it[channel]))
                }
    }

    override fun getCurrentLiveProgram(type: Type, channel: Channel): Program? {
        // Synchronous and in memory only; it returns null when no live segment is held, for
        // example before updateLiveSegments succeeds or after a purge or destroy.
        return type.liveSegment?.getCurrentProgramOnChannel(channel)
    }
    //endregion

    //region getNextProgram
    override fun getNextProgram(type: Type,
                                channel: Channel,
                                program: Program): Single<Optional<Program>> = getNextProgram(type, channel, program.endTime)

    override fun getNextProgram(type: Type,
                                channel: Channel,
                                fromWhen: DateTime): Single<Optional<Program>> {
        // At or past the end of maxRange nothing is loaded, and an empty Optional is returned at
        // once.
        if (fromWhen.isEqualOrAfter(maxRange.end)) {
            return Single.just(Optional.empty())
        }

        // Takes the first program in set order that starts at or after fromWhen. When called
        // through the Program overload, fromWhen is the program's end time, so a program starting
        // exactly then is picked. If no such program is in the loaded window, the result is empty.
        return getLocalEpgWindow(type, channel, fromWhen).map { tree ->
            val nextProgram = tree.firstOrNull { it.startTime.isEqualOrAfter(fromWhen) }
            Optional(nextProgram)
        }
    }

    override fun getNextProgramFromApi(program: Program): Single<Optional<Program>> {
        // The third argument asks for the following program; getPreviousProgramFromApi passes
        // false. An error resubscribes through RetryWithDelay(3, 1000), and with no emission
        // firstElement().toSingle() fails with NoSuchElementException.
        return api.getAdjacentProgram(program.channelId, program.eventId, true)
                .map {
                    Optional(it.toNullable())
                }
                .retryWhen(RetryWithDelay(3, 1000))
                .firstElement()
                .toSingle()
    }
    //endregion

    //region getPreviousProgram
    override fun getPreviousProgram(type: Type,
                                    channel: Channel,
                                    program: Program): Single<Optional<Program>> = getPreviousProgram(type, channel, program.startTime)

    override fun getPreviousProgram(type: Type,
                                    channel: Channel,
                                    fromWhen: DateTime): Single<Optional<Program>> {
        // A time before maxRange.start returns empty without loading; a time exactly at the start
        // still loads.
        if (fromWhen.isBefore(maxRange.start)) return Single.just(Optional.empty())

        // The start time must be strictly before fromWhen. Through the Program overload, fromWhen
        // is that program's start, so the program itself is excluded and the last earlier one is
        // returned.
        return getLocalEpgWindow(type, channel, fromWhen).map { tree ->
            val previousProgram = tree.lastOrNull { it.startTime.isBefore(fromWhen) }
            Optional(previousProgram)
        }
    }

    override fun getPreviousProgramFromApi(program: Program): Single<Optional<Program>> {
        return api.getAdjacentProgram(program.channelId, program.eventId, false)
                .map {
                    Optional(it.toNullable())
                }
                .retryWhen(RetryWithDelay(3, 1000))
                .firstElement()
                .toSingle()
    }
    //endregion

    //region other getters
    override fun getEvent(eventId: String): Single<Program> {
        // Same retry and first-emission handling as the adjacent-program calls; a stream that
        // completes empty fails the Single.
        return api.getEpgEvent(eventId, EVENT_DETAIL_BACKDROP_SIZE, null)
                .retryWhen(RetryWithDelay(3, 1000))
                .firstElement()
                .toSingle()
    }

    override fun getFullEvent(eventId: String): Single<EpgEventDetail> {
        return api.getFullEpgEvent(eventId, EVENT_DETAIL_BACKDROP_SIZE, null)
                .retryWhen(RetryWithDelay(3, 1000))
                .firstElement()
                .toSingle()
    }
    //endregion

    //region methods for managing state of EPG data cache
    /**
     * Its main aim is not to cache too many segments in memory, while marginal segment are always kept
     */
    @Synchronized
    internal fun purgeMemory(type: Type, centerTime: DateTime) {
        // Only the run of touching segments around centerTime that overlaps centerTime ±
        // PURGE_HOURS survives, and every other CACHED segment is dropped. With day-long segments
        // for days 1–3 and centerTime at noon on day 2, all three are kept; a day-0 segment does
        // not overlap, so it is removed. If centerTime is in no segment, everything is removed.
        Timber.d("#epg Purging $centerTime")

        val purgeRange = rangeUtil.prepareRange(centerTime.minusHours(PURGE_HOURS), centerTime.plusHours(PURGE_HOURS))
        val marginalSegments = mutableListOf<EpgRange>()
        // floorKey can return a segment that ends before centerTime, so isInRange confirms it
        // really contains the time.
        val segment = type.memoryStates.floorKey(rangeUtil.prepareRangeAsKey(centerTime))
        if (segment != null && segment.isInRange(centerTime)) {
            // adding segments in which is centerTime
            marginalSegments.add(segment)

            // adding preceding segments
            var backward: EpgRange? = segment
            var prev: EpgRange = segment
            while (true) {
                backward = type.memoryStates.lowerKey(backward)
                // The walk stops at the first gap, where the end is not equal to the previous
                // start, or at the first segment outside purgeRange, so segments beyond a gap are
                // purged even if they are near.
                if (backward != null && backward.end.isEqual(prev.start) && purgeRange.overlaps(backward)) {
                    marginalSegments.add(backward)
                    prev = backward
                } else break
            }

            // adding following segments
            var forward: EpgRange? = segment
            prev = segment
            while (true) {
                forward = type.memoryStates.higherKey(forward)
                if (forward != null && forward.start.isEqual(prev.end) && purgeRange.overlaps(forward)) {
                    marginalSegments.add(forward)
                    prev = forward
                } else break
            }
        }
        // Removing through the iterator avoids a ConcurrentModificationException; the second
        // states removal inside removeMemorySegment then finds nothing, while it still drops the
        // Epg and posts the removal.
        val iter = type.memoryStates.iterator()
        while (iter.hasNext()) {
            val (range, state) = iter.next()
            if (state == State.CACHED && !marginalSegments.contains(range)) {
                iter.remove()
                removeMemorySegment(type, range)
            }
        }

        Timber.d("#epg Purging done, remaining: ${type.memoryStates}")
    }

    /**
     * Deletes all EPG data currently stored in database
     */
    @Synchronized
    override fun purgeDatabase(): Completable {
        // The lock covers only assembling the chain. The database purge and the clearing of memory
        // run later, on the HIGH scheduler.
        val purge = assureInitialized()
                .andThen(playlistRepository.playlist)
                .flatMapCompletable {
                    val channelIds = mutableListOf<ChannelId>().apply {
                        // A channel with no type is stored in the purge list as TV.
                        addAll(it.tvChannels.map { ChannelId(it.id, it.type ?: Channel.ChannelType.TV) })
                        addAll(it.radioChannels.map { ChannelId(it.id, it.type ?: Channel.ChannelType.TV) })
                    }
                    database.purge(channelIds)
                }
                .andThen(Completable.fromAction {
                    tvMemoryStates.clear()
                    tvMemory.clear()
                    radioMemoryStates.clear()
                    radioMemory.clear()
                    databaseStates.clear()
                    liveRadioSegment = null
                    liveTvSegment = null
                    // Recording the time makes purgeDatabaseIfNeeded skip purging until the next
                    // day, unless the channels change.
                    preferences.lastDbPurge = timeInfo.now
                    Timber.d("#epg Purge complete")
                })
        return runOnEpgThread(purge)
    }

    /**
     * Checks whether any of following apply:
     *    - there was no purge so far
     *    - it's a next day since last purge
     *    - list of channels from playlist differ from channels in epg (channel switched/added/removed)
     */
    @Synchronized
    override fun purgeDatabaseIfNeeded(): Completable {
        Timber.d("#purge Checking last purge time...")
        val lastPurge = preferences.lastDbPurge

        // check whether EPG purge must be done
        if (lastPurge == null || lastPurge.isBefore(timeInfo.now.withTimeAtStartOfDay())) {
            Timber.d("#purge Last purged: Never yet or yesterday -> purging")
            return purgeDatabase()
        }

        // Compares the saved channel ids with the playlist; any difference in count, or any
        // playlist channel missing from the database, triggers a full purgeDatabase.
        return database.getSavedChannelIds()
                .zipWith(playlistRepository.playlist.toSingle(),
                        BiFunction<List<String>, Playlist, Pair<List<String>, Playlist>> { a, b -> a to b })
                .flatMapCompletable { (ids, playlist) ->
                    val tvChannels = playlist.tvChannels
                    val radioChannels = playlist.radioChannels

                    // Saved ids [a, b, c] against TV [a, b] and radio [d] pass this count check,
                    // but the loops below find d missing and purge.
                    if (ids.size != tvChannels.size + radioChannels.size) {
                        Timber.d("#purge Channel mismatch detected -> purging")
                        return@flatMapCompletable purgeDatabase()
                    }

                    // if there are new channels in playlist which are not in local DB
                    tvChannels.forEach {
                        if (it.id !in ids) {
                            Timber.d("#purge New TV channel detected (${it.id}) -> purging")
                            return@flatMapCompletable purgeDatabase()
                        }
                    }
                    radioChannels.forEach {
                        if (it.id !in ids) {
                            Timber.d("#purge New Radio channel detected (${it.id}) -> purging")
                            return@flatMapCompletable purgeDatabase()
                        }
                    }

                    Timber.d("#purge DB is up to date (${ids.size} channels), no need to purge!")

                    Completable.complete()
                }
    }

    /**
     * Returns programs for every channel from the memory segment containing centerTime and its adjoining segments
     */
    @Synchronized
    override fun getProgramsInMemory(type: Type, centerTime: DateTime): LinkedHashMap<Channel, TreeSet<Program>> {
        // Starts from the memory segment containing centerTime and appends its neighbours whose
        // boundaries touch exactly, going back and then forward. The result is an empty map when
        // no segment contains centerTime.
        Timber.d("#epg #cache getProgramsInMemory -> $centerTime | ${type.memoryStates}")
        val programs: LinkedHashMap<Channel, TreeSet<Program>> = LinkedHashMap<Channel, TreeSet<Program>>()
        val closestSegment = type.memory.floorEntry(rangeUtil.prepareRangeAsKey(centerTime))
        if (closestSegment != null && centerTime.isIn(closestSegment.key.start, closestSegment.key.end)) {

            fun append(window: Epg) {
                window.programMap.forEach { (t, u) ->
                    val programsOnChannel = programs[t]
                    // For a channel already filled, only programs outside the current span are
                    // added: those starting before the first program ends, or after the last one
                    // starts. With 10:00–11:00 … 14:00–15:00 held, 09:00 and 16:00 are added and
                    // 12:00 is skipped.
                    if (programsOnChannel !== null && programsOnChannel.isNotEmpty()) {
                        u.forEach {
                            // allowing to add all programs running concurrently - whole DB is queried for that purpose
                            // when loading more EPG from DB
                            if (it.startTime.isBefore(programsOnChannel.first().endTime) || it.startTime.isAfter(programsOnChannel.last().startTime)) {
                                programsOnChannel.add(it)
                            }
                        }
                    } else {
                        // The first segment to mention a channel fixes its place in the map's
                        // insertion order.
                        programs[t] = TreeSet(u)
                    }
                }
            }

            // The containing segment goes first, so its channels lead the result order.
            append(closestSegment.value)

            // add preceding windows
            var first = closestSegment
            var current = type.memory.lowerEntry(closestSegment.key)
            // Only segments whose end equals the current start are joined; a gap ends the backward
            // walk.
            while (current != null && current.key.end.isEqual(first.key.start)) {
                append(current.value)
                first = current
                current = type.memory.lowerEntry(current.key)
            }
            // add following windows
            var last = closestSegment
            current = type.memory.higherEntry(closestSegment.key)
            // Forward neighbours are joined only while their start equals the previous end.
            while (current != null && current.key.start.isEqual(last.key.end)) {
                append(current.value)
                last = current
                current = type.memory.higherEntry(current.key)
            }
            Timber.d("#epg #cache getProgramsInMemory -> ${first.key.start} to ${last.key.end}")
            return programs
        }

        Timber.d("#epg #cache getProgramsInMemory -> Failed")
        return programs
    }

    /**
     * Marks the segment as cached in memory and stores its EPG
     */
    @Synchronized
    internal fun addMemorySegment(type: Type, segment: EpgRange, epg: Epg) {
        try {
            // An already-cached segment keeps its existing Epg, and no event is posted for a
            // duplicate add.
            if (type.memoryStates[segment] != State.CACHED) {
                type.memoryStates[segment] = State.CACHED
                type.memory[segment] = epg
                Timber.d("#epg #cache MEM Segment $segment is CACHED || ${type.memoryStates} || ${type.memory}")
                bus.postMemorySegmentAdded(epg)
            }
        } catch (e: InterruptedException) { // rollback data
            type.memoryStates.remove(segment)
            type.memory.remove(segment)
        }
    }

    @Synchronized
    private fun addDatabaseSegment(segment: EpgRange) {
        // Overwrites any earlier entry; there is no per-program bookkeeping, so the whole range
        // counts as stored.
        databaseStates[segment] = State.CACHED
        Timber.d("#epg #cache DB Segment $segment is CACHED || $databaseStates")
    }

    @Synchronized
    private fun removeMemorySegment(type: Type, segment: EpgRange) {
        type.memoryStates.remove(segment)
        type.memory.remove(segment)
        Timber.d("#epg #cache MEM Segment $segment is UNCACHED")
        // The removal is posted even when the segment was not held.
        bus.postMemorySegmentRemoved(segment)
    }

    @Synchronized
    override fun getNextMemorySegment(type: Type, centerTime: DateTime, direction: LoadingDirection): EpgRange? {
        return when(direction) {
            // A zero-length range at centerTime serves as the probe. Under EpgRange's ordering,
            // LEFT gives the greatest key at or below it and RIGHT the least key at or above it.
            LoadingDirection.LEFT -> type.memoryStates.floorKey(EpgRange(centerTime, centerTime)) // including current `centerTime` (for the sake of purge)
            LoadingDirection.RIGHT -> type.memoryStates.ceilingKey(EpgRange(centerTime, centerTime))
        }
    }

    @Synchronized
    override fun getSegmentsInMemory(type: Type): TreeSet<Epg> {
        // segments ordered by their range
        val set = TreeSet<Epg>(Comparator { first, second -> first.range.compareTo(second.range) })
        set.addAll(type.memory.values)
        return set
    }

    /**
     * Reloads the live TV and radio segments for the current time
     */
    @Synchronized
    override fun updateLiveSegments(): Single<Unit> {
        // TV is loaded first, then radio. If TV fails, neither live segment changes; if radio
        // fails, the new TV segment is already stored. The lock covers only building the chain,
        // and the assignments run when each window succeeds.
        return getWindow(Type.TV, timeInfo.now)
                .doAfterSuccess { epg ->
                    Timber.d("#epg #live Segment updated -> ${epg.range}")
                    liveTvSegment = epg
                }
                .flatMap { getWindow(Type.RADIO, timeInfo.now) }
                .doAfterSuccess {
                    liveRadioSegment = it
                }
                .map { Unit }
    }

    /**
     * Called when channels are updated on the bus
     */
    @Synchronized
    private fun onChannelsUpdated(playlist: Playlist) {
        // Synchronized so the memory maps are not changed by another synchronized method while
        // every held Epg gets the new channel list; it runs on the thread that posted to the bus.
        liveTvSegment?.updateChannels(playlist.tvChannels)
        tvMemory.values.forEach { it.updateChannels(playlist.tvChannels) }
        liveRadioSegment?.updateChannels(playlist.radioChannels)
        radioMemory.values.forEach { it.updateChannels(playlist.radioChannels) }
    }
    //endregion

    //region preloading methods
    private fun getRangePreloadPriority(range: EpgRange, now: DateTime): Int {
        return when {
            // With now at 12:00 on day 10, a start at 18:00 on day 9 gives 3, a start at 18:00 on
            // day 10 gives 2, and a start at 06:00 on day 8 gives 1. A start exactly at now is
            // neither before nor after it, so it also gives 1.
            range.start.isBefore(now) && range.start.isAfter(now.minusDays(2)) -> 3 // high: current and previous day
            range.start.isAfter(now) -> 2 // medium: following days
            else -> 1 // low: older days
        }
    }

    /**
     * Returns download tasks for the missing ranges from the start of the max range until the preloaded future days,
     * sorted from high to low priority
     */
    @Synchronized
    override fun getTasksToPreload(): List<Completable> {
        // The missing-range checks below read databaseStates without assureInitialized, so they
        // are only meaningful once the saved ranges are loaded.
        if (!isInitialized) { // schedule preload tasks only for existing EPG service. Otherwise EPG must be initialized prior preloading
            return listOf()
        }

        val ranges = mutableListOf<EpgRange>()

        val now = timeInfo.now
        var start = maxRange.start

        val preloadSegmentsUntilDay = now.withTimeAtStartOfDay().plusDays(PRELOAD_FUTURE_DAYS) // amount of days to preload from today
        // The end is inclusive. If maxRange.start were today at 00:00, the pieces would start at
        // 00, 06, 12 and 18 today and at 00 tomorrow: five pieces, the last ending at 06:00
        // tomorrow.
        while (start.isEqualOrBefore(preloadSegmentsUntilDay)) {
            val end = start.plusHours(PRELOAD_SEGMENT_HOURS)
            ranges.add(EpgRange(start, end))
            start = end
        }

        ranges.sortWith(Comparator { thisRange, thatRange ->
            val thisPriority = getRangePreloadPriority(thisRange, now)
            val thatPriority = getRangePreloadPriority(thatRange, now)
            if (thisPriority == thatPriority) {
                // Pieces of equal priority are ordered newest first.
                return@Comparator thatRange.compareTo(thisRange) // e.g. most recent for given priority
            }
            return@Comparator thatPriority.compareTo(thisPriority) // sort from high to low priority
        })

        Timber.d("#epg #cache Preload ranges: $ranges")

        val downloadTasks = ArrayList<Completable>(ranges.size)
        ranges.forEach { range ->
            val singleAction = Single.fromCallable {
                // Evaluated at subscription, so a range already downloaded by an earlier task is
                // found cached and skipped.
                return@fromCallable Optional(getMissingRangeIn(range.centerTime, databaseStates))

            }.flatMapCompletable { optRange ->
                Timber.d("#epg #cache Preload -> ${optRange.orNull}")
                if (!optRange.isEmpty) {
                    return@flatMapCompletable downloadWindow(optRange.get())
                } else {
                    return@flatMapCompletable Completable.complete()
                }
            }

            // Tasks are only built here; the caller decides when to subscribe them, each on the
            // LOW priority scheduler.
            downloadTasks.add(runOnEpgThread(singleAction, priority = Priority.LOW, scheduler = RxPS.get(Priority.LOW)))
        }
        return downloadTasks.toList()
    }
    //endregion

    override fun destroy() {
        // Unlike purgeDatabase, the database is not touched; clearing lastDbPurge makes the next
        // purgeDatabaseIfNeeded purge it.
        isInitialized = false
        tvMemoryStates.clear()
        tvMemory.clear()
        radioMemoryStates.clear()
        radioMemory.clear()
        databaseStates.clear()
        liveTvSegment = null
        liveRadioSegment = null
        preferences.lastDbPurge = null
    }

    //region inner classes
    class Bus {
        /**
         * PublishSubjects deliver only events posted after a subscriber joins, on the thread that
         * posts.
         */
        val memorySegmentAdded = PublishSubject.create<Epg>()
        val memorySegmentRemoved = PublishSubject.create<EpgRange>()
        /**
         * The repository subscribes to this in its init and applies each playlist to all held
         * segments.
         */
        val updateChannels = PublishSubject.create<Playlist>()

        fun postMemorySegmentAdded(epg: Epg) {
            memorySegmentAdded.onNext(epg)
        }

        fun postMemorySegmentRemoved(range: EpgRange) {
            memorySegmentRemoved.onNext(range)
        }

        fun postUpdateChannels(playlist: Playlist) {
            updateChannels.onNext(playlist)
        }
    }

    /**
     * A range is cached when it is present in a states map with this value, and not cached when
     * absent; no other state exists.
     */
    internal enum class State { CACHED }

    enum class DataLocation {
        /**
         * Tells rangeUtil which cache a states map belongs to; getMissingRangeIn chooses it.
         */
        TV_MEMORY, RADIO_MEMORY, DB
    }
    //endregion
}

/**
 * Subscribes the given work on the scheduler of given priority
 */
private fun runOnEpgThread(completable: Completable,
                           priority: Priority = Priority.HIGH,
                           scheduler: Scheduler = RxPS.get(priority)): Completable =
        completable.subscribeOn(scheduler)

/**
 * Subscribes the given work on the scheduler of given priority
 */
private fun <T> runOnEpgThread(single: Single<T>,
                               priority: Priority = Priority.HIGH,
                               scheduler: Scheduler = RxPS.get(priority)): Single<T> =
        single.subscribeOn(scheduler)

/**
 * Pairs the saved channel ids with the playlist, as the inline BiFunction in purgeDatabaseIfNeeded
 * does.
 */
internal object PairChannelIdsWithPlaylist: BiFunction<List<String>, Playlist, Pair<List<String>, Playlist>> {
    override fun apply(t1: List<String>, t2: Playlist): Pair<List<String>, Playlist> {
        return Pair(t1, t2)
    }
}

/* Discards the EPG and maps the result to Unit */
internal object EpgToUnit: Function<Epg, Unit> {
    /**
     * Ignores the Epg and returns Unit.
     */
    override fun apply(it: Epg) {
    }
}
