package cz.garrolix.androidapi.util

/**
 * Optional wrapper for non null value, it has a value
 */
data class Some<out T: Any> internal constructor(val value: T): Optional<T>() {

    /**
     * Never null, so destructuring a Some always gives a non-null value.
     */
    override fun component1(): T = value

    override fun toNullable(): T = value

    override fun toString(): String = "Some($value)"
}
