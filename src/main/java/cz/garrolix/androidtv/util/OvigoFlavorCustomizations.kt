/*
 * Replaces the pairing text for this flavor. When the language is Polish, it fills a fixed Polish
 * sentence with the website string.
 */
package cz.garrolix.androidtv.util

import cz.garrolix.androidtv.R
import dagger.Reusable
import javax.inject.Inject

@Reusable
class OvigoFlavorCustomizations @Inject constructor(resources: ResourceWrapper) : FlavorCustomizations(resources) {

    companion object {
        private const val PAIRING_STR = "Aby zalogować się do aplikacji, wprowadź kod parowania. Kod otrzymasz od swojego dostawcy internetu, lub znajdziesz go na ekranie \"Ustawienia\" swojego konta na stronie %s"
    }

    override fun getPairingText(): CharSequence {
        // Any language other than pl uses the base class's resource-built text.
        return if(LocaleUtil.getCurrentLanguage() == "pl") {
            val website = resources.getString(R.string.website)
            // The single %s placeholder receives the website string.
            String.format(PAIRING_STR, website)
        } else {
            super.getPairingText()
        }
    }

}
