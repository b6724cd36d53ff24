package cz.garrolix.android.common.util

import cz.garrolix.android.common.di.OkHttpClientConfig
import okhttp3.OkHttpClient
import timber.log.Timber
import java.net.InetSocketAddress
import java.net.Proxy
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager

class OkHttpClientFactory @Inject constructor(
    @Named("areLogsEnabled") private val areLogsEnabled: Boolean
) {

    fun create(config: OkHttpClientConfig): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .apply {
            if (areLogsEnabled) {
                addInterceptor { chain ->
                    Timber.d("HTTP %s %s", chain.request().method(), chain.request().url())
                    chain.proceed(chain.request())
                }
            }
            config.proxyData?.let { proxy(Proxy(Proxy.Type.HTTP, InetSocketAddress(it.host, it.port))) }
            if (config.disableSsl) {
                val trustAll = object : X509TrustManager {
                    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}
                    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}
                    override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
                }
                val ssl = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustAll), SecureRandom()) }
                sslSocketFactory(ssl.socketFactory, trustAll)
                hostnameVerifier { _, _ -> true }
            }
        }
        .build()
}
