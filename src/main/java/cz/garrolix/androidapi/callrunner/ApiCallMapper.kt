/*
 * Executes an OkHttp request through a new SimpleCallRunner and maps the emitted response either
 * into an instance of modelClass, optionally read under dataKey, or into TimedData. Each call
 * creates its own runner, call and mapper, so calls share only the client.
 */
package cz.garrolix.androidapi.callrunner

import cz.garrolix.androidapi.exception.ApiCallException
import cz.garrolix.androidapi.util.timeddata.TimedData
import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.Request

class ApiCallMapper(private val client: OkHttpClient) {

    @JvmOverloads
    fun <T> map(request: Request, modelClass: Class<T>, dataKey: String? = null): Observable<T> {
        return SimpleCallRunner()
                .run(client.newCall(request))
                .map { ModelMapper(modelClass, dataKey).apply(it) }
    }

    fun mapTimedData(request: Request): Observable<TimedData> {
        return SimpleCallRunner()
                .run(client.newCall(request))
                .map { TimedDataMapper.apply(it) }
    }

    data class Status(
            val status: Int,
            val error: ApiCallException.Type?,
            val errorDetail: String?
    )

}
