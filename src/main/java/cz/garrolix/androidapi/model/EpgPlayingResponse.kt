/*
 * Wraps a string-keyed map of Program values, for which Moshi generates an adapter.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonClass

import cz.garrolix.android.entities.playbase.Program

@JsonClass(generateAdapter = true)
class EpgPlayingResponse(
    val channels: Map<String, Program>
)
