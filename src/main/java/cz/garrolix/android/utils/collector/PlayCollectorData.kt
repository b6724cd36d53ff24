package cz.garrolix.android.utils.collector

import android.os.Parcel
import android.os.Parcelable

/** The collector's data of a playback, by the screen it was started from. */
sealed class PlayCollectorData : Parcelable {

    /** A playback started from the home screen (PinArgs carries it through the PIN dialog). */
    class HomeScreenPlayCollectorData : PlayCollectorData() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {}

        companion object CREATOR : Parcelable.Creator<HomeScreenPlayCollectorData> {
            override fun createFromParcel(parcel: Parcel): HomeScreenPlayCollectorData = HomeScreenPlayCollectorData()
            override fun newArray(size: Int): Array<HomeScreenPlayCollectorData?> = arrayOfNulls(size)
        }
    }
}
