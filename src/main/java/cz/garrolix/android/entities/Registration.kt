/*
 * Holds registration settings: an enabled flag read through the AsBoolean qualifier, plus an
 * optional url and qr string. Moshi decodes it, and it can be passed between Android components as
 * a Parcelable.
 */
package cz.garrolix.android.entities

import android.annotation.SuppressLint
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cz.garrolix.android.entities.adapter.moshi.AsBoolean
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
@JsonClass(generateAdapter = true)
data class Registration(
    @AsBoolean val enabled: Boolean,
    val url: String?,
    val qr: String?
) : Parcelable
