/*
 * Builds the common two-pair description, e.g. id abc with enabled true gives id$abc|enabled$true.
 */
package cz.garrolix.androidtv.testing

class ContentDescriptionHelper {

    companion object {

        fun createContentDescriptionWithIdAndEnabled(id: String, enabled: Boolean): String {
            return ContentDescriptionBuilder()
                .add(listOf(
                    "id" to id,
                    "enabled" to enabled,
                ))
                .build()
        }
    }
}
