/*
 * An edit text for a guided action's second row. While unfocused and still showing its first
 * non-empty text, it uses a description style. It switches to the edit style, with a -4 dp margin,
 * when focused or once the text differs from that first value. setText tracks whether the text
 * still matches, and onFocusChanged reads that flag to pick the style.
 */
package cz.garrolix.androidtv.wizard.wizardv2

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.TextView
import androidx.leanback.widget.GuidedActionEditText
import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.util.ComponentUtil
import cz.garrolix.androidtv.util.MetricsUtil
import cz.garrolix.androidtv.util.setMargins
import cz.garrolix.androidtv.util.setTextAppearanceCompat
import javax.inject.Inject

class LoginGuidedActionSecondRowEditText : GuidedActionEditText {

    /**
     * Injected in onFinishInflate, so it is only ready for views inflated from a layout, and only
     * once inflation has finished, before they take focus.
     */
    @Inject lateinit var metricsUtil: MetricsUtil

    private var initText: CharSequence? = null
    private var isInitText = false

    constructor(ctx: Context) : super(ctx) {
        setTextAppearanceCompat(R.style.ActionDescriptionStyle2)
        isInitText = true
    }

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        setTextAppearanceCompat(R.style.ActionDescriptionStyle2)
        isInitText = true
    }

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr) {
        setTextAppearanceCompat(R.style.ActionDescriptionStyle2)
        isInitText = true
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        ComponentUtil.getApplicationComponent(context).inject(this)
    }

    /**
     * Example: setText("a") stores "a" as initText; setText("ab") clears isInitText; setText("")
     * or setText("a") sets it again.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (text.isNullOrEmpty()) {
            isInitText = true
        } else {
            if (initText == null) {
                initText = text
            }
            isInitText = text.toString() == initText
        }
        super.setText(text, type)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        val textStyle = if (!focused && isInitText) {
            R.style.ActionDescriptionStyle2
        } else {
            R.style.ActionEditTextStyle
        }
        // The -4 dp value is applied as the left margin while focused and reset to 0 when focus is
        // lost.
        val top = if (focused) -metricsUtil.convertDpToPixel(4).toInt() else 0
        setMargins(left = top)
        setTextAppearanceCompat(textStyle)
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }
}
