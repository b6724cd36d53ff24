/*
 * Defines an exception type whose four constructors pass an optional message and cause to the
 * matching Exception constructors.
 */
package cz.garrolix.androidapi.exception

class UnknownResponseException : Exception {
    constructor() : super()

    constructor(detailMessage: String?) : super(detailMessage)

    constructor(detailMessage: String?, throwable: Throwable?) : super(detailMessage, throwable)

    constructor(throwable: Throwable?) : super(throwable)
}
