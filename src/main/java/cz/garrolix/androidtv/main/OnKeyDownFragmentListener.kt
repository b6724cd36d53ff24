/*
 * Key-event callbacks for fragments; each method returns false by default, so implementers
 * override only what they handle.
 */
package cz.garrolix.androidtv.main

import android.view.KeyEvent

interface OnKeyDownFragmentListener {
    fun onKeyDown(keyCode: Int, event: KeyEvent) = false
    fun onNumericDialogInvoked(number: Int) = false
    fun onColorButtonPressed(button: ColoredButton) = false
    fun onChannelUpDownPressed(isUp: Boolean) = false
}
