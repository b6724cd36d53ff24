/*
 * Bundles a user's account details, all optional and mutable, and @Parcelize parcels every
 * constructor property, nested objects included.
 */
package cz.garrolix.androidapi.model

import android.os.Parcelable
import cz.garrolix.androidapi.parser.AsBoolean
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * User Info
 */
@Parcelize
data class UserInfo(var login: String? = null,
               @AsBoolean
               var active: Boolean? = null,
               var activeTo: UserActiveTo? = null,
               var email: String? = null,
               var id: Long? = null,
               var fullName: String? = null,
               var device: Device? = null,
               var partner: Partner? = null,
               var drm: Drm? = null,
               var services: Services? = null)
    : Parcelable {

    /**
     * This value is worked out from drm on each read and stores nothing, so leaving it out of the
     * parcel loses nothing.
     */
    @IgnoredOnParcel
    val isDrmRegistered: Boolean
        get() = drm != null
}
