/*
 * Each function returns a new list of Translation keys for one settings list. getTranslatedEntries
 * maps any such list through a StringProvider into an array of labels in the same order, so label
 * i stays paired with value i.
 */
package cz.garrolix.android.repository.translations

import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.Translation.*

/*
 * The labels of the settings' lists, in the order of their values in R.xml.preferences.
 */

fun getMobileLanguageEntries(): List<Translation> = listOf(DEFAULT, CZECH, ENGLISH, SLOVAK)

fun getAudioLanguageEntries(): List<Translation> = listOf(DEFAULT, CZECH, ENGLISH, SLOVAK)

fun getSubtitleTextColorEntries(): List<Translation> = listOf(BLACK, WHITE, YELLOW)

fun getSubtitleTextSizeEntries(): List<Translation> = listOf(SMALL, MEDIUM, LARGE)

fun getSubtitleBackgroundColorEntries(): List<Translation> = listOf(TRANSPARENT, BLACK, WHITE)

fun getSubtitleTextPositionEntries(): List<Translation> = listOf(TOP, HIGHER, LOWER, BOTTOM)

/**
 * There is one label per key, in key order; with FakeStringProviderImpl the labels are the keys'
 * names instead of texts.
 */
fun List<Translation>.getTranslatedEntries(stringProvider: StringProvider): Array<CharSequence> =
    map { stringProvider.translate(it) }.toTypedArray()
