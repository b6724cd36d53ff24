/*
 * Device credentials; token is declared in the body, so equals and hashCode ignore it.
 */
package cz.garrolix.androidtv.wizard.setup

data class AccountData(val deviceId: String, val password: String) {
    var token: String? = null
}
