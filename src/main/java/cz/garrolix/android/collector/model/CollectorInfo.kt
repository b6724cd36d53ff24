package cz.garrolix.android.collector.model

/**
 * The collector settings the server hands out with the user info.
 */
data class CollectorInfo(
    val enabled: Boolean,
    val httpEndpoint: String?,
    val httpsEndpoint: String?,
    val app: String?,
    val clientId: String?,
    val secret: String?
)
