/*
 * Holds one channel's data: stream addresses, logos, lock state, timeshift windows, DRM flag,
 * audio languages and grouping. Moshi reads it from JSON, with @Json names and the custom parser
 * annotations mapping wire fields onto properties. Android passes it between components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must read and write the fields in exactly
 * the same order. Equality and hashing use only id, so two instances with the same id count as the
 * same channel even when their other fields differ.
 */
package cz.garrolix.androidapi.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

import cz.garrolix.androidapi.parser.AsBoolean
import cz.garrolix.androidapi.parser.Dummy
import cz.garrolix.androidapi.parser.FallbackEnum
import cz.garrolix.androidapi.parser.StringsToLocales

import java.util.Locale

data class Channel @JvmOverloads constructor(
        val id: String = Dummy.STRING,
        @Json(name = "url") var stream: String? = null,
        @Json(name = "dvbMrl") var dvb: String? = null,
        @Json(name = "multicastSource") var udp: String? = null,
        @Json(name = "name") var title: String? = null,
        var type: Channel.ChannelType? = null,
        var streamType: StreamType? = null,
        var logoUrl: String? = null,
        var whiteLogoUrl: String? = null,
        var locked: Locked? = null,
        @Json(name="parentLocked") var isParentLocked: Boolean = false,
        var lockedMessage: String? = null,
        var timeshiftBeforeEvent: Int = 0,
        var timeshiftAfterEvent: Int = 0,
        var timeshiftDuration: Int = 0,
        @Json(name = "drm") @AsBoolean var isEncrypted: Boolean = false,
        @Json(name = "audio") @StringsToLocales var languages: List<Locale> = mutableListOf(),
        var availability: String? = null,
        var group: String? = null,
        var channelPosition: Int = 0
) : PlayBase, Parcelable {

    /**
     * Each secondary constructor first delegates to this(id), so every property starts at its
     * default and is then overwritten. This one leaves dvb, udp and languages at their defaults
     * (null, null, empty list).
     */
    constructor(id: String, stream: String?, title: String?, type: ChannelType?, streamType: StreamType?, logoUrl: String?, whiteLogoUrl: String?,
                locked: Locked?, parentLocked: Boolean, lockedMessage: String?, timeshiftBeforeEvent: Int, timeshiftAfterEvent: Int, timeshiftDuration: Int,
                isEncrypted: Boolean, availability: String?, channelPosition: Int, group: String?
    ) : this(id) {
        this.stream = stream
        this.title = title
        this.type = type
        this.streamType = streamType
        this.logoUrl = logoUrl
        this.whiteLogoUrl = whiteLogoUrl
        this.locked = locked
        this.isParentLocked = parentLocked
        this.lockedMessage = lockedMessage
        this.timeshiftBeforeEvent = timeshiftBeforeEvent
        this.timeshiftAfterEvent = timeshiftAfterEvent
        this.timeshiftDuration = timeshiftDuration
        this.isEncrypted = isEncrypted
        this.availability = availability
        this.channelPosition = channelPosition
        this.group = group
    }

    /**
     * Takes languages instead of availability and timeshiftDuration, so those two stay null and 0,
     * and dvb and udp stay null.
     */
    constructor(id: String, stream: String?, title: String?, type: ChannelType?, streamType: StreamType?,
                logoUrl: String?, whiteLogoUrl: String?, locked: Locked?, parentLocked: Boolean, lockedMessage: String?,
                timeshiftBeforeEvent: Int, timeshiftAfterEvent: Int, isEncrypted: Boolean, languages: List<Locale>, channelPosition: Int, group: String?
    ) : this(id) {
        this.stream = stream
        this.title = title
        this.type = type
        this.streamType = streamType
        this.logoUrl = logoUrl
        this.whiteLogoUrl = whiteLogoUrl
        this.locked = locked
        this.isParentLocked = parentLocked
        this.lockedMessage = lockedMessage
        this.timeshiftBeforeEvent = timeshiftBeforeEvent
        this.timeshiftAfterEvent = timeshiftAfterEvent
        this.isEncrypted = isEncrypted
        this.languages = languages
        this.channelPosition = channelPosition
        this.group = group
    }

    /**
     * Shorter form: whiteLogoUrl, group, dvb and udp stay null, isParentLocked stays false,
     * timeshiftDuration and channelPosition stay 0, and languages stays empty.
     */
    constructor(id: String, stream: String?, title: String?, type: ChannelType?, streamType: StreamType?, logoUrl: String?,
                locked: Locked?, lockedMessage: String?, timeshiftBeforeEvent: Int, timeshiftAfterEvent: Int,
                isEncrypted: Boolean, availability: String?) : this(id) {
        this.stream = stream
        this.title = title
        this.type = type
        this.streamType = streamType
        this.logoUrl = logoUrl
        this.locked = locked
        this.lockedMessage = lockedMessage
        this.timeshiftBeforeEvent = timeshiftBeforeEvent
        this.timeshiftAfterEvent = timeshiftAfterEvent
        this.isEncrypted = isEncrypted
        this.availability = availability
    }

    /**
     * Differs from the previous constructor only in its last parameter type, List<Locale> instead
     * of String?, which is how overload resolution tells them apart. availability stays null here.
     */
    constructor(id: String, stream: String?, title: String?, type: ChannelType?, streamType: StreamType?, logoUrl: String?,
                locked: Locked?, lockedMessage: String?, timeshiftBeforeEvent: Int, timeshiftAfterEvent: Int,
                isEncrypted: Boolean, languages: List<Locale>) : this(id) {
        this.stream = stream
        this.title = title
        this.type = type
        this.streamType = streamType
        this.logoUrl = logoUrl
        this.locked = locked
        this.lockedMessage = lockedMessage
        this.timeshiftBeforeEvent = timeshiftBeforeEvent
        this.timeshiftAfterEvent = timeshiftAfterEvent
        this.isEncrypted = isEncrypted
        this.languages = languages
    }

    /**
     * Reports the "drm" field, which the AsBoolean adapter turns into isEncrypted.
     */
    override fun isPlayBaseWithDrm(): Boolean {
        return isEncrypted
    }

    /**
     * False when the id was never supplied and kept the constructor default.
     */
    fun hasId(): Boolean {
        return id != Dummy.STRING
    }

    /**
     * Case-sensitive exact match against the EROTIC constant; a null group gives false.
     */
    fun isLockable(): Boolean {
        return EROTIC == group
    }

    @FallbackEnum(name = "NONE")
    enum class Locked {
        @Json(name = "none") NONE,
        @Json(name = "noAccess") NO_ACCESS,
        @Json(name = "networkNotAllowed") NETWORK_NOT_ALLOWED,
        @Json(name = "pin") PIN
    }

    enum class ChannelType {
        @Json(name = "tv") TV,
        @Json(name = "radio") RADIO
    }

    /**
     * Compares by id alone, to match hashCode; the javaClass check rejects null and other types
     * before the cast.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return id == (other as Channel).id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Prints every property and also the EROTIC constant.
     */
    override fun toString(): String {
        return "Channel(EROTIC='$EROTIC', id=$id, stream=$stream, dvb=$dvb, udp=$udp, title=$title, type=$type, " +
                "streamType=$streamType, logoUrl=$logoUrl, whiteLogoUrl=$whiteLogoUrl, locked=$locked, " +
                "isParentLocked=$isParentLocked, lockedMessage=$lockedMessage, timeshiftBeforeEvent=$timeshiftBeforeEvent, " +
                "timeshiftAfterEvent=$timeshiftAfterEvent, timeshiftDuration=$timeshiftDuration, isEncrypted=$isEncrypted, " +
                "languages=$languages, availability=$availability, channelPosition=$channelPosition, group=$group)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable enums are written as a flag (1 or 0), followed by the constant's name only when the
     * flag is 1. For example, type = TV writes 1 then "TV", and a null type writes just 0.
     * Booleans become 1 or 0 ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(stream)
        parcel.writeString(dvb)
        parcel.writeString(udp)
        parcel.writeString(title)
        if (type != null) {
            parcel.writeInt(1)
            parcel.writeString(type!!.name)
        } else {
            parcel.writeInt(0)
        }
        if (streamType != null) {
            parcel.writeInt(1)
            parcel.writeString(streamType!!.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(logoUrl)
        parcel.writeString(whiteLogoUrl)
        if (locked != null) {
            parcel.writeInt(1)
            parcel.writeString(locked!!.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isParentLocked) 1 else 0)
        parcel.writeString(lockedMessage)
        parcel.writeInt(timeshiftBeforeEvent)
        parcel.writeInt(timeshiftAfterEvent)
        parcel.writeInt(timeshiftDuration)
        parcel.writeInt(if (isEncrypted) 1 else 0)
        // The count goes first so the reader knows how many Serializable Locale entries follow,
        // for example 2 then two locales.
        parcel.writeInt(languages.size)
        for (l in languages) parcel.writeSerializable(l)
        parcel.writeString(availability)
        parcel.writeString(group)
        // channelPosition is written last even though group follows it in the constructor, and
        // Creator reads it last too.
        parcel.writeInt(channelPosition)
    }

    /**
     * Rebuilds a Channel by reading values in the same order writeToParcel wrote them.
     */
    class Creator : Parcelable.Creator<Channel> {
        override fun createFromParcel(source: Parcel): Channel {
            // each helper gets the already read presence flag
            fun getEnum(source: Parcel, hasIndicator: Boolean): Channel.ChannelType? {
                if (hasIndicator) {
                    // The name comes from writeToParcel, so valueOf finds it; a name no constant
                    // matches would make valueOf throw.
                    return ChannelType.valueOf(source.readString()!!)
                }
                return null
            }
            fun getStreamEnum(source: Parcel, hasIndicator: Boolean): StreamType? {
                if (hasIndicator) {
                    return StreamType.valueOf(source.readString()!!)
                }
                return null
            }
            fun getLockedEnum(source: Parcel, hasIndicator: Boolean): Locked? {
                if (hasIndicator) {
                    return Locked.valueOf(source.readString()!!)
                }
                return null
            }
            // Arguments are evaluated left to right, so each readInt presence flag is consumed
            // before its helper reads the enum name. The twenty positional arguments line up with
            // the primary constructor's parameter order. The languages list is sized by the count
            // that was read and filled by reading that many Serializable values.
            return Channel(
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    getEnum(source, source.readInt() != 0),
                    getStreamEnum(source, source.readInt() != 0),
                    source.readString(),
                    source.readString(),
                    getLockedEnum(source, source.readInt() != 0),
                    source.readInt() != 0,
                    source.readString(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt() != 0,
                    MutableList(source.readInt()) { source.readSerializable() as Locale },
                    source.readString(),
                    source.readString(),
                    source.readInt()
            )
        }

        /**
         * Array factory the Parcelable contract requires; its slots start as null.
         */
        override fun newArray(size: Int): Array<Channel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Group value that makes a channel lockable.
         */
        private const val EROTIC: String = "erotic"

        @JvmField
        val CREATOR: Parcelable.Creator<Channel> = Creator()
    }
}
