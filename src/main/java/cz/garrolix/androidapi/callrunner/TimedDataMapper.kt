package cz.garrolix.androidapi.callrunner

import cz.garrolix.androidapi.exception.ApiCallException
import cz.garrolix.androidapi.util.timeddata.TimedData
import cz.garrolix.androidapi.util.timeddata.TimedDataParser
import io.reactivex.functions.Function

/**
 * Parses a timed-data text reply; its entries' URLs are relative to the reply's own folder.
 */
object TimedDataMapper : Function<SimpleCallResult, TimedData> {

    override fun apply(result: SimpleCallResult): TimedData {
        if (!result.isSuccess) throw ApiCallException(ApiCallException.Type.HTTP, null)
        return TimedDataParser.parse(result.responseBody).apply {
            prefixUrl = result.url.substringBefore('?').substringBeforeLast('/') + "/"
        }
    }
}
