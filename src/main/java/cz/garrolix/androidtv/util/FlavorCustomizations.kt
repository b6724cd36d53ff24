package cz.garrolix.androidtv.util

import cz.garrolix.androidtv.R

/**
 * Centralize flavor specific differences here, usable in runtime
 */
open class FlavorCustomizations(
        protected val resources: ResourceWrapper
        ) {

    /**
     * Default pairing text: the company name text is passed with pairing_text to getFormattedText. Flavors
     * may override this.
     */
    open fun getPairingText(): CharSequence = resources.resources.getFormattedText(R.string.pairing_text, resources.resources.getText(R.string.company_name))

}
