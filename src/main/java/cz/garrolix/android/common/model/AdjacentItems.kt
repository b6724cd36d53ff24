package cz.garrolix.android.common.model

/** The items before and after one item; null where there is none. */
data class AdjacentItems<T>(val previous: T?, val next: T?)
