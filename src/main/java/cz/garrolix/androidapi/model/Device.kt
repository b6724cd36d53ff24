package cz.garrolix.androidapi.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Represents a registered device.
 */
@Parcelize
data class Device(
        val id: Long,
        val label: String?
) : Parcelable
