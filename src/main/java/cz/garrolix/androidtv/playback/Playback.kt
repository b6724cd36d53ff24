/*
 * Wraps a Playable together with the stream data loaded for it: a timeshift, a VOD event stream
 * and a cache suffix. From these it derives the playback URL, duration, positions and the start
 * and end times, branching on the playable's subtype. Times are in milliseconds, and -1 means the
 * value is unknown. Start position is not stored here; it is read from and written to the shared
 * Playable. Two playbacks are equal exactly when their playables are equal.
 */
package cz.garrolix.androidtv.playback

import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidapi.model.Record
import cz.garrolix.androidapi.model.StreamType
import cz.garrolix.androidapi.model.TimeShift
import cz.garrolix.androidapi.model.vod.VodEventStream
import cz.garrolix.androidtv.model.VodVideoTitle
import cz.garrolix.androidtv.model.playable.BroadcastPlayable
import cz.garrolix.androidtv.model.playable.LivePlayable
import cz.garrolix.androidtv.model.playable.Playable
import cz.garrolix.androidtv.model.playable.PvrPlayable
import cz.garrolix.androidtv.model.playable.TsPlayable
import cz.garrolix.androidtv.model.playable.VodPlayable

import org.joda.time.DateTime

import timber.log.Timber

import kotlin.math.abs

class Playback {

    val playable: Playable
    /**
     * Filled in after construction; getPlaybackUrl, duration and the position getters return -1 or
     * null until the needed one is set.
     */
    var timeShift: TimeShift? = null
    var vodEventStream: VodEventStream? = null
    var urlSuffix: String? = null
    var ignoreReturnToPlayback = false

    constructor(playable: Playable) {
        this.playable = playable
    }

    /**
     * The copy shares the same Playable instance, so a startPosition change made through either
     * copy is seen by both.
     */
    constructor(p: Playback) {
        playable = p.playable
        timeShift = p.timeShift
        vodEventStream = p.vodEventStream
        urlSuffix = p.urlSuffix
        ignoreReturnToPlayback = p.ignoreReturnToPlayback
    }

    @Deprecated("use Playable to avoid null value")
    val channel: Channel?
        get() = (playable as? BroadcastPlayable)?.channel

    @Deprecated("use Playable to avoid null value")
    val program: Program?
        get() = (playable as? BroadcastPlayable)?.program

    @Deprecated("use Playable to avoid null value")
    val record: Record?
        get() = (playable as? PvrPlayable)?.record

    @Deprecated("use Playable instead of VodVideoTitle")
    val vodTitle: VodVideoTitle?
        get() = (playable as? VodPlayable)?.let {
            VodVideoTitle(it.vodEntry, it.vodEvent, it.isTrailer)
        }

    private val now: DateTime
        get() = playable.timeInfo.now

    @Deprecated("use specific method getters or work with Playable object")
    fun getType(): Type = when (playable) {
        is LivePlayable -> {
            Type.LIVE
        }
        is TsPlayable -> {
            Type.TS
        }
        is PvrPlayable -> {
            Type.PVR
        }
        is VodPlayable -> {
            Type.VOD
        }
        else -> {
            throw IllegalArgumentException("Instance class ${playable.javaClass.simpleName} is not allowed")
        }
    }

    fun getPlaybackUrl(): String? {

        // Converts startPosition from milliseconds to seconds, e.g. 65000 becomes 65. Encrypted or
        // HLS broadcast channels always restart at 0, and VOD always uses 0.
        val position = when {
            !isVod && playable is BroadcastPlayable -> if (playable.channel.isEncrypted || playable.channel.streamType == StreamType.HLS) {
                0
            } else {
                startPosition / 1000
            }
            !isVod -> startPosition / 1000
            else -> 0
        }
        // The cache parameter is added only when urlSuffix is set, e.g. "abc" becomes
        // "&cache=abc".
        val cacheUrlSuffix = if (urlSuffix == null) "" else "&cache=$urlSuffix"

        // Live playback uses the channel stream as it is, with no position parameter.
        return if (playable is LivePlayable) {
            playable.channel.stream?.let {
                "$it$cacheUrlSuffix"
            }
        } else {
            // A loaded VOD stream URL wins and is returned without cache or position; otherwise
            // the timeshift URL is used, and the result is null if neither is loaded.
            vodEventStream?.stream?.url?.let {
                return it
            }
            timeShift?.url?.let {
                "$it$cacheUrlSuffix&position=$position"
            }
        }
    }

    /**
     * Timeshift and trailer durations are in seconds and get scaled, e.g. 3600 becomes 3600000. A
     * full VOD and any other playable use the playable's own Duration.
     */
    val duration: Int
        get() = when (playable) {
            is TsPlayable -> {
                timeShift?.duration?.let {
                    it * 1000
                } ?: -1
            }
            is PvrPlayable -> {
                timeShift?.duration?.let {
                    it * 1000
                } ?: -1
            }
            is VodPlayable -> if(playable.isTrailer) {
                vodEventStream?.event?.duration?.let {
                    it * 1000
                } ?: -1
            } else {
                playable.duration?.millis?.toInt() ?: -1
            }
            else -> {
                playable.duration?.millis?.toInt() ?: -1
            }
        }

    /**
     * For live playback, the elapsed time since the program started replaces the player position;
     * for example, a start 10 minutes ago gives 600000. It is -1 when there is no program.
     */
    fun getCurrentPosition(mediaPlayerPosition: Int): Int {
        return if (playable is LivePlayable) {
            playable.program?.let {
                abs(now.millis - it.startTime.millis).toInt()
            } ?: -1
        } else {
            mediaPlayerPosition
        }
    }

    /**
     * Live gives the time elapsed in the program, VOD gives the total length, and other broadcasts
     * give the time elapsed since the timeshift start while it is still running, or the full
     * length once it has ended.
     */
    val secondaryPosition: Int
        get() {
            val def = -1
            (playable as? LivePlayable)?.let {
                it.program?.let {
                    return abs(now.millis - it.startTime.millis).toInt()
                } ?: return def
            } ?: let {
                (playable as? VodPlayable)?.let {
                    return if (it.isTrailer) {
                        vodEventStream?.event?.duration?.toLong()?.let {
                            (it * 1000).toInt()
                        } ?: def
                    } else {
                        playable.duration?.millis?.toInt() ?: def
                    }
                } ?: let {
                    (playable as? BroadcastPlayable)?.let {
                        timeShift?.let {
                            return when {
                                it.endTime.isAfter(now) -> abs(now.millis - it.startTime.millis).toInt()
                                else -> (it.duration * 1000)
                            }
                        } ?: run {
                            Timber.w("TimeShift object not loaded")
                            return def
                        }
                    } ?: let {
                        // Any playable outside these three families throws.
                        throw IllegalStateException("Instance class ${playable.javaClass.simpleName} is not allowed")
                    }
                }
            }

        }

    /**
     * Start position inside current playback.
     * @return position in millis
     */
    var startPosition: Int
        get() = playable.startPosition
        set(value) {
            playable.startPosition = value
        }

    @get:Deprecated("move to seekbar")
    val startTime: DateTime
        get() {
            // Falls back to midnight of the current day when the type is not live or timeshift, or
            // when its start is null.
            return when (playable) {
                is LivePlayable -> {
                    playable.startTime
                }
                is TsPlayable -> {
                    playable.startTime
                }
                else -> null
            } ?: now.withTimeAtStartOfDay()
        }

    @get:Deprecated("move to seekbar")
    val endTime: DateTime
        get() {
            val dt = now.withTimeAtStartOfDay()
            // Fall back to the playable's duration counted from the start of the day
            return when (playable) {
                is LivePlayable -> {
                    playable.endTime
                }
                is TsPlayable -> {
                    playable.endTime
                }
                is VodPlayable -> if(playable.isTrailer) {
                    // For a trailer, the end is midnight plus the stream event's duration in
                    // seconds.
                    vodEventStream?.event?.duration?.let {
                        dt.plusSeconds(it)
                    }
                } else null
                else -> null
            } ?: playable.duration?.let {
                dt.plus(it)
            } ?: dt
        }

    val title: String
        get() {
            // A placeholder title is used when the playable has none.
            return playable.title ?: "???"
        }

    /**
     * Live playback can be controlled only when it has a program, a nonzero timeshiftDuration and
     * canBePlayed is true.
     */
    val isPlaybackControlAvailable: Boolean
        get() = when {
            (playable is LivePlayable) -> playable.program != null && playable.channel.timeshiftDuration != 0 && playable.canBePlayed
            else -> playable.canBePlayed
        }

    val isPlaybackInfoAvailable: Boolean
        get() = when {
            (playable is LivePlayable) -> playable.program != null
            else -> true
        }

    val isVod: Boolean
        get() = (playable is VodPlayable)

    val isLiveOrTimeshift: Boolean
        get() = (playable is LivePlayable || playable is TsPlayable)

    val isRecordable: Boolean
        get() = isLiveOrTimeshift

    val isLive: Boolean
        get() = (playable is LivePlayable)

    val isTs: Boolean
        get() = (playable is TsPlayable)

    val isPvr: Boolean
        get() = (playable is PvrPlayable)

    /**
     * Reads the shared startPosition, so a value set through a copy of this playback counts here
     * too.
     */
    fun isAtBeginning() = playable.startPosition == 0

    /**
     * timeShift, vodEventStream and urlSuffix are ignored, so playbacks of the same playable are
     * equal even when they were loaded differently.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is Playback)
            return false

        return playable == other.playable
    }

    override fun hashCode() = playable.hashCode()

    enum class Type {
        LIVE,
        TS,
        PVR,
        VOD
    }
}
