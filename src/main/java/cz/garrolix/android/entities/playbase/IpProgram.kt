/*
 * A concrete EPG programme. The creator builds an empty instance and fills it with readFrom, in
 * the order Program writes its fields.
 */
package cz.garrolix.android.entities.playbase

import android.os.Parcel
import android.os.Parcelable

/** The programme of the IPTV server's EPG. */
class IpProgram : Program() {

    companion object CREATOR : Parcelable.Creator<IpProgram> {
        override fun createFromParcel(parcel: Parcel): IpProgram = IpProgram().apply { readFrom(parcel) }
        override fun newArray(size: Int): Array<IpProgram?> = arrayOfNulls(size)
    }
}
