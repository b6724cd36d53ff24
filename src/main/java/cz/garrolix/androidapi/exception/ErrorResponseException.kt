package cz.garrolix.androidapi.exception

/**
 * The server answered status 0; the message is its error code, [errorMsg] its optional text.
 */
class ErrorResponseException @JvmOverloads constructor(
        val error: String?,
        val errorMsg: String? = null
) : Exception(error) {

    constructor(e: ErrorResponseException) : this(e.error, e.errorMsg)
}
