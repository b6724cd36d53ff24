package cz.garrolix.android.util

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Whether the screens use their short (debug) intervals instead of the normal ones.
 */
@Singleton
class UiConstantsProvider @Inject constructor() {
    var isShort = false
        private set

    fun setShort(short: Boolean) {
        isShort = short
    }
}
