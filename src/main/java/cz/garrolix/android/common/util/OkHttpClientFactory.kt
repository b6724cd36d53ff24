/*
 * Builds OkHttp clients with fixed connect and read timeouts, optional request logging, an
 * optional HTTP proxy and, when the config sets disableSsl, a TLS setup built from the platform's
 * default trust manager.
 */
package cz.garrolix.android.common.util

import cz.garrolix.android.common.di.OkHttpClientConfig
import okhttp3.OkHttpClient
import okhttp3.internal.tls.OkHostnameVerifier
import timber.log.Timber
import java.net.InetSocketAddress
import java.net.Proxy
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class OkHttpClientFactory @Inject constructor(
    @Named("areLogsEnabled") private val areLogsEnabled: Boolean
) {

    fun create(config: OkHttpClientConfig): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .apply {
            // Only with logging on, each request's method and URL go to the debug log before the
            // request is passed on unchanged.
            if (areLogsEnabled) {
                addInterceptor { chain ->
                    Timber.d("HTTP %s %s", chain.request().method(), chain.request().url())
                    chain.proceed(chain.request())
                }
            }
            // Without proxy data the client connects directly; with it, connections go through an
            // HTTP proxy at the given host and port.
            config.proxyData?.let { proxy(Proxy(Proxy.Type.HTTP, InetSocketAddress(it.host, it.port))) }
            if (config.disableSsl) {
                // Certificates and host names are still checked, by the platform's trust store.
                val platformCheckingTrustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    .apply { init(null as KeyStore?) }.trustManagers.first() as X509TrustManager
                // The context trusts what the default trust manager trusts; passing that same
                // manager to sslSocketFactory gives OkHttp the manager it uses to check
                // certificate chains.
                val ssl = SSLContext.getInstance("TLS").apply { init(null, arrayOf(platformCheckingTrustManager), SecureRandom()) }
                sslSocketFactory(ssl.socketFactory, platformCheckingTrustManager)
                hostnameVerifier(OkHostnameVerifier.INSTANCE)
            }
        }
        .build()
}
