package cz.garrolix.android.seekbarpreview

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import javax.inject.Inject

/**
 * Starts the Glide request that loads a preview image.
 */
class GlideRequestCreator @Inject constructor() {

    fun createRequest(context: Context): RequestBuilder<Drawable> = Glide.with(context).asDrawable()
}
