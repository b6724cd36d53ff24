/*
 * Lets Moshi read fields marked @AsBoolean from a JSON boolean, the strings "true" or "false", or
 * the numbers 0 or 1. It branches on the peeked token type and raises JSONException for every
 * other token or value.
 */
package cz.garrolix.androidapi.parser

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import org.json.JSONException

/**
 * Parse 0/1 and true/false strings to boolean
 */
class EnsureBooleanJsonAdapter {

    @FromJson
    @AsBoolean
    fun fromJson(reader: JsonReader): Boolean {
        when (reader.peek() ?: null) {
            JsonReader.Token.BOOLEAN -> return reader.nextBoolean()

            JsonReader.Token.STRING -> {
                when(reader.nextString()) {
                    "true" -> return true
                    "false" -> return false
                    else -> {}
                }
                throw JSONException("@AsBoolean accepts only true and false")
            }

            JsonReader.Token.NUMBER -> {
                // Any other integer, such as 2, matches neither branch and reaches the throw
                // below, just as a string like "yes" does in the string branch.
                when(reader.nextInt()) {
                    0 -> return false
                    1 -> return true
                    else -> {}
                }
                throw JSONException("@AsBoolean accepts only 0 and 1")
            }

            else -> {
                throw JSONException("@AsBoolean can be made only from Boolean/String/Number")
            }
        }
    }

    @ToJson
    fun toJson(@AsBoolean value: Boolean): Boolean {
        throw JSONException("Not implemented")
    }
}
