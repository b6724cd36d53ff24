/*
 * Wraps one enabled flag so it can travel between Android components as a Parcelable. The flag is
 * written as a single int, 1 for true and 0 for false.
 */
package cz.garrolix.androidapi.model

import android.os.Parcel
import android.os.Parcelable

data class Radio(val isEnabled: Boolean) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Radio> = object : Parcelable.Creator<Radio> {
            override fun createFromParcel(source: Parcel): Radio {
                // Any nonzero int reads back as true, so this accepts what writeToParcel produced.
                return Radio(source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Radio?> {
                return arrayOfNulls(size)
            }
        }
    }
}
