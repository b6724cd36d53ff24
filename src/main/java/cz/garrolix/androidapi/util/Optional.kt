package cz.garrolix.androidapi.util

/**
 * Optional wrapper for nullable value.
 *
 * @property Some wrapper containing non null value
 * @property None nullable value
 */
sealed class Optional<out T: Any> {

    companion object {

        /**
         * @return value wrapped in [Some] or [None] based on value nullability
         */
        @JvmStatic
        fun <T : Any> toOptional(value: T?): Optional<T> {
            // Null always maps to the single None object, any other value to a new Some.
            return if (value == null) None else Some(value)
        }
    }

    /**
     * Enables destructuring: `val (value) = optional` gives the value or null.
     */
    abstract operator fun component1(): T?

    /**
     * @return inner value
     */
    abstract fun toNullable(): T?
}
