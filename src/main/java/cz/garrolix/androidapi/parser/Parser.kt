package cz.garrolix.androidapi.parser

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONException
import org.json.JSONObject

/**
 * Parses an object of [modelClass] from [responseBody]
 * @param responseBody json containing the object, optionally under field with key
 * @param modelClass [Class] of model which should be parsed from json
 * @param key name of JSON field where parsable object is
 */
class Parser {

    companion object {

        @JvmStatic
        @JvmOverloads
        fun <T> parse(responseBody: String, modelClass: Class<T>, key: String? = null): T {
            try {
                // With a key, only the object under that field is parsed; getJSONObject throws if
                // the field is missing or not an object.
                val body = if (key != null) {
                    JSONObject(responseBody).getJSONObject(key).toString()
                } else {
                    responseBody
                }

                // Built anew for every call, so adapter instances are never shared between parses.
                return Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .add(EnsureBooleanJsonAdapter())
                    .add(EnsureNullableBooleanJsonAdapter())
                    .add(DateTimeJsonAdapter())
                    .add(EmptyStringFallbackJsonAdapter())
                    .add(StringsToLocalesJsonAdapter())
                    .add(NullToEmptyListJsonAdapter.FACTORY)
                    .add(FallbackEnum.ADAPTER_FACTORY)
                    .build()
                    .adapter(modelClass)
                    .fromJson(body) ?: throw JSONException("Parsing result is null")
            } catch (t: Throwable) {
                // Every failure, including a null result, is rethrown as JsonDataException naming
                // the model class and keeping the cause.
                throw JsonDataException("Could not parse ${modelClass.simpleName} object", t)
            }
        }
    }
}
