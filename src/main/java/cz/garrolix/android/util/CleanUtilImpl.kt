package cz.garrolix.android.util

import cz.garrolix.android.preferences.PreferenceUtil2
import javax.inject.Inject
import javax.inject.Named
import java.io.File

/**
 * Forgets what a previous account left: its settings (all but a custom API URL) and cached files.
 */
class CleanUtilImpl @Inject constructor(
    private val preferenceUtil2: PreferenceUtil2,
    @Named("cacheDir") private val cacheDir: File
) {
    fun clean() {
        preferenceUtil2.resetPreferences()
        cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
