/*
 * Stream format read from the API's lowercase names; any unknown name is parsed as OTHER.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.Json
import cz.garrolix.androidapi.parser.FallbackEnum

@FallbackEnum(name = "OTHER")
enum class StreamType {
    @Json(name = "dash") DASH,
    @Json(name = "hls") HLS,
    @Json(name = "other") OTHER,
    @Json(name = "progressive") PROGRESSIVE
}
