package cz.garrolix.androidapi.exception

/**
 * The account cannot be used; the message is the server's error code ("bad login", "inactive",
 * "disabled").
 */
class UserAccountException(error: String?) : Exception(error)
