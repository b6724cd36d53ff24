/*
 * Wraps Android Resources for injection; androidResources must be set before the first instance is
 * built, since the field copies it then and lateinit throws otherwise.
 */
package cz.garrolix.androidtv.util

import android.content.res.Resources
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ResourceWrapper @Inject constructor() {
    companion object {
        @JvmStatic
        lateinit var androidResources: Resources
    }

    val resources = androidResources

    fun getString(id: Int, vararg formatArgs: Any): String {
        // With no arguments, the plain overload is used, so no formatting is applied.
        if( formatArgs.isEmpty() )
            return resources.getString(id)
        else
            return resources.getString(id, *formatArgs)
    }
}
