package cz.garrolix.android.util

import java.io.File

object GeneralUtil {

    /** Deletes the directory [dir] with all it holds. */
    @JvmStatic
    fun deleteDirectoryTree(dir: File): Boolean = dir.deleteRecursively()
}
