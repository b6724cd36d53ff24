/*
 * Looks up texts in the Android resources by Translation and caches each non-plural text on first
 * use until clear() is called. Plural keys skip the cache and use quantity strings. translate and
 * translatePlural pass each other the kind of key they don't handle, and that ends after one hop.
 */
package cz.garrolix.android.repository.translations

import android.content.res.Resources
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The texts from the app's string resources, in the app's language (AndroidModule's resources).
 */
@Singleton
class StringProviderImpl @Inject constructor(
    private val resources: Resources
) : StringProvider {

    private val texts = HashMap<Translation, String>()

    override fun translate(translation: Translation, vararg args: Any?): String {
        if (translation.plural) {
            // The first argument is the count, and a missing or non-numeric one gives 0; any
            // further arguments are dropped.
            return translatePlural(translation, (args.firstOrNull() as? Number)?.toInt() ?: 0)
        }
        val text = synchronized(texts) { texts.getOrPut(translation) { resources.getString(translation.resId) } }
        return if (args.isEmpty()) text else String.format(text, *args)
    }

    override fun translatePlural(translation: Translation, count: Int): String =
        if (translation.plural) resources.getQuantityString(translation.resId, count, count)
        else translate(translation, count)

    override fun clear() {
        synchronized(texts) { texts.clear() }
    }
}
