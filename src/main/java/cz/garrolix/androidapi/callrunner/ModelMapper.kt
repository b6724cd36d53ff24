/*
 * Turns a SimpleCallResult into a model. An HTTP failure, or any status other than 1, throws
 * ApiCallException, and only a body with status 1 is parsed.
 */
package cz.garrolix.androidapi.callrunner

import cz.garrolix.androidapi.exception.ApiCallException
import cz.garrolix.androidapi.parser.Parser
import io.reactivex.functions.Function
import org.json.JSONObject

/**
 * Parses a model from a reply with status 1 (under [dataKey] when given); any other reply fails
 * with [ApiCallException].
 */
class ModelMapper<T>(private val modelClass: Class<T>, private val dataKey: String?) : Function<SimpleCallResult, T> {

    override fun apply(result: SimpleCallResult): T {
        if (!result.isSuccess) throw ApiCallException(ApiCallException.Type.HTTP, null)
        val body = result.responseBody
        val status = status(JSONObject(body))
        // A status such as 0 or 2 makes the reply's "error" text the exception message.
        if (status.error != null) throw ApiCallException(status.error, status.errorDetail)
        return Parser.parse(body, modelClass, dataKey)
    }

    private fun status(json: JSONObject): ApiCallMapper.Status {
        val status = json.getInt("status")
        return if (status == 1) ApiCallMapper.Status(status, null, null)
        else ApiCallMapper.Status(status, ApiCallException.Type.STATUS, json.optString("error"))
    }
}
