package cz.garrolix.androidapi.exception

/**
 * The server answered with a non-2xx code or without a body; the message describes the response.
 */
class ServerResponseCodeException(detailMessage: String?) : Exception(detailMessage)
