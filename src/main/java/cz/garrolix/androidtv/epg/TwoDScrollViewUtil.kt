/*
 * Converts a directional key code into the matching View focus direction. The code is checked
 * through KeyMapping in the order up, down, left, right, and the first match wins. Any other code
 * throws IllegalArgumentException, so callers must pass only directional keys.
 */
package cz.garrolix.androidtv.epg

import android.view.View
import cz.garrolix.androidtv.util.KeyMapping

class TwoDScrollViewUtil {

    companion object {
        @JvmStatic
        fun dpadUpDownLeftRightKeyCodeToViewFocus(keyCode: Int): Int {
            return when {
                KeyMapping.isUp(keyCode) -> View.FOCUS_UP
                KeyMapping.isDown(keyCode) -> View.FOCUS_DOWN
                KeyMapping.isLeft(keyCode) -> View.FOCUS_LEFT
                KeyMapping.isRight(keyCode) -> View.FOCUS_RIGHT
                else -> throw IllegalArgumentException("Invalid keycode: $keyCode")
            }
        }
    }
}
