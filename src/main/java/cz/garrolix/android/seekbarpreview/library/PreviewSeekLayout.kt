package cz.garrolix.android.seekbarpreview.library

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.github.rubensousa.previewseekbar.base.PreviewLoader

/**
 * Holds a seek bar (a [PreviewSeekBar]) and a preview frame: its first child that is not a seek
 * bar. While the user seeks, the frame is shown above the thumb and the loader is asked for the
 * preview of the position.
 */
class PreviewSeekLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var previewLoader: PreviewLoader? = null
    private var showPreview = true
    private var showing = false
    private var morphOffsetPx = 0
    private var previewOffsetPx = 0

    private val previewFrame: View?
        get() = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !is SeekBar }

    override fun onFinishInflate() {
        super.onFinishInflate()
        previewFrame?.visibility = View.INVISIBLE
    }

    fun setPreviewLoader(previewLoader: PreviewLoader) {
        this.previewLoader = previewLoader
    }

    fun setTintColorResource(colorRes: Int) {
        previewFrame?.backgroundTintList = ColorStateList.valueOf(context.getColor(colorRes))
    }

    /** How far below its place the frame starts when it appears. */
    fun setMorphOffsetPx(px: Int) {
        morphOffsetPx = px
    }

    /** How far the frame is lifted above its place in the layout. */
    fun setPreviewOffsetPx(px: Int) {
        previewOffsetPx = px
    }

    /** false hides the preview and keeps it hidden until set true again. */
    fun setShowPreview(showPreview: Boolean) {
        this.showPreview = showPreview
        if (!showPreview) hidePreview()
    }

    fun isShowingPreview() = showing

    fun hidePreview() {
        showing = false
        previewFrame?.visibility = View.INVISIBLE
    }

    internal fun onSeek(seekBar: SeekBar, progress: Int, max: Int) {
        val loader = previewLoader ?: return
        val frame = previewFrame ?: return
        if (!showPreview) return
        // The thumb's centre in this layout's coordinates.
        var barLeft = 0f
        var view: View = seekBar
        while (view !== this) {
            barLeft += view.left
            view = view.parent as? View ?: break
        }
        val track = seekBar.width - seekBar.paddingLeft - seekBar.paddingRight
        val thumbX = barLeft + seekBar.paddingLeft + if (max > 0) track * progress.toFloat() / max else 0f
        frame.x = (thumbX - frame.width / 2f).coerceIn(0f, maxOf(0f, (width - frame.width).toFloat()))
        if (!showing) {
            showing = true
            frame.visibility = View.VISIBLE
            frame.alpha = 0f
            frame.translationY = (morphOffsetPx - previewOffsetPx).toFloat()
            frame.animate().alpha(1f).translationY(-previewOffsetPx.toFloat()).start()
        }
        loader.loadPreview(progress.toLong(), max.toLong())
    }
}
