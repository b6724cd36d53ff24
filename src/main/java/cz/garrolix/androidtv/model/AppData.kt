/*
 * Holds one app-wide isUserActive flag, starting true, shared as a singleton.
 */
package cz.garrolix.androidtv.model

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppData @Inject constructor() {
    var isUserActive: Boolean = true
}
