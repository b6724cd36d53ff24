/*
 * Holds the device id and password returned by PIN pairing.
 */
package cz.garrolix.androidtv.wizard.wizardv2.login

data class NewLoginData(
    val deviceId: String,
    val password: String
)
