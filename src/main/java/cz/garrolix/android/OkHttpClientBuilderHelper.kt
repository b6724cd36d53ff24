package cz.garrolix.android

import cz.garrolix.android.common.di.OkHttpClientConfig
import cz.garrolix.android.common.util.OkHttpClientFactory
import okhttp3.OkHttpClient
import javax.inject.Inject

/**
 * Builds the app's HTTP client from the current settings (custom API URL, proxy).
 */
class OkHttpClientBuilderHelper @Inject constructor(
    private val okHttpClientFactory: OkHttpClientFactory,
    private val okHttpClientConfig: OkHttpClientConfig
) {
    fun build(): OkHttpClient = okHttpClientFactory.create(okHttpClientConfig)
}
