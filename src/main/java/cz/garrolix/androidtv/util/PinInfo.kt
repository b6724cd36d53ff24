/*
 * Gives read-only access to the PIN-unlocked flag held by PinUtil.
 */
package cz.garrolix.androidtv.util

import dagger.Reusable

import javax.inject.Inject

@Reusable
class PinInfo @Inject constructor(private val pinUtil: PinUtil) {

    fun isPinUnlocked() = pinUtil.isPinUnlocked

}
