/*
 * One shared instance per injecting component keeps the last error until reset clears it.
 */
package cz.garrolix.androidtv.wizard.wizardv2

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PendingError @Inject constructor() {

    var throwable: Throwable? = null

    fun reset() {
        throwable = null
    }
}
