package cz.garrolix.android.repository.translations

import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import javax.inject.Inject

/**
 * Shows each text's key instead of the text (the debug option "display Personigo IDs"), so that a
 * tester can tell which key a screen shows.
 */
class FakeStringProviderImpl @Inject constructor() : StringProvider {

    override fun translate(translation: Translation, vararg args: Any?): String =
        if (args.isEmpty()) translation.name else translation.name + args.joinToString(",", "(", ")")

    override fun translatePlural(translation: Translation, count: Int): String = "${translation.name}($count)"

    override fun clear() {}
}
