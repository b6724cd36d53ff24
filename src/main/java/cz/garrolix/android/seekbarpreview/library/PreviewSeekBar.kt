package cz.garrolix.android.seekbarpreview.library

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

/**
 * A seek bar that listens to itself: a change made by the user shows the preview of the enclosing
 * [PreviewSeekLayout]; the end of tracking hides it.
 */
class PreviewSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : SeekBar(context, attrs, defStyleAttr), SeekBar.OnSeekBarChangeListener {

    init {
        setOnSeekBarChangeListener(this)
    }

    private fun previewLayout() =
        generateSequence(parent) { it.parent }.filterIsInstance<PreviewSeekLayout>().firstOrNull()

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) previewLayout()?.onSeek(this, progress, max)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        previewLayout()?.hidePreview()
    }
}
