package cz.garrolix.android.entities.series

/** A season [number] of a series, with its [episodes]. */
data class Season<E : Episode>(val id: Long, val name: String?, val number: Int?, val episodes: List<E>)
