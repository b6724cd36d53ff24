package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.JsonClass

/**
 * type is a HiddenFeatureType code.
 */
@JsonClass(generateAdapter = true)
data class HiddenFeature(val type: String)
