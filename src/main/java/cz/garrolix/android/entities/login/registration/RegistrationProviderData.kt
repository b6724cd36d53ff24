/*
 * Holds one provider entry, a numeric id and a name, and both must be present when decoded.
 */
package cz.garrolix.android.entities.login.registration

import android.annotation.SuppressLint
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
@JsonClass(generateAdapter = true)
data class RegistrationProviderData(
    val id: Long,
    val name: String
) : Parcelable
