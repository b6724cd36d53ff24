/*
 * Represents one specific past program on a channel, fixed at construction rather than looked up.
 * Playability combines the channel lock, the program's id and start time, and its availability
 * kind. Equality and hashing use the program alone, and the parcel carries channel then program in
 * the order createFromParcel reads them.
 */
package cz.garrolix.androidtv.model.playable

import android.os.Parcel
import android.os.Parcelable
import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program

class TsPlayable : BroadcastPlayable {

    override val channel: Channel

    override val program: Program

    constructor(channel: Channel, program: Program) : super() {
        this.channel = channel
        this.program = program
    }

    override val canBePlayed: Boolean
        get() {
            if (setOf(Channel.Locked.NO_ACCESS, Channel.Locked.NETWORK_NOT_ALLOWED).contains(channel.locked)) {
                return false
            }

            // Needs a program with an id and a start time strictly before now; a program starting
            // exactly now is rejected.
            if (!program.hasId() || !program.hasStartTime() || !program.startTime.isBefore(timeInfo.now)) {
                return false
            }

            // TS availability plays while availableTo is after now, or indefinitely when
            // availableTo is null. For example, an availableTo one hour ago falls through to the
            // PVR check, which returns false for a TS program.
            if (program.availability == Program.Availability.TS
                && (program.availableTo?.isAfter(timeInfo.now) ?: true)
            ) {
                return true
            }

            return program.availability == Program.Availability.PVR
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TsPlayable) return false
        return program == other.program
    }

    override fun hashCode(): Int {
        return program.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(channel, flags)
        dest.writeParcelable(program, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TsPlayable> = object : Parcelable.Creator<TsPlayable> {
            override fun createFromParcel(source: Parcel): TsPlayable {
                return TsPlayable(
                    source.readParcelable<Channel>(TsPlayable::class.java.classLoader)!!,
                    source.readParcelable<Program>(TsPlayable::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<TsPlayable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
