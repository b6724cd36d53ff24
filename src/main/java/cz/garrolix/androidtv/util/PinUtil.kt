/*
 * Holds one mutable PIN-unlocked flag per singleton scope, initially false.
 */
package cz.garrolix.androidtv.util

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PinUtil @Inject constructor() {

    var isPinUnlocked = false
}
