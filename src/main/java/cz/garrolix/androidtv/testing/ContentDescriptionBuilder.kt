/*
 * Accumulates key-value pairs in insertion order and joins them into one content description
 * string; buildTo writes that string onto a View, and duplicate keys stay as separate entries.
 */
package cz.garrolix.androidtv.testing

import android.view.View
import org.joda.time.DateTime

class ContentDescriptionBuilder {

    companion object {
        private const val PARAM_DELIMITER = "|"
        private const val KEY_VALUE_DELIMITER = "$"

        private const val DATETIME_FORMAT = "d.M.yyyy HH-mm"
        const val DATE_FORMAT = "d.M.yyyy"
    }

    private val params = mutableListOf<Param>()

    private data class Param(val k: String, val v: String) {
        override fun toString(): String {
            return "$k$KEY_VALUE_DELIMITER$v"
        }
    }

    private fun convertValue(value: Any?): String {
        return if (value is DateTime) {
            // DateTime renders as d.M.yyyy HH-mm, e.g. 5.3.2021 14-07; other values use toString,
            // so null becomes the text null.
            value.toString(DATETIME_FORMAT)
        } else {
            value.toString()
        }
    }

    fun add(key: Any, value: Any?): ContentDescriptionBuilder {
        params.add(Param(key.toString(), convertValue(value)))
        return this
    }

    fun add(keyValuePairList: List<Pair<Any, Any>>): ContentDescriptionBuilder {
        keyValuePairList.forEach {
            add(it.first, it.second)
        }
        return this
    }

    fun build(): String {
        // Pairs id to 5 and enabled to true give id$5|enabled$true; with no pairs the result is an
        // empty string.
        return params.joinToString(PARAM_DELIMITER)
    }

    fun buildTo(view: View) {
        view.contentDescription = build()
    }
}
