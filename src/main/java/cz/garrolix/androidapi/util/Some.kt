package cz.garrolix.androidapi.util

/**
 * Optional wrapper for non null value, it has a value
 */
data class Some<out T: Any> internal constructor(val value: T): Optional<T>() {

    override fun toNullable(): T = value

    override fun toString(): String = "Some($value)"
}
