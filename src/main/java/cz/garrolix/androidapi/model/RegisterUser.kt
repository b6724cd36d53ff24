package cz.garrolix.androidapi.model

import org.joda.time.DateTime

/**
 * A new user with the credentials of the device registered for it.
 */
class RegisterUser {
    var isActivationEmailSent: Boolean = false
    var userActive: Int = 0
    var activeTime: DateTime? = null
    var devicePairing: DevicePairing? = null
}
