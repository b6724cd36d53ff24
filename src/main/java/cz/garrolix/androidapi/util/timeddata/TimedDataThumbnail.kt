package cz.garrolix.androidapi.util.timeddata

/**
 * A preview picture; [x], [y], [width] and [height] cut it out of a larger image when given.
 */
class TimedDataThumbnail(start: Double, type: Type) : TimedDataEntry(start, type) {
    var url: String? = null
    var width: Int? = null
    var height: Int? = null
    var x: Int? = null
    var y: Int? = null
    var format: Format? = null

    enum class Format { JPEG, PNG, WEBP }

    companion object {
        /**
         * Case-insensitive; "jpg" counts as JPEG, anything unknown gives null.
         */
        @JvmStatic
        fun parseFormat(value: String): Format? = when (value.lowercase()) {
            "jpg", "jpeg" -> Format.JPEG
            "png" -> Format.PNG
            "webp" -> Format.WEBP
            else -> null
        }
    }
}
