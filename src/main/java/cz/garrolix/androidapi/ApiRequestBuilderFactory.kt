/*
 * Creates a builder whose base is the API's base URL plus "api/" or "vod_api/". For RAW the base
 * is empty, so the request path must be a full URL.
 */
package cz.garrolix.androidapi

class ApiRequestBuilderFactory internal constructor(private val api: ApiNew) {

    fun on(apiType: ApiType): ApiRequestBuilder {
        val baseUrl = when (apiType) {
            ApiType.API -> api.baseUrl + "api/"
            ApiType.VOD_API -> api.baseUrl + "vod_api/"
            ApiType.RAW -> ""
        }

        return ApiRequestBuilder(baseUrl)
    }

}
