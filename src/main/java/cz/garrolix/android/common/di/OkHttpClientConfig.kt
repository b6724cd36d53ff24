package cz.garrolix.android.common.di

/**
 * How the app's HTTP client is built: with [disableSsl] too, certificates and host names are
 * checked against the platform's trust store; [proxyData] routes every request through that proxy.
 */
data class OkHttpClientConfig(
    val disableSsl: Boolean,
    val proxyData: ProxyData?
)

data class ProxyData(val host: String, val port: Int)
