/*
 * Adapts a VodEntry and one of its VodEvents to the Playable contract. Descriptive data comes from
 * the entry, the length comes from the event, and isTrailer marks whether the trailer is what gets
 * played. Equality and hashing use the same split: trailers compare by the entry's trailerEvent,
 * other playables by the event id. Parceling writes the entry, then the event, then the flag as an
 * int, and CREATOR reads them back in that order.
 */
package cz.garrolix.androidtv.model.playable

import android.os.Parcel
import android.os.Parcelable

import cz.garrolix.androidapi.model.Genre
import cz.garrolix.androidapi.model.vod.VodEntry
import cz.garrolix.androidapi.model.vod.VodEvent

import org.joda.time.Duration

class VodPlayable @JvmOverloads constructor(
        val vodEntry: VodEntry,
        val vodEvent: VodEvent,
        val isTrailer: Boolean = false): Playable() {

    override val title: String? get() {
        return vodEntry.name
    }

    override val description: String? get() {
        return vodEntry.description
    }

    override val duration: Duration? get() {
        // The event duration is taken as seconds, so 90 becomes a 90-second Duration; a null
        // duration stays null.
        return vodEvent.duration?.let { Duration.standardSeconds(it.toLong()) }
    }

    override val year: String? get() {
        // A year of zero or below counts as unknown, so 2019 gives "2019" and 0 gives null.
        return vodEntry.year?.takeIf { it > 0 }?.toString()
    }

    override val rating: Double? get() {
        return vodEntry.score?.toDouble()
    }

    override val poster: String? get() {
        return vodEntry.poster
    }

    override val backdrop: String? get() {
        return vodEntry.backdrop
    }

    override val genres: MutableList<Genre> get() {
        return vodEntry.genres
    }

    override val canBePlayed: Boolean get() {
        return true
    }

    override fun equals(other: Any?): Boolean {
        // Playables whose trailer flags differ are never equal; two trailers compare trailerEvent,
        // two non-trailers compare event ids.
        return when {
            (other !is VodPlayable) -> false

            (isTrailer == other.isTrailer && isTrailer) -> vodEntry.trailerEvent == other.vodEntry.trailerEvent

            (isTrailer == other.isTrailer && !isTrailer) -> vodEvent.id == other.vodEvent.id

            else -> false
        }
    }

    /**
     * The hash uses the same key that equals compares, so equal playables hash alike.
     */
    override fun hashCode(): Int = if (isTrailer) vodEntry.trailerEvent.hashCode()
                                    else vodEvent.id.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(vodEntry, flags)
        parcel.writeParcelable(vodEvent, flags)
        parcel.writeInt(if (isTrailer) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<VodPlayable> = object : Parcelable.Creator<VodPlayable> {
            // Reads happen in the same order writeToParcel wrote them; the !! throws if a stored
            // entry or event comes back null.
            override fun createFromParcel(parcel: Parcel) = VodPlayable(
                parcel.readParcelable<VodEntry>(VodPlayable::class.java.classLoader)!!,
                parcel.readParcelable<VodEvent>(VodPlayable::class.java.classLoader)!!,
                parcel.readInt() != 0)

            override fun newArray(size: Int): Array<VodPlayable?> = arrayOfNulls(size)
        }
    }
}
