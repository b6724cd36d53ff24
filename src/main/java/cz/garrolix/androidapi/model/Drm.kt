package cz.garrolix.androidapi.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The device's DRM registration.
 */
@Parcelize
class Drm(
        var type: String? = null,
        var system: String? = null,
        var clientKeyHash: String? = null,
        var clientKey: String? = null,
        var registerUrl: String? = null
) : Parcelable
