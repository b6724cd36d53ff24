/*
 * Carries an expiry time and zone as raw strings that are parcelled automatically, while dateTime
 * is left out of the parcel and comes back null.
 */
package cz.garrolix.androidapi.model

import android.os.Parcelable
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime

@Parcelize
data class UserActiveTo(val time: String? = null,
                        val zone: String? = null) : Parcelable {

    @IgnoredOnParcel
    var dateTime: DateTime? = null
}
