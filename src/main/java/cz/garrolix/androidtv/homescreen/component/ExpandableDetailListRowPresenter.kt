/*
 * Adds a detail view under each bound leanback list row and shows it only while the presenter's
 * last reported expansion and selection are both true. Binding wraps a subclass-created view in a
 * FrameLayout appended to the ListRowView, sets its margins, hides it and records the container
 * per holder. Selection and expansion callbacks look up that holder's container to repoint the
 * detail view, store their flag, then reapply visibility. The expanded and selected flags are
 * single presenter-wide values, so each holds the last callback of its kind, whichever row it came
 * from.
 */
package cz.garrolix.androidtv.homescreen.component

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.leanback.widget.ListRowView
import androidx.leanback.widget.RowPresenter

abstract class ExpandableDetailListRowPresenter(
        private val context: Context,
        leftEdgeOffset: Int
): LeftEdgeListRowPresenter(context, leftEdgeOffset) {

    /**
     * The detail view of the row last bound, selected or expanded. Selection and expansion point
     * it at that row's view; any unbind sets it to null, whichever row is unbound.
     */
    var detailView: View? = null
        protected set
    var leftMargin: Int = 0
    var bottomMargin: Int = 0

    /**
     * Keyed by view holder so expansion, selection and unbind can find the container that bind
     * added; an entry lives from bind until unbind.
     */
    private val detailViewContainers = mutableMapOf<RowPresenter.ViewHolder, FrameLayout>()

    var expanded: Boolean = false
        protected set
    var selected: Boolean = false
        protected set

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder, item: Any) {
        super.onBindRowViewHolder(holder, item)

        val listRowView = holder.view as ListRowView
        val detailViewContainer = FrameLayout(context)
        detailViewContainer.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        )
        listRowView.addView(detailViewContainer)
        detailViewContainers[holder] = detailViewContainer

        val view = createDetailView(detailViewContainer)
        // The cast needs createDetailView to return a view already carrying
        // FrameLayout.LayoutParams, which inflating with the container as parent and attachToRoot
        // false gives.
        val params = view.layoutParams as FrameLayout.LayoutParams
        params.setMargins(leftMargin, 0, 0, bottomMargin)
        view.layoutParams = params
        detailViewContainer.addView(view)
        // Starts hidden; only applyDetailVisibility shows it, once both flags are true.
        view.visibility = View.GONE
        this.detailView = view
    }

    protected abstract fun createDetailView(parent: ViewGroup): View

    override fun onRowViewExpanded(holder: RowPresenter.ViewHolder, expanded: Boolean) {
        super.onRowViewExpanded(holder, expanded)
        // For a holder not bound here this is null, which turns applyDetailVisibility into a
        // no-op.
        this.detailView = detailViewContainers[holder]?.getChildAt(0)
        this.expanded = expanded
        applyDetailVisibility()
    }

    override fun onRowViewSelected(holder: RowPresenter.ViewHolder, selected: Boolean) {
        super.onRowViewSelected(holder, selected)
        this.detailView = detailViewContainers[holder]?.getChildAt(0)
        this.selected = selected
        applyDetailVisibility()
    }

    override fun onUnbindRowViewHolder(holder: RowPresenter.ViewHolder) {
        super.onUnbindRowViewHolder(holder)
        detailViewContainers.remove(holder)?.let { (holder.view as ViewGroup).removeView(it) }
        this.detailView = null
    }

    protected fun applyDetailVisibility() {
        detailView?.apply {
            visibility = if(expanded && selected) View.VISIBLE else View.GONE
        }
    }
}
