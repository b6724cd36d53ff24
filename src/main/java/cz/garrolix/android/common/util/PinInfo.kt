package cz.garrolix.android.common.util

import javax.inject.Inject
import javax.inject.Singleton

/** Whether the user gave the parental PIN in this session (the server unlocked the PIN-locked channels). */
@Singleton
class PinInfo @Inject constructor() {
    @Volatile
    var isPinUnlocked: Boolean = false
}
