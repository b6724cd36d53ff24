/*
 * Unlocks something after ten consecutive clicks on one chosen item. Before activation, a click
 * elsewhere resets the count. Once activated, the flag stays set for the helper's lifetime, and
 * the caller acts on the returned State.
 */
package cz.garrolix.androidtv.settings.applicationSettings

import javax.inject.Inject

class ConsecutiveClickHelper @Inject constructor() {

    companion object {
        const val ACTIVATION_CLICK_COUNT = 10
        const val MESSAGE_REMAINING_CLICK_COUNT = 5
    }

    private var clickCount: Int = 0
    private var activated = false


    /**
     * With nothing activated yet, clicks 1–4 return NOT_ACTIVATED with 9 down to 6 remaining.
     * Clicks 5–9 return DISPLAY_MESSAGE with 5 down to 1, and the tenth returns ACTIVATE.
     */
    fun handleClick(isCorrectItemClicked: Boolean): State {
        return if (!isCorrectItemClicked) {
            if (!activated)
                clickCount = 0
            return State(StateType.IGNORE)
        } else {
            if (activated) {
                return State(StateType.ALREADY_ACTIVATED)
            } else {
                clickCount += 1
                val remainingClicks = (ACTIVATION_CLICK_COUNT - clickCount)
                if (remainingClicks == 0) {
                    activated = true
                }
                return when {
                    remainingClicks == 0 -> State(StateType.ACTIVATE)
                    remainingClicks <= MESSAGE_REMAINING_CLICK_COUNT -> State(StateType.DISPLAY_MESSAGE, remainingClicks)
                    else -> State(StateType.NOT_ACTIVATED, remainingClicks)
                }
            }
        }
    }

    enum class StateType {
        NOT_ACTIVATED,
        DISPLAY_MESSAGE,
        ACTIVATE,
        ALREADY_ACTIVATED,
        IGNORE
    }

    /**
     * remainingClicks stays 0 for ACTIVATE, ALREADY_ACTIVATED and IGNORE.
     */
    data class State(val stateType: StateType, val remainingClicks: Int = 0)
}
