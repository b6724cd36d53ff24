package cz.garrolix.android.common.util

object MiscUtils {
    @JvmStatic
    fun getSystemLanguageIso639(): String = cz.garrolix.androidapi.util.MiscUtils.getSystemLanguageISO639()
}

/** The index of the first occurrence of [other], or null where it does not occur. */
fun String.indexOfOrNull(other: String): Int? = indexOf(other).takeIf { it >= 0 }
