/*
 * Converts EpgPlayingResponse to and from a JSON object whose only field is "channels", and hands
 * the map itself to a Moshi adapter that is looked up once at construction. fromJson skips unknown
 * names and rejects a null or missing channels value.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import cz.garrolix.android.entities.playbase.Program

class EpgPlayingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EpgPlayingResponse>() {
    /**
     * selectName returns index 0 from this table for "channels" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channels")

    private val mutableMapOfStringProgramAdapter: JsonAdapter<Map<String, Program>>

    init {
        // Looked up with no qualifier annotations; the "channels" argument only labels Moshi's
        // error messages.
        mutableMapOfStringProgramAdapter = moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, Program::class.java),
            emptySet(),
            "channels"
        )
    }

    override fun fromJson(reader: JsonReader): EpgPlayingResponse {
        var channels: Map<String, Program>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> channels = mutableMapOfStringProgramAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channels", "channels", reader)
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, channels is still null here, so input like {} throws
        // missingProperty; a repeated key keeps its last value.
        return EpgPlayingResponse(channels ?: throw Util.missingProperty("channels", "channels", reader))
    }

    override fun toJson(writer: JsonWriter, value: EpgPlayingResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channels")
        mutableMapOfStringProgramAdapter.toJson(writer, value.channels)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EpgPlayingResponse)"
    }
}
