/*
 * Lists the error kinds getErrorType can return, with UNKNOWN as its fallback for unrecognised
 * messages.
 */
package cz.garrolix.androidapi

enum class ErrorType {
    UNKNOWN,

    BAD_TYPE,
    NOT_LOGGED,
    BAD_LOGIN,
    INACTIVE,
    DEVICE_LIMIT_REACHED,
    PAIRING_LIMIT_REACHED,
    INVALID_TOKEN,
    NOT_LINKED,
    OVER_LIMIT,
    DEPRECATED,
    INVALID_ITEM,
    NO_DEVICE,
    NOT_ALLOWED
}
