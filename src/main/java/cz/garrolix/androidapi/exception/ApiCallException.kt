package cz.garrolix.androidapi.exception

/**
 * A failed call of the callrunner path: [type] tells an HTTP failure from a reply with status 0,
 * whose error code is the message.
 */
class ApiCallException(val type: Type, detail: String?) : Exception(detail) {

    enum class Type { HTTP, STATUS }
}
