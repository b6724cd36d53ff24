/*
 * Moshi adapter that wraps the next List adapter, so a JSON null becomes a new empty ArrayList and
 * callers never see a null list. Writing goes to the wrapped adapter unchanged.
 */
package cz.garrolix.androidapi.parser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Reads a JSON null list as an empty list.
 */
class NullToEmptyListJsonAdapter(private val delegate: JsonAdapter<List<Any?>>) : JsonAdapter<List<Any?>>() {

    override fun fromJson(reader: JsonReader): List<Any?> {
        if (reader.peek() == JsonReader.Token.NULL) {
            // nextNull consumes the null token; without it the reader would stay on the null and
            // the next read would be out of step.
            reader.nextNull<Unit>()
            return ArrayList()
        }
        // Reached only for non-null tokens, where the wrapped list adapter returns a list.
        return delegate.fromJson(reader)!!
    }

    override fun toJson(writer: JsonWriter, value: List<Any?>?) = delegate.toJson(writer, value)

    companion object {
        @JvmField
        val FACTORY: JsonAdapter.Factory = object : JsonAdapter.Factory {
            // Matches on the raw type alone, so List of any element type is wrapped, while a
            // property declared as ArrayList or Collection is not.
            override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? =
                    if (Types.getRawType(type) != List::class.java) null
                    else NullToEmptyListJsonAdapter(moshi.nextAdapter(this, type, annotations))
        }
    }
}
