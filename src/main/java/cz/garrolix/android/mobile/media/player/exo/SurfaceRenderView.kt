package cz.garrolix.android.mobile.media.player.exo

import android.content.Context
import android.util.AttributeSet
import cz.garrolix.android.common.media.ScalableSurfaceView

/** The view an ExoPlayer renders its video into. */
class SurfaceRenderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScalableSurfaceView(context, attrs)
