package cz.garrolix.android.mobile.media

import android.net.Uri

object Util {

    /** [url] with the query parameter [name] set to [value] (added where it has none). */
    @JvmStatic
    fun replaceUrlParameter(url: String, name: String, value: String): String {
        val uri = Uri.parse(url)
        val builder = uri.buildUpon().clearQuery()
        for (other in uri.queryParameterNames) {
            if (other != name) uri.getQueryParameters(other).forEach { builder.appendQueryParameter(other, it) }
        }
        return builder.appendQueryParameter(name, value).build().toString()
    }
}
