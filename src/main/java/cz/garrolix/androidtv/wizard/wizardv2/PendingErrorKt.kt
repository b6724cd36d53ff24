/*
 * Maps the pending error's message to a string resource for display.
 */
@file:JvmName("PendingErrorKt")

package cz.garrolix.androidtv.wizard.wizardv2

import cz.garrolix.androidtv.R

fun PendingError.toMessage(): Int {
    // Throws if no error is pending. Matching is exact, so "bad pin" gives wizard_bad_pin_msg,
    // while "Bad pin" or a null message gives error_generic_message.
    val message = requireNotNull(throwable).message
    return when (message) {
        "bad network" -> R.string.error_response_bad_network
        "bad pin" -> R.string.wizard_bad_pin_msg
        "bad login" -> R.string.wizard_bad_password_msg
        "device limit reached" -> R.string.error_response_device_limit_reached
        "pairing limit reached" -> R.string.error_response_pairing_limit_reached
        "bad product" -> R.string.error_response_bad_product
        "bad type" -> R.string.error_response_bad_type
        else -> R.string.error_generic_message
    }
}
