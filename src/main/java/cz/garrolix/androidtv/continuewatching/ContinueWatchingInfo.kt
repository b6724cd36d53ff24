package cz.garrolix.androidtv.continuewatching

import android.os.Parcel
import android.os.Parcelable

import cz.garrolix.androidtv.playback.Playback

data class ContinueWatchingInfo(val type : Playback.Type, val vodEntryId : Int?,
                                val recordId: String?, val eventId : String?, val channelId : String?,
                                var startPosition : Int = 0) : Parcelable {

    /**
     * Each secondary constructor fixes the type and the ids that type uses. startPosition starts
     * at 0.
     */
    constructor(channelId:String) : this(Playback.Type.LIVE, null, null, null, channelId)

    constructor(channelId:String, eventId: String?) : this(Playback.Type.TS, null, null, eventId, channelId)

    constructor(recordId: String, channelId:String, eventId: String?) : this(Playback.Type.PVR, null, recordId, eventId, channelId)

    constructor(vodEntryId:Int) : this(Playback.Type.VOD, vodEntryId, null, null, null)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A present vodEntryId is written as a 1 marker and then the value. A null id is written as a
     * single 0. createFromParcel must read in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        if (vodEntryId != null) parcel.writeInt(1)
        parcel.writeInt(vodEntryId ?: 0)
        parcel.writeString(recordId)
        parcel.writeString(eventId)
        parcel.writeString(channelId)
        parcel.writeInt(startPosition)
    }

    companion object CREATOR : Parcelable.Creator<ContinueWatchingInfo> {
        override fun createFromParcel(parcel: Parcel): ContinueWatchingInfo {
            // The type is stored by enum name. A missing or unknown name throws, so renaming a
            // Playback.Type entry breaks parcels written earlier.
            val type = Playback.Type.valueOf(parcel.readString()!!)
            // A 0 marker means null, so the value int is read only after a nonzero marker.
            val vodEntryId = if (parcel.readInt() != 0) parcel.readInt() else null
            val recordId = parcel.readString()
            val eventId = parcel.readString()
            val channelId = parcel.readString()
            val startPosition = parcel.readInt()
            return ContinueWatchingInfo(type, vodEntryId, recordId, eventId, channelId, startPosition)
        }

        override fun newArray(size: Int): Array<out ContinueWatchingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
