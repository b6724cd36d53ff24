/*
 * Carries a status flag and an optional message. Moshi decodes status through the AsBoolean
 * qualifier. The class is parcelable, so it can be passed between Android components.
 */
package cz.garrolix.android.entities.login.registration

import android.annotation.SuppressLint
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cz.garrolix.android.entities.adapter.moshi.AsBoolean
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator") // compiler plugins doing their thing
@Parcelize
@JsonClass(generateAdapter = true)
data class RegistrationEmail(
    @AsBoolean val status: Boolean,
    val message: String?
) : Parcelable
