package cz.garrolix.androidapi.model

/**
 * The device credentials a pairing PIN was exchanged for, with the login of their user.
 */
class FinishPairing(val deviceId: String, val password: String, val userLogin: String)
