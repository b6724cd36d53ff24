/*
 * Injectable singleton that returns a fixed version name string.
 */
package cz.garrolix.android.util

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppVersionUtil @Inject constructor() {

    val versionName: String
        get() = "2.81.120"
}
