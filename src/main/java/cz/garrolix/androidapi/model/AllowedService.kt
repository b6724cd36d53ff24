/*
 * A Parcelable value holding a service's required name, type and description.
 */
package cz.garrolix.androidapi.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AllowedService(
        val name: String,
        val type: String,
        val description: String
) : Parcelable
