package cz.garrolix.androidapi.model

/**
 * Returns [Result.Success.response] from this [Result], or rethrows the exception if this is
 * a [Result.Failure].
 */
fun <T : Any> Result<T>.getValueOrThrow(): T = when (this) {
    is Result.Success -> response
    is Result.Failure -> throw throwable
}
