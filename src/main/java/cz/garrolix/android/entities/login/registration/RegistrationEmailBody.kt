/*
 * Groups an email, a numeric provider and a device string, all non-null.
 * RegistrationEmailBodyJsonAdapter reads and writes it as JSON.
 */
package cz.garrolix.android.entities.login.registration

import android.annotation.SuppressLint
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator") // compiler plugins doing their thing
@Parcelize
@JsonClass(generateAdapter = true)
data class RegistrationEmailBody(
    val email: String,
    val provider: Long,
    val device: String
) : Parcelable
