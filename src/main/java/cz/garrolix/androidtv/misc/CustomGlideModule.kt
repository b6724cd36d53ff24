/*
 * Registers Glide components at startup. The module first injects its preference dependency. Only
 * when a custom API URL is configured does it swap Glide's URL-to-stream loader for one backed by
 * the OkHttp client from MiscRepository; otherwise Glide keeps its default loader.
 */
package cz.garrolix.androidtv.misc

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import cz.garrolix.androidtv.repository.MiscRepository
import cz.garrolix.androidtv.util.ComponentUtil
import cz.garrolix.androidtv.util.PreferenceUtil2
import java.io.InputStream
import javax.inject.Inject

/**
 * Lets Glide load images through the app's own OkHttp client when a custom API URL is set.
 */
class CustomGlideModule : AppGlideModule() {

    @Inject
    lateinit var preferenceUtil2: PreferenceUtil2

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Injection must come before the check below, because preferenceUtil2 is lateinit and
        // would throw if read uninjected.
        ComponentUtil.getApplicationComponent(context).inject(this)

        if (preferenceUtil2.hasCustomApiUrl()) {
            val okHttpClient = MiscRepository.getCustomApiUrlOkHttpClient()
            glide.registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient))
        }
    }
}
