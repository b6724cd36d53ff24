/*
 * Pairs a success flag with an optional pairing state, which is null by default.
 */
package cz.garrolix.android.activity

import cz.garrolix.android.entities.login.PairingState

data class PairingStateWrapper(
        val success: Boolean,
        val pairingState: PairingState? = null
)
