package cz.garrolix.androidapi.util.timeddata

/**
 * One #DATA block: starts at [start] (seconds), ends at [end] when given.
 */
abstract class TimedDataEntry(val start: Double, val type: Type) {
    var end: Double? = null

    enum class Type { THUMBNAIL, AD }
}
