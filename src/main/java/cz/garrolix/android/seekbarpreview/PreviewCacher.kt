package cz.garrolix.android.seekbarpreview

import android.content.Context
import cz.garrolix.androidapi.util.timeddata.TimedDataThumbnail
import javax.inject.Inject

/**
 * Gives the transformation for a thumbnail. Equal regions and sizes give equal transformations,
 * so Glide's memory and disk caches serve a thumbnail seen before.
 */
class PreviewCacher @Inject constructor(
    @Suppress("unused") private val glideRequestCreator: GlideRequestCreator,
    @Suppress("unused") private val context: Context
) {

    fun setPreviewTransformation(thumbnail: TimedDataThumbnail, width: Int, height: Int) =
        PreviewTransformation(thumbnail.x ?: 0, thumbnail.y ?: 0, thumbnail.width ?: 0,
            thumbnail.height ?: 0, width, height)
}
