/*
 * Moshi factory that wraps the next adapter for the four boxed number types. For any other type it
 * returns null so that Moshi keeps looking. Writing is passed straight to the wrapped adapter.
 */
package cz.garrolix.androidapi.parser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Reads "" as null for boxed numbers (Integer, Long, Float, Double), which the API may send
 * instead of a missing value.
 */
class EmptyStringFallbackJsonAdapter : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Only the exact boxed classes match; primitive int, long, float and double are different
        // Type objects and are left alone.
        if (type !in NUMBERS) return null
        val delegate = moshi.nextAdapter<Any>(this, type, annotations)
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? {
                // A non-empty string such as "12" goes to the wrapped adapter through
                // fromJsonValue, so numeric strings still parse. Other tokens, null included,
                // reach the wrapped adapter unchanged.
                if (reader.peek() == JsonReader.Token.STRING) {
                    val value = reader.nextString()
                    return if (value.isEmpty()) null else delegate.fromJsonValue(value)
                }
                return delegate.fromJson(reader)
            }

            override fun toJson(writer: JsonWriter, value: Any?) = delegate.toJson(writer, value)
        }
    }

    private companion object {
        val NUMBERS = setOf<Type>(Integer::class.java, java.lang.Long::class.java,
                java.lang.Float::class.java, java.lang.Double::class.java)
    }
}
