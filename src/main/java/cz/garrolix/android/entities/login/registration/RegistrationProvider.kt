/*
 * Holds a status flag, read through the AsBoolean qualifier, and an optional list of provider
 * entries. Moshi decodes it, and it is parcelable.
 */
package cz.garrolix.android.entities.login.registration

import android.annotation.SuppressLint
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cz.garrolix.android.entities.adapter.moshi.AsBoolean
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
@JsonClass(generateAdapter = true)
data class RegistrationProvider(
    @AsBoolean val status: Boolean,
    val data: List<RegistrationProviderData>?
) : Parcelable
