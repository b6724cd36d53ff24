/*
 * Builds an OkHttp Request whose URL is the base URL, then the optional request path, then a query
 * string made from the collected parameters. param stores the value's toString, or the default for
 * that name when no value is given. A repeated name overwrites the earlier value. The conditional
 * and map variants all go through param and follow the same rules.
 */
package cz.garrolix.androidapi

import cz.garrolix.androidapi.util.MiscUtils
import okhttp3.Request

class ApiRequestBuilder(private val baseRequestUrl: String) {

    /**
     * Default values for parameters if such parameters are not specified.
     */
    private val defaultParamValues: Map<String, String?> = mapOf(
            "lang" to MiscUtils.getSystemLanguageISO639(),
    )

    private var request: String? = null

    private val params: MutableMap<String, String> = mutableMapOf()

    fun request(request: String): ApiRequestBuilder {
        this.request = request
        return this
    }

    @JvmOverloads
    fun param(name: String, value: Any? = null): ApiRequestBuilder {
        if (value == null) {
            // A null value with no non-null default adds nothing. For example, param("page") is
            // dropped, while param("lang") stores the system language code.
            defaultParamValues[name]?.also {
                params[name] = it
            }
        } else {
            params[name] = value.toString()
        }

        return this
    }

    @JvmOverloads
    fun paramIf(condition: Boolean, name: String, value: Any? = null): ApiRequestBuilder {
        if (condition) {
            param(name, value)
        }

        return this
    }

    fun params(pairs: Map<String, Any?>): ApiRequestBuilder {
        pairs.forEach { (key, value) ->
            param(key, value)
        }

        return this
    }

    fun paramsIf(condition: Boolean, pairs: Map<String, Any?>): ApiRequestBuilder {
        if (condition) {
            pairs.forEach { (key, value) ->
                param(key, value)
            }
        }

        return this
    }

    fun build(): Request {
        val urlBuilder = StringBuilder(baseRequestUrl)

        request?.let {
            urlBuilder.append(it)
        }

        // With no parameters the URL gets no trailing "?".
        if (params.isNotEmpty()) {
            urlBuilder.append("?")
            // Only the values are URL-encoded and the keys are appended as given. Parameters keep
            // their insertion order.
            urlBuilder.append(params.map { "${it.key}=${MiscUtils.urlEncode(it.value)}" }.joinToString("&"))
        }

        return Request.Builder().url(urlBuilder.toString()).build()
    }

}
