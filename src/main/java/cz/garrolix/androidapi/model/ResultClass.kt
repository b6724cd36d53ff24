package cz.garrolix.androidapi.model

/**
 * The outcome of a call: its response or the failure.
 */
sealed class Result<out T : Any> {
    class Success<out T : Any>(val response: T) : Result<T>()
    class Failure(val throwable: Throwable) : Result<Nothing>()
}
