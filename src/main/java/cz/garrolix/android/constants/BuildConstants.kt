/*
 * Resolves build-time settings. The API URL and unit take the BuildConfig overrides when they are
 * non-null, and Google services are on only for the listed flavors.
 */
package cz.garrolix.android.constants

import cz.garrolix.android.BuildConfig

fun areGoogleServicesEnabled(): Boolean {
    return FLAVORS_WITH_GOOGLE_SERVICES
        .contains(BuildConfig.FLAVOR_customization)
}

private val BUILD_API_URL: String = BuildConfig.OVERRIDDEN_API_URL ?: "https://garrolix.cz/"

fun BUILD_API_URL(): String {
    return BUILD_API_URL
}

private val FLAVORS_WITH_GOOGLE_SERVICES = listOf(
    "garroLix",
    "cryptoLite"
)

val BUILD_API_UNIT: String = BuildConfig.OVERRIDDEN_API_UNIT ?: BuildConfig.API_UNIT
