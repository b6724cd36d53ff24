package cz.garrolix.android.util

import android.content.Context
import androidx.preference.PreferenceManager
import cz.garrolix.android.preferences.PreferenceUtil2
import java.util.Locale

/**
 * The language the app shows: the one chosen in the settings, or the system's.
 */
fun getDesiredLanguageCode(preferenceUtil2: PreferenceUtil2): String =
    preferenceUtil2.languageNullable ?: Locale.getDefault().language

fun getDesiredLanguageCode(context: Context): String =
    getDesiredLanguageCode(PreferenceUtil2(PreferenceManager.getDefaultSharedPreferences(context)))
