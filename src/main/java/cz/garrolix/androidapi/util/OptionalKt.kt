@file:JvmName("OptionalKt")

package cz.garrolix.androidapi.util

/**
 * Creates optional wrapper for [T].
 * @receiver object to wrap
 */
fun <T: Any> T?.toOptional(): Optional<T> {
    // Same mapping as Optional.toOptional; from Java it is OptionalKt.toOptional(value).
    return if (this == null) None else Some(this)
}
