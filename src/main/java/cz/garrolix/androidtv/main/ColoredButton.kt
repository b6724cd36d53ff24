/*
 * Maps a remote key code to one of four coloured buttons, checking red, green, yellow, then blue,
 * and gives null for any other key.
 */
package cz.garrolix.androidtv.main

import cz.garrolix.androidtv.util.KeyMapping

enum class ColoredButton {
    RED,
    GREEN,
    YELLOW,
    BLUE;


    companion object {
        @JvmStatic
        fun fromKeycode(keyCode: Int): ColoredButton? = when {
            KeyMapping.isRed(keyCode) -> RED
            KeyMapping.isGreen(keyCode) -> GREEN
            KeyMapping.isYellow(keyCode) -> YELLOW
            KeyMapping.isBlue(keyCode) -> BLUE
            else -> null
        }
    }
}
