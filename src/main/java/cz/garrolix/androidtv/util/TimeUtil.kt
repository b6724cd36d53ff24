/*
 * Holds one process-wide clock offset in milliseconds, which stays zero until something sets it.
 */
package cz.garrolix.androidtv.util

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TimeUtil @Inject constructor() {

    var timeDiffMs = 0L
}
