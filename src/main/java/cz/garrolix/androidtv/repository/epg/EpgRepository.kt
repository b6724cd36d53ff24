package cz.garrolix.androidtv.repository.epg

import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.EpgEventDetail
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidtv.epg.EpgRange
import cz.garrolix.androidtv.epg.arrayadapter.ProgramKey
import cz.garrolix.androidtv.model.Epg
import cz.garrolix.androidtv.model.LoadingDirection
import cz.garrolix.androidtv.model.Optional

import io.reactivex.Completable
import io.reactivex.Single

import java.util.LinkedHashMap
import java.util.TreeSet

import org.joda.time.DateTime

/**
 * Access to EPG data for TV and radio. The methods below read from memory segments, from the local
 * database or from the server. Most return Rx types, so their work starts only when subscribed.
 * The synchronous methods answer only from what is already in memory.
 */
interface EpgRepository {

    /**
     * Chooses which EPG set a call works on. It is separate from Channel.ChannelType, which is
     * what the database calls take.
     */
    enum class Type {
        TV,
        RADIO
    }

    /**
     * Preload some programs so user is not waiting for epg on app start.
     * This method is expensive so it shouldn't be called more times.
     *
     * @param centerTime
     * users initial time on login / back from background
     * @return operation that the user should wait for on splash screen
     */
    fun preloadWindow(centerTime: DateTime): Completable

    /**
     * The preload work is returned as several Completables, instead of the single Completable that
     * preloadWindow gives.
     */
    fun getTasksToPreload(): List<Completable>

    /**
     * Operation that should be called just before data use to load possibly missing data around centerTime.
     *
     * @param centerTime
     * users focused time in epg listing
     * @return EPG that UI should use
     */
    fun getWindow(type: Type, centerTime: DateTime): Single<Epg>

    /**
     * Fetch current data from server on the live window.
     */
    fun updateLiveSegments(): Single<Unit>

    /**
     * Get current program in specific epg segment and on specific channel.
     * Should be fast. Data is counted on that the user is in live and nearest segment around exists.
     *
     * @param type
     * epg type
     * @param channel
     * channel
     * @return current program
     */
    fun getCurrentProgram(type: Type, channel: Channel): Single<Optional<Program>>

    /**
     * Returns the program after the given one on the same channel. The Optional is empty when
     * there is no such program.
     */
    fun getNextProgram(type: Type, channel: Channel, program: Program): Single<Optional<Program>>

    /**
     * Should be called when user is watching and next program(that is currently playing) is about to stop.
     * This should get the closest next program and will download it's missing data if needed.
     *
     * @param type
     * @param channel
     * @param fromWhen
     * closest next program would be needed
     * @return closest next program
     */
    fun getNextProgram(type: Type, channel: Channel, fromWhen: DateTime): Single<Optional<Program>>

    /**
     * To be used by media session callback as it is asynchronous while watching.
     * See getNextProgram ( ... ) for better description.
     */
    fun getNextProgramFromApi(program: Program): Single<Optional<Program>>

    /**
     * @see getNextProgram (type, channel, program)
     */
    fun getPreviousProgram(type: Type, channel: Channel, program: Program): Single<Optional<Program>>

    /**
     * Should be called when user is watching and about to go to program that is in progress of airing.
     * This should get the closest previous program and will download it's missing data if needed.
     *
     * @param type
     * @param channel
     * @param fromWhen
     * closest previous program would be needed
     * @return closest previous program
     */
    fun getPreviousProgram(type: Type, channel: Channel, fromWhen: DateTime): Single<Optional<Program>>

    /**
     * To be used by media session callback as it is asynchronous while watching.
     * See getPreviousProgram ( ... ) for better description.
     */
    fun getPreviousProgramFromApi(program: Program): Single<Optional<Program>>

    /**
     * Remove all data from memory(do use for this so TV data are cached only when needed).
     */
    fun destroy()

    /**
     * Get currently live program for given channel.
     * This method is optimized but may return null if live window is not loaded in memory yet.
     *
     * @param type TV / RADIO
     * @param channel
     * @return program in live on specified channel or null if not in memory
     */
    fun getCurrentLiveProgram(type: Type, channel: Channel): Program?

    /**
     * Get current live programs for all channels.
     * This method is very expensive and UI shouldn't need it although EpgRepository can use it for different optimizations.
     *
     * @param type TV / RADIO
     * @return HashMap with channels as key and programs which are currently live
     */
    fun getCurrentPrograms(type: Type): Single<Map<Channel, Program>>

    /**
     * Get all programs in memory.
     *
     * @param type TV / RADIO
     * @param centerTime time to center
     * @return HashMap with channels as key and programs from memory segment
     */
    fun getProgramsInMemory(type: Type, centerTime: DateTime): LinkedHashMap<Channel, TreeSet<Program>>

    /**
     * Get all segments in memory.
     *
     * @param type TV / RADIO
     * @return all segments in memory
     */
    fun getSegmentsInMemory(type: Type): TreeSet<Epg>

    /**
     * Get range of the segment that is possibly loaded in memory.
     * It should be range where segment centered to [centerTime] and size of one side of the segment is similar to on screen epg.
     * Does not check if the segments is free - there can be race conditions with these counting.
     * Does not check if the segments makes sense - displaying of content should be skimmed after it
     *
     * @param type TV / RADIO
     * @param centerTime
     * @return next segment in line to request
     */
    fun getAvailableMemoryRangeFor(type: Type, centerTime: DateTime): EpgRange?

    /**
     * Get next segment around [centerTime] that should be loaded into memory by one step and that direction.
     * There is no guarantee that beyond this range there are some TV-data. It can be good if there is no internet and fallback catch will solve it.
     *
     * @param type TV / RADIO
     * @param centerTime
     * @param direction
     * @return next segment in line to request
     */
    fun getNextMemorySegment(type: Type, centerTime: DateTime, direction: LoadingDirection): EpgRange?

    /**
     * Get all programs that occurred in specific range for that channel zones. Will try to check not only in memory but also in local database.
     *
     * @param type TV / RADIO
     * @param channel
     * @param centerTime
     */
    fun getLocalEpgWindow(type: Type, channel: Channel, centerTime: DateTime): Single<TreeSet<Program>>

    /**
     * Calculate epg range that is requested by proxy. This exists to get range rounded to half in timeframe of epgMaxFuture.
     * There might be not the same ranges present divided to half timeframes because the last downloaded range might not exists in dividable window lines.
     *
     * @return current range surrounded by divided timeframes
     */
    val maxRange: EpgRange

    /**
     * Get program from memory by key and type. Check if it exists.
     *
     * @param type
     * @param programKey
     */
    fun getProgramFromMemory(type: Type, programKey: ProgramKey): Program?

    /**
     * Returns the full detail of one event. Use getEvent when a plain Program is enough.
     */
    fun getFullEvent(eventId: String): Single<EpgEventDetail>

    /**
     * Looks up a single event by its id and returns it as a Program.
     */
    fun getEvent(eventId: String): Single<Program>

    /**
     * Synchronous check of whether data around centerTime for this type still has to be loaded.
     * Callers can use it to decide before calling getWindow, which returns a Single.
     */
    fun isLoadingNeeded(type: Type, centerTime: DateTime): Boolean

    /**
     * Conditional form of purgeDatabase. It completes without purging when the stored data does
     * not call for it.
     */
    fun purgeDatabaseIfNeeded(): Completable

    /**
     * Deletes database contents and returns a completable of reload operation.
     * If this completable is subscribed it would try to reload epg.
     */
    fun purgeDatabase(): Completable

    /**
     * Returns the segment around the current live time for this type. Unlike getWindow, the caller
     * gives no centerTime.
     */
    fun getLiveWindow(type: Type): Single<Epg>
}
