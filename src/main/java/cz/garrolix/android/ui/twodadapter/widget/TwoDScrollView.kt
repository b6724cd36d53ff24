/*
 * Pans one content child, measured at its own layout size, in both directions. Touches reach the
 * child until a move passes the touch slop; then this view takes the gesture and scrolls by each
 * move, clamped to the content.
 */
package cz.garrolix.android.ui.twodadapter.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Scrolls its single content child both ways by dragging; the content keeps the size its layout
 * parameters give it.
 */
class TwoDScrollView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    override fun measureChildWithMargins(child: View, parentWidthMeasureSpec: Int, widthUsed: Int,
                                         parentHeightMeasureSpec: Int, heightUsed: Int) {
        // Ignores the parent specs and margins, so the child can be larger than this view.
        child.measure(contentSpec(child.layoutParams.width), contentSpec(child.layoutParams.height))
    }

    /**
     * A fixed size such as 2000 is measured exactly; MATCH_PARENT or WRAP_CONTENT lets the child
     * pick its own size.
     */
    private fun contentSpec(size: Int): Int =
        if (size >= 0) MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY) else MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

    /** Scrolls to the position, kept within the content. */
    fun doScrollTo(x: Int, y: Int) {
        val content = getChildAt(0) ?: return
        // Content 1500 wide in a 1000-wide view allows x from 0 to 500; narrower content pins x at
        // 0.
        scrollTo(x.coerceIn(0, maxOf(0, content.measuredWidth - width)), y.coerceIn(0, maxOf(0, content.measuredHeight - height)))
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                lastY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> dragging = dragging || abs(ev.x - lastX) > touchSlop || abs(ev.y - lastY) > touchSlop
        }
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_MOVE) {
            val dx = (lastX - ev.x).toInt()
            val dy = (lastY - ev.y).toInt()
            doScrollTo(scrollX + dx, scrollY + dy)
            // Shifts only by the whole pixels scrolled, so the fraction carries: lastX 100 and x
            // 97.4 give dx 2 and lastX 98.
            lastX -= dx
            lastY -= dy
        }
        return true
    }
}
