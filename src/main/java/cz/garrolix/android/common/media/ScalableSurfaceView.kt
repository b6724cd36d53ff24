package cz.garrolix.android.common.media

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

/** The surface a [MediaPlayer] draws its video into. */
open class ScalableSurfaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SurfaceView(context, attrs)
