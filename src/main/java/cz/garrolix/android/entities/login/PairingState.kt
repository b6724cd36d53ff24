package cz.garrolix.android.entities.login

import com.squareup.moshi.JsonClass

/**
 * Where a pairing started by this device stands: [state] is "waiting" until the user confirms
 * the pairing code elsewhere, then "paired"; "expired" or "notFound" end it.
 */
@JsonClass(generateAdapter = true)
data class PairingState(
    val state: String,
    val expires: String? = null
) {
    val isPaired get() = state == "paired"
    val isWaiting get() = state == "waiting"
}
