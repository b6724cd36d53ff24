/*
 * Converts RegistrationProviderData to and from a JSON object with the keys "id" and "name",
 * handing each value to an adapter taken from the Moshi instance. Reading matches keys against a
 * prebuilt options table, skips unknown keys and fails when either field is null or absent.
 * Writing emits both keys in a fixed order.
 */
package cz.garrolix.android.entities.login.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RegistrationProviderDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegistrationProviderData>() {
    /**
     * The index order here drives the branches in fromJson: 0 is "id", 1 is "name", and -1 means
     * no match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("RegistrationProviderData")
            append(')') }

    public override fun fromJson(reader: JsonReader): RegistrationProviderData {
        var id: Long? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a known key fails here at once, which is a different
                // error from the missing-key check after the loop.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local still null, so construction fails with a
        // missing-property error. If a key repeats, the later value wins.
        return RegistrationProviderData(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RegistrationProviderData?) {
        // A null value is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
