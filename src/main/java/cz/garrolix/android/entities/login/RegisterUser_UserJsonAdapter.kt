/*
 * Reads and writes RegisterUser.User through Moshi as an object with the keys activationEmailSent,
 * active and activeTo. Both booleans pass through an adapter qualified with AsBoolean, and
 * activeTo passes through a nullable Time adapter. fromJson skips unknown keys, and for repeated
 * keys the last value wins. It throws if either boolean is null or missing. A bit mask records
 * whether activeTo appeared: if it did, the primary constructor is called; if not, a reflective
 * defaults constructor is used, cached in constructorRef.
 */
package cz.garrolix.android.entities.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrolix.android.entities.Time
import cz.garrolix.android.entities.adapter.moshi.AsBoolean
import java.lang.reflect.Constructor

class RegisterUser_UserJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterUser.User>() {
  /**
   * The order of these names sets the indexes 0, 1 and 2 that selectName returns below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("activationEmailSent",
      "active", "activeTo")

  private val booleanAtAsBooleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, setOf(AsBoolean()), "isActivationEmailSent")

  private val nullableTimeAdapter: JsonAdapter<Time?> = moshi.adapter<Time?>(Time::class.java,
      emptySet(), "activeTo")

  /**
   * Volatile makes a constructor cached by one thread visible to others; if two threads race, the
   * lookup simply runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<RegisterUser.User>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RegisterUser.User").append(')')
  }

  override fun fromJson(reader: JsonReader): RegisterUser.User {
    var isActivationEmailSent: Boolean? = null
    var isActive: Boolean? = null
    var activeTo: Time? = null
    // Every bit set means every defaultable parameter takes its default. Bit 2 (value 4) stands
    // for activeTo, the third parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isActivationEmailSent = booleanAtAsBooleanAdapter.fromJson(reader)
          if (isActivationEmailSent == null) {
              throw Util.unexpectedNull("isActivationEmailSent", "activationEmailSent", reader)
          }
        }
        1 -> {
          isActive = booleanAtAsBooleanAdapter.fromJson(reader)
          if (isActive == null) {
              throw Util.unexpectedNull("isActive", "active", reader)
          }
        }
        2 -> {
          activeTo = nullableTimeAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null is passed
          // instead of the default.
          mask0 = mask0 and (4.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 2 cleared gives -5, which means activeTo was read; any other value means it was
    // absent.
    if (mask0 == -5) {
        // activeTo was present, so the primary constructor can be used directly.
        return RegisterUser.User(
            isActivationEmailSent = isActivationEmailSent ?: throw
                Util.missingProperty("isActivationEmailSent", "activationEmailSent", reader),
            isActive = isActive ?: throw Util.missingProperty("isActive", "active", reader),
            activeTo = activeTo
        )
    } else {
        // activeTo was absent; the synthetic defaults constructor is looked up at runtime.
        val constructorOrRef = constructorRef
        val localConstructor: Constructor<RegisterUser.User>
            = if (constructorOrRef == null) {
          // These parameter types, two primitive booleans, Time, the int mask and the marker, must
          // match the defaults constructor exactly, or the lookup fails.
          val newLocalConstructor =
              RegisterUser.User::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Time::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
          constructorRef = newLocalConstructor
          newLocalConstructor
        } else {
          constructorOrRef
        }
        // The mask tells the constructor which parameters take their default values.
        return localConstructor.newInstance(
            isActivationEmailSent ?: throw
                Util.missingProperty("isActivationEmailSent", "activationEmailSent", reader),
            isActive ?: throw Util.missingProperty("isActive", "active", reader),
            activeTo,
            mask0,
            null
        )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RegisterUser.User?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are always written, in the same order that fromJson accepts.
    writer.beginObject()
    writer.name("activationEmailSent")
    booleanAtAsBooleanAdapter.toJson(writer, value_.isActivationEmailSent)
    writer.name("active")
    booleanAtAsBooleanAdapter.toJson(writer, value_.isActive)
    writer.name("activeTo")
    nullableTimeAdapter.toJson(writer, value_.activeTo)
    writer.endObject()
  }
}
