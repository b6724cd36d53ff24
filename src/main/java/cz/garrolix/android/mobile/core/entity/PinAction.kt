package cz.garrolix.android.mobile.core.entity

import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.mobile.core.util.ScreenType

/**
 * What waits for the parental PIN: once it is given, [action] runs, or without one [playable]
 * plays on [screenType].
 */
class PinAction @JvmOverloads constructor(
    val playable: Playable? = null,
    val screenType: ScreenType? = null,
    val action: (() -> Unit)? = null
)
