/*
 * Frame layout that holds exactly one child and forwards focus to it when asked to focus without a
 * previous focus rectangle.
 */
package cz.garrolix.androidtv.channel.newlist

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class FocusSearchFrameLayout: FrameLayout {

    private var viewToFocus: View? = null

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Checked after inflation, so zero or several children fail at once.
        if (childCount != 1) {
            throw IllegalStateException("FocusSearchFrameLayout must contain exactly one child view.")
        }

        viewToFocus = getChildAt(0)
    }

    /**
     * With no rectangle, focus goes to the stored child and true is returned even if the child
     * refuses. With a rectangle, it returns false without passing focus down.
     */
    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return if (previouslyFocusedRect == null) {
            viewToFocus?.requestFocus()
            true
        } else {
            false
        }
    }

}
