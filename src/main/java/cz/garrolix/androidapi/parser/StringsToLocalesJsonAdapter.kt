/*
 * Reads a comma-separated language string into a list of Locale for fields marked
 * @StringsToLocales, turning the codes cze and slo into cs and sk.
 */
package cz.garrolix.androidapi.parser

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import org.json.JSONException
import java.util.Locale

/**
 * Adapter for parsing language sets
 */
class StringsToLocalesJsonAdapter {

    @FromJson
    @StringsToLocales
    fun fromJson(reader: JsonReader): List<Locale> {
        when (reader.peek()) {
            JsonReader.Token.STRING -> {
                // Pieces are not trimmed, so "cze,slo,en" gives cs, sk and en, while "cze, slo"
                // leaves " slo" unmapped.
                return reader.nextString().split(",").map {
                    val code = when (it) {
                        "cze" -> "cs"
                        "slo" -> "sk"
                        else -> it
                    }
                    Locale(code)
                }
            }
            JsonReader.Token.NULL -> {
                // The null token must still be consumed so the reader moves past it before the
                // empty list is returned.
                reader.skipValue()
                return emptyList()
            }
            else -> {
                throw JSONException("@StringsToLocales can be made only from string")
            }
        }
    }

    @ToJson
    fun toJson(@StringsToLocales locales: List<Locale>): String {
        throw JSONException("Not implemented")
    }
}
