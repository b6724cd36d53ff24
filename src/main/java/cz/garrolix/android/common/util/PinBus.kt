package cz.garrolix.android.common.util

import cz.garrolix.android.mobile.core.util.MainRxBus
import javax.inject.Inject
import javax.inject.Singleton

/** Tells the screens that the PIN was given, so that they show what it unlocked. */
@Singleton
class PinBus @Inject constructor() {
    val pinUnlockedMessage = MainRxBus.EmptyEvent()
}
