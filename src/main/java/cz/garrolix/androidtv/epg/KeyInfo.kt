/*
 * Holds a key code together with a KeyEvent.
 */
package cz.garrolix.androidtv.epg

import android.view.KeyEvent

class KeyInfo(val code: Int, val event: KeyEvent)
