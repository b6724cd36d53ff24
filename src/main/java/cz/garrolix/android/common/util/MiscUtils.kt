package cz.garrolix.android.common.util

object MiscUtils {
    @JvmStatic
    fun getSystemLanguageIso639(): String = cz.garrolix.androidapi.util.MiscUtils.getSystemLanguageISO639()
}
