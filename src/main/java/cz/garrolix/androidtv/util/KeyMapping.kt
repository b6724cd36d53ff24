/*
 * Sorts Android key codes into remote-control actions. Each basic check asks whether the code is
 * in a small set of KeyEvent constants. The grouped checks (channel change, any arrow, horizontal,
 * vertical) join the basic checks with OR, so one code can match several groups. Some keyboard
 * keys also stand in for remote buttons: page up and page down act as channel keys, and the
 * letters R, G, B and Y act as the colour buttons.
 */
package cz.garrolix.androidtv.util

import android.view.KeyEvent
import cz.garrolix.androidtv.BuildConfig

class KeyMapping {
    companion object {

        /**
         * Page down counts as channel down, so keyboards without channel keys can still zap.
         */
        @JvmStatic
        fun isChannelDown(keyCode: Int) = setOf(KeyEvent.KEYCODE_CHANNEL_DOWN, KeyEvent.KEYCODE_PAGE_DOWN).contains(keyCode)

        @JvmStatic
        fun isChannelUp(keyCode: Int) = setOf(KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_PAGE_UP).contains(keyCode)

        /**
         * True for any of the four channel or page keys.
         */
        @JvmStatic
        fun isChannelChange(keyCode: Int) = isChannelUp(keyCode) || isChannelDown(keyCode)

        /**
         * Enter and gamepad "A" button count too
         */
        @JvmStatic
        fun isCenter(keyCode: Int) = setOf(KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_BUTTON_A).contains(keyCode)

        @JvmStatic
        fun isDown(keyCode: Int) = setOf(KeyEvent.KEYCODE_DPAD_DOWN).contains(keyCode)

        @JvmStatic
        fun isUp(keyCode: Int) = setOf(KeyEvent.KEYCODE_DPAD_UP).contains(keyCode)

        @JvmStatic
        fun isLeft(keyCode: Int) = setOf(KeyEvent.KEYCODE_DPAD_LEFT).contains(keyCode)

        @JvmStatic
        fun isRight(keyCode: Int) = setOf(KeyEvent.KEYCODE_DPAD_RIGHT).contains(keyCode)

        @JvmStatic
        fun isDpadArrow(keyCode: Int) = isUp(keyCode) || isDown(keyCode) || isLeft(keyCode) || isRight(keyCode)

        @JvmStatic
        fun isHorizontalArrow(keyCode: Int) = isLeft(keyCode) || isRight(keyCode)

        @JvmStatic
        fun isVerticalArrow(keyCode: Int) = isUp(keyCode) || isDown(keyCode)

        /**
         * Gamepad "B" button counts too
         */
        @JvmStatic
        fun isBack(keyCode: Int) = setOf(KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_BUTTON_B).contains(keyCode)

        @JvmStatic
        fun isBackspace(keyCode: Int) = setOf(KeyEvent.KEYCODE_DEL).contains(keyCode)

        /**
         * KEYCODE_R passes as red as well as KEYCODE_PROG_RED. The other colour checks follow the
         * same letter pattern.
         */
        @JvmStatic
        fun isRed(keyCode: Int) = setOf(KeyEvent.KEYCODE_PROG_RED, KeyEvent.KEYCODE_R).contains(keyCode)

        @JvmStatic
        fun isBlue(keyCode: Int) = setOf(KeyEvent.KEYCODE_PROG_BLUE, KeyEvent.KEYCODE_B).contains(keyCode)

        @JvmStatic
        fun isYellow(keyCode: Int) = setOf(KeyEvent.KEYCODE_PROG_YELLOW, KeyEvent.KEYCODE_Y).contains(keyCode)

        @JvmStatic
        fun isGreen(keyCode: Int) = setOf(KeyEvent.KEYCODE_PROG_GREEN, KeyEvent.KEYCODE_G).contains(keyCode)

        @JvmStatic
        fun isEPG(keyCode: Int) = setOf(KeyEvent.KEYCODE_GUIDE).contains(keyCode)

        @JvmStatic
        fun isInfo(keyCode: Int) = setOf(KeyEvent.KEYCODE_INFO).contains(keyCode)

        @JvmStatic
        fun isPlayPause(keyCode: Int) = setOf(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE).contains(keyCode)

        @JvmStatic
        fun isNextMediaEvent(keyCode: Int) = setOf(KeyEvent.KEYCODE_MEDIA_NEXT).contains(keyCode)

        @JvmStatic
        fun isPreviousMediaEvent(keyCode: Int) = setOf(KeyEvent.KEYCODE_MEDIA_PREVIOUS).contains(keyCode)

        /**
         * Raw code 243 counts as record only when the build flavor is androidbox3. On every other
         * flavor, only KEYCODE_MEDIA_RECORD matches.
         */
        @JvmStatic
        fun isRecordMediaEvent(keyCode: Int) = setOf(KeyEvent.KEYCODE_MEDIA_RECORD).contains(keyCode) || (BuildConfig.FLAVOR == "androidbox3" && keyCode == 243)

        /**
         * The range check relies on KEYCODE_0 to KEYCODE_9 being consecutive values (7 to 16).
         * Numpad digit codes lie outside that range and return false.
         */
        @JvmStatic
        fun isNumber(keyCode: Int) = keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9
    }
}
