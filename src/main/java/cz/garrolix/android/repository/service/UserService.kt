package cz.garrolix.android.repository.service

import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.Request
import javax.inject.Inject

/** The user's side of the web: signs in there with the app's session. */
class UserService @Inject constructor(private val okHttpClient: OkHttpClient) {

    /** The web page at [url]. */
    class WebPage(val url: String)

    /**
     * Opens [url] (which carries the session token) so that the web signs the user in; gives the
     * page it ends on, after the web's redirects. A refused token fails.
     */
    fun webLoginUsingToken(url: String): Single<WebPage> = Single.fromCallable {
        okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("Web login failed: HTTP ${response.code()}")
            WebPage(response.request().url().toString())
        }
    }
}
