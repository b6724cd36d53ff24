package cz.garrolix.androidapi.model

import org.joda.time.DateTime

/**
 * A new device waiting to be paired: the user enters [pairingPin] elsewhere before [expireTime].
 */
class StartPairing(val deviceId: String, val password: String, val pairingPin: String, val expireTime: DateTime)
