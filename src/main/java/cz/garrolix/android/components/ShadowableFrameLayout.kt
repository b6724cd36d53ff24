package cz.garrolix.android.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import cz.garrolix.android.common.extensions.setShadowFilter

/**
 * [FrameLayout] which can also be shadowed.
 *
 * By default it applies shadow to entire view, which includes its background and children.
 * In sub-classes, you can override [isShadowAppliedToEntireView] to specify different behavior.
 */
open class ShadowableFrameLayout : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * null means the state has never been set. Only an explicit true turns on drawing with the
     * shadow.
     */
    protected var appliedShadowState: Boolean? = null

    private val shadowPaint = Paint().setShadowFilter()

    /**
     * Determine, that entire view (including its children and background) should be shadowed.
     *
     * By default it returns true, so entire view's content, including all children, is drawn with shadow.
     * If false is returned, only background of view is drawn with shadow, its children with default colors.
     * Therefore for shadow to have effect, view must have non-transparent background.
     *
     * @return true if entire view should be shadowed or false, if only view's background shall be shadowed
     */
    open fun isShadowAppliedToEntireView() = true

    /**
     * Change the state to shadowed.
     *
     * @param isShadowed 'true' will change the state of the view to shadowed.
     */
    fun setShadowed(isShadowed: Boolean) {
        // The state is stored before the hooks run, so overrides and the redraw see the new value.
        appliedShadowState = isShadowed
        if (isShadowed) {
            onShadowed()
        } else {
            onUnshadowed()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (isShadowAppliedToEntireView() && appliedShadowState == true) {
            // The children are drawn into an offscreen layer, which is composited through
            // shadowPaint on restore.
            canvas.saveLayer(null, shadowPaint, Canvas.ALL_SAVE_FLAG)
            super.dispatchDraw(canvas)
            canvas.restore()
        } else {
            super.dispatchDraw(canvas)
        }
    }

    open fun onShadowed() {
        // When only the background is shadowed, dispatchDraw output does not depend on the state,
        // so overrides must request their own redraw.
        if (isShadowAppliedToEntireView()) {
            invalidate()
        }
    }

    open fun onUnshadowed() {
        if (isShadowAppliedToEntireView()) {
            invalidate()
        }
    }
}
