/*
 * Records a move between two screens and its duration. toFlow wraps it as a ui/screen_transition
 * flow.
 */
package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.JsonClass
import cz.garrolix.android.collector.model.Flow

@JsonClass(generateAdapter = true)
data class ScreenTransition(
    val from: String?,
    val to: String,
    val durationMs: Long,
)

fun ScreenTransition.toFlow() = Flow("ui/screen_transition", this)
