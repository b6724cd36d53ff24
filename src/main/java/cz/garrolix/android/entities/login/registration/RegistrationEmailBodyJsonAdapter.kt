/*
 * Converts RegistrationEmailBody to and from a JSON object with the keys email, provider and
 * device. Reading walks the object once and matches each name against a prebuilt options table. It
 * keeps each value in a nullable local and builds the body only after the object closes, so key
 * order does not matter. Writing emits the three keys in a fixed order through the same delegate
 * adapters.
 */
package cz.garrolix.android.entities.login.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class RegistrationEmailBodyJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationEmailBody>() {
    /**
     * selectName returns index 0, 1 or 2 for email, provider and device, and the when below relies
     * on that order.
     */
    private val options = JsonReader.Options.of("email", "provider", "device")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "email")
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "provider")

    override fun toString() = "GeneratedJsonAdapter(RegistrationEmailBody)"

    override fun fromJson(reader: JsonReader): RegistrationEmailBody? {
        var email: String? = null
        var provider: Long? = null
        var device: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, and a repeated key simply overwrites the
                // earlier value.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> provider = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider", "provider", reader)
                2 -> device = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty, so {"email":"a","device":"d"} fails on
        // provider.
        return RegistrationEmailBody(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
            device = device ?: throw Util.missingProperty("device", "device", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegistrationEmailBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("provider")
        longAdapter.toJson(writer, value_.provider)
        writer.name("device")
        stringAdapter.toJson(writer, value_.device)
        writer.endObject()
    }

}
