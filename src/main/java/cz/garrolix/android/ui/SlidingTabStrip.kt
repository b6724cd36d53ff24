/*
 * Builds a horizontal row of equal-width TextView tabs, each with an icon above its title. Tabs
 * are only ever added. Each click handler keeps its tab's index, makes that tab active and then
 * tells the listener. changeActiveTab repaints every tab: the active one gets its activeIcon,
 * white text and the selected state, the rest their icon and light grey text.
 */
package cz.garrolix.android.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * A row of icon tabs with their titles; one tab is active, and a click on a tab makes it active and
 * tells the listener its position.
 */
class SlidingTabStrip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** A tab whose icon changes to [activeIcon] while it is the active one. */
    class ImageTabActive(val icon: Int, val activeIcon: Int)

    fun interface OnTabClickListener {
        fun onTabClick(position: Int)
    }

    private class Tab(val view: TextView, val icon: Int, val activeIcon: Int)

    private val tabs = ArrayList<Tab>()
    private var listener: OnTabClickListener? = null

    var currentPosition = 0
        private set

    init {
        orientation = HORIZONTAL
    }

    fun addIconTab(icon: Int, title: String) = addTab(icon, icon, title)

    fun addIconTabActive(tab: ImageTabActive, title: String) = addTab(tab.icon, tab.activeIcon, title)

    private fun addTab(icon: Int, activeIcon: Int, title: String) {
        // The index the new tab will have; the click handler keeps it.
        val position = tabs.size
        val view = TextView(context).apply {
            text = title
            gravity = Gravity.CENTER
            setOnClickListener {
                changeActiveTab(position)
                listener?.onTabClick(position)
            }
        }
        tabs.add(Tab(view, icon, activeIcon))
        // Zero width with weight 1 splits the row equally among the tabs.
        addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        // Repaints so the new tab gets its icon. For the first tab currentPosition.coerceAtMost(0)
        // is 0, which makes it active; later tabs keep the current active one.
        changeActiveTab(currentPosition.coerceAtMost(position))
    }

    fun setOnTabClickListener(listener: OnTabClickListener) {
        this.listener = listener
    }

    /**
     * Does not check the range: a position that matches no tab leaves every tab inactive but is
     * still stored.
     */
    fun changeActiveTab(position: Int) {
        currentPosition = position
        tabs.forEachIndexed { i, tab ->
            val active = i == position
            tab.view.setCompoundDrawablesWithIntrinsicBounds(null,
                ContextCompat.getDrawable(context, if (active) tab.activeIcon else tab.icon), null, null)
            tab.view.setTextColor(if (active) Color.WHITE else Color.LTGRAY)
            tab.view.isSelected = active
        }
    }
}
