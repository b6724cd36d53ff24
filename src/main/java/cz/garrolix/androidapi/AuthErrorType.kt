/*
 * Turns an error message into an ErrorType by exact, case-sensitive text match, so callers can
 * branch on an enum instead of raw strings.
 */
package cz.garrolix.androidapi

fun getErrorType(errorMsg: String?): ErrorType {
    // A null message, any other text, or a near miss such as "Bad login" falls to the else branch
    // and yields UNKNOWN.
    return when(errorMsg) {
        "deprecated" -> ErrorType.DEPRECATED
        "not linked" -> ErrorType.NOT_LINKED
        "not logged" -> ErrorType.NOT_LOGGED
        "not allowed" -> ErrorType.NOT_ALLOWED
        "inactive" -> ErrorType.INACTIVE
        "bad login" -> ErrorType.BAD_LOGIN
        "device limit reached" -> ErrorType.DEVICE_LIMIT_REACHED
        "over limit" -> ErrorType.OVER_LIMIT
        "no device" -> ErrorType.NO_DEVICE
        "invalid item" -> ErrorType.INVALID_ITEM
        "pairing limit reached" -> ErrorType.PAIRING_LIMIT_REACHED
        "invalid token" -> ErrorType.INVALID_TOKEN
        "bad type" -> ErrorType.BAD_TYPE
        else -> ErrorType.UNKNOWN
    }
}
