/*
 * Wraps a possibly null value; get throws NoSuchElementException when it is empty.
 */
package cz.garrolix.androidtv.model

import java.util.NoSuchElementException

class Optional<M : Any?>(val orNull: M?) {

    val isEmpty: Boolean
        get() = orNull == null

    fun get(): M {
        return orNull ?: throw NoSuchElementException("No value present")
    }

    /**
     * The mapper receives this whole Optional, not the unwrapped value; an empty input skips the
     * mapper and yields empty.
     */
    fun <T> transform(mapper: (Optional<M>) -> T): Optional<T> {
        return if (isEmpty)
            empty()
        else
            Optional(mapper(this))
    }

    companion object {
        fun <E> empty(): Optional<E> {
            return Optional<E>(null)
        }
    }
}
