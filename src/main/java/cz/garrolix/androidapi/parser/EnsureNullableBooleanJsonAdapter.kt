/*
 * Provides the same @AsBoolean reading for Boolean? fields by delegating to one
 * EnsureBooleanJsonAdapter instance. A JSON null token reaches that adapter's final branch and
 * raises JSONException instead of returning null.
 */
package cz.garrolix.androidapi.parser

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

/**
 * Parse 0/1 and true/false strings to boolean
 */
class EnsureNullableBooleanJsonAdapter {

    private val ensureBooleanJsonAdapter = EnsureBooleanJsonAdapter()

    @FromJson
    @AsBoolean
    fun fromJson(reader: JsonReader): Boolean? {
        return ensureBooleanJsonAdapter.fromJson(reader)
    }

    @ToJson
    fun toJson(@AsBoolean value: Boolean?): Boolean? {
        return value?.let { ensureBooleanJsonAdapter.toJson(value) }
    }
}
