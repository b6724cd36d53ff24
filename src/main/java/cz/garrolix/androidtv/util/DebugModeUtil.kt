/*
 * Reports and enables debug mode through the debugModeEnabled flag of PreferenceUtil2;
 * getDebugModeState returns only ENABLED_MANUALLY or DISABLED, and enableDebugMode makes later
 * reads return ENABLED_MANUALLY.
 */
package cz.garrolix.androidtv.util

import dagger.Reusable

import javax.inject.Inject

@Reusable
class DebugModeUtil @Inject constructor(
    private val preferenceUtil: PreferenceUtil2
) {

    fun getDebugModeState(): State = when {
        preferenceUtil.debugModeEnabled -> State.ENABLED_MANUALLY
        else -> State.DISABLED
    }

    fun enableDebugMode() {
        preferenceUtil.debugModeEnabled = true
    }

    enum class State(val enabled: Boolean) {
        ENABLED_DEBUG_BUILD_TYPE(true),
        ENABLED_MANUALLY(true),         // handled only by shared preferences
        DISABLED(false)
    }
}
