package cz.garrolix.androidapi.util

/**
 * Optional wrapper for nullable value, it has no value.
 */
object None: Optional<Nothing>() {

    /**
     * Destructuring `val (v) = None` always gives null.
     */
    override fun component1(): Nothing? = null

    override fun toNullable() = null

    override fun toString(): String = "None"
}
