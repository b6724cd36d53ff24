package cz.garrolix.android.common.model.optional

/** A value or none, for holders (such as LiveData) that can't hold a null as a value of its own. */
sealed class Optional<T : Any> {
    abstract val orNull: T?

    class Some<T : Any>(val value: T) : Optional<T>() {
        override val orNull: T get() = value
    }

    class None<T : Any> : Optional<T>() {
        override val orNull: T? get() = null
    }
}

fun <T : Any> T?.toOptional(): Optional<T> = if (this == null) Optional.None() else Optional.Some(this)
