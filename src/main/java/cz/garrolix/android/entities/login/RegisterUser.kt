package cz.garrolix.android.entities.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrolix.android.entities.Time
import cz.garrolix.android.entities.adapter.moshi.AsBoolean

/**
 * A new account made for an e-mail, with the credentials of this device registered for it.
 */
@JsonClass(generateAdapter = true)
data class RegisterUser(
    val user: User,
    val device: Device
) {
    @JsonClass(generateAdapter = true)
    data class User(
        @Json(name = "activationEmailSent") @AsBoolean val isActivationEmailSent: Boolean,
        @Json(name = "active") @AsBoolean val isActive: Boolean,
        val activeTo: Time? = null
    )

    @JsonClass(generateAdapter = true)
    data class Device(
        val id: String,
        val password: String
    )
}
