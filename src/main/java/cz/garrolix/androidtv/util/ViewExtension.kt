/*
 * Extension helpers for Android views: iterating and searching a ViewGroup's direct children,
 * reading focus, walking up the parent chain, running a callback once after layout, spacing
 * RecyclerView items and setting visibility or margins. The functions share no state, but some
 * assume a specific layout manager or layout params type.
 */
package cz.garrolix.androidtv.util

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun ViewGroup.forEachChild(fn: (view: View) -> Unit) {
    for (i in 0 until this.childCount) fn(this.getChildAt(i))
}

fun ViewGroup.forEachChildIndexed(fn: (index: Int, view: View) -> Unit) {
    for (i in 0 until this.childCount) fn(i, this.getChildAt(i))
}

fun ViewGroup.firstOrNull() = this.getChildAt(0)

@JvmOverloads
fun ViewGroup.focusedChildIndex(default: Int = -1): Int {
    for (i in 0 until this.childCount) {
        val child = this.getChildAt(i)
        if (child.isFocused) {
            return i
        }
    }
    return default
}

@Suppress("UNCHECKED_CAST")
fun <V : View?> ViewGroup.findChild(predicate: (view: V) -> Boolean): V? {
    for (i in 0 until this.childCount) {
        val view = this.getChildAt(i) as? V
        if (view != null && predicate(view)) {
            return view
        }
    }
    return null
}

@Suppress("UNCHECKED_CAST")
fun <V : View?> ViewGroup.focusedChild(): V? {
    return this.focusedChild as? V
}

fun ViewGroup.getChildren(): List<View> {
    return (0 until childCount).map { getChildAt(it) }
}

fun View.onNextLayoutChange(callback: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                // Unregisters itself after invoking callback, so callback runs once, on the first
                // global layout after registration.
                override fun onGlobalLayout() {
                    callback()
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
    )
}

fun RecyclerView.setSpaceBetweenItems(spacePx: Int) {
    // Orientation is read once here, so a LinearLayoutManager must already be set, and later
    // orientation changes are not seen.
    val orientation = (this.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).orientation

    this.addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val adapter = parent.adapter
            // With 3 horizontal items and spacePx 8, items 0 and 1 get a right offset of 8 and
            // item 2 none.
            if (adapter != null && position != adapter.itemCount - 1) { // This prevents adding a margin to the last item in RecyclerView.
                if (orientation == androidx.recyclerview.widget.RecyclerView.HORIZONTAL) outRect.right = spacePx
                else if (orientation == androidx.recyclerview.widget.RecyclerView.VERTICAL) outRect.bottom = spacePx
            }
        }
    })
}

fun View.getRootParent(): View {
    // Returns the view itself without a View parent; otherwise climbs until the next parent is not
    // a View.
    val parentView = this.parent as? View ?: return this

    var view = parentView
    while (view.parent is View) {
        view = view.parent as View
    }

    return view
}

fun View.findAncestorById(id: Int): View? {
    // Starts from the parent, so the receiver itself never matches.
    var view: View? = this.parent as? View
    while (view != null) {
        if (view.id == id) return view
        view = view.parent as? View
    }
    return null
}

inline fun View.setVisibleOrGone(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun TextView.setTextAppearanceCompat(resId: Int) {
    TextViewCompat.setTextAppearance(this, resId)
}

inline fun View.setMargins(
        left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null
) {
    // Null arguments keep the current margin; assigning layoutParams back applies the change.
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.setMargins(
            left ?: layoutParams.leftMargin,
            top ?: layoutParams.topMargin,
            right ?: layoutParams.rightMargin,
            bottom ?: layoutParams.bottomMargin
    )
    this.layoutParams = layoutParams
}
