/*
 * Parcelable stream quality option: its id, its name, and whether it is allowed.
 */
package cz.garrolix.androidapi.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class StreamQuality(
        var id: String? = null,
        var name: String? = null,
        var isAllowed: Boolean = false
) : Parcelable
