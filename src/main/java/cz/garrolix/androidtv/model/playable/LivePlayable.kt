/*
 * Represents the live stream of one channel. The program is not stored but looked up from the EPG
 * repository on each access, so every field inherited from BroadcastPlayable follows whatever the
 * repository reports as current. Equality, hashing and parceling depend on the channel alone.
 */
package cz.garrolix.androidtv.model.playable

import android.os.Parcel
import android.os.Parcelable
import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidtv.repository.epg.getRepositoryType

class LivePlayable : BroadcastPlayable {

    override val channel: Channel

    constructor(channel: Channel) : super() {
        this.channel = channel
    }

    override val program: Program?
        get() = epgRepository.getCurrentLiveProgram(channel.getRepositoryType(), channel)

    /**
     * Playable unless the channel lock is NO_ACCESS or NETWORK_NOT_ALLOWED; any other lock value
     * allows playback.
     */
    override val canBePlayed: Boolean
        get() = !setOf(Channel.Locked.NO_ACCESS, Channel.Locked.NETWORK_NOT_ALLOWED).contains(channel.locked)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LivePlayable) return false
        return channel == other.channel
    }

    override fun hashCode(): Int {
        return channel.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(channel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LivePlayable> = object : Parcelable.Creator<LivePlayable> {
            override fun createFromParcel(source: Parcel): LivePlayable {
                // Only the channel is parceled, so the restored object looks up its current
                // program again; a missing channel throws.
                return LivePlayable(source.readParcelable<Channel>(LivePlayable::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<LivePlayable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
