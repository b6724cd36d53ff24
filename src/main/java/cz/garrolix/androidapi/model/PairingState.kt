/*
 * Holds a pairing's state and expiry time, both nullable.
 */
package cz.garrolix.androidapi.model

import org.joda.time.DateTime

class PairingState {
    var state: State? = null
    var expires: DateTime? = null

    enum class State { WAITING, PAIRED, EXPIRED, NOT_FOUND }
}
