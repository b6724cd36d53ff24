/*
 * Keeps the focused item of every bound list row at a fixed pixel distance from the row's left
 * edge, read from a dimension resource. Grid settings are applied before the base presenter binds.
 */
package cz.garrolix.androidtv.homescreen.component

import android.content.Context
import androidx.annotation.DimenRes
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.RowPresenter
import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.presenter.BaseListRowPresenter

open class LeftEdgeListRowPresenter(
        private val context: Context,
        private val offsetResource: Int
) : BaseListRowPresenter() {

    companion object {
        @DimenRes
        private val DEFAULT_OFFSET = R.dimen.default_left_edge_presenter_offset

        @DimenRes
        private val AREA_TO_CACHE = R.dimen.presenter_area_to_cache
    }

    /**
     * Falls back to the shared default offset dimension.
     */
    constructor(context: Context) : this(context, DEFAULT_OFFSET)

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder, item: Any) {
        (holder as ListRowPresenter.ViewHolder).gridView.apply {
            // With NO_EDGE and the percent disabled, the alignment point sits exactly
            // windowAlignmentOffset pixels from the left, even at the first and last items, and
            // FOCUS_SCROLL_ALIGNED scrolls the focused item to it.
            windowAlignment = HorizontalGridView.WINDOW_ALIGN_NO_EDGE
            windowAlignmentOffset = this@LeftEdgeListRowPresenter.context.resources.getDimensionPixelOffset(offsetResource)
            windowAlignmentOffsetPercent = HorizontalGridView.WINDOW_ALIGN_OFFSET_PERCENT_DISABLED
            focusScrollStrategy = HorizontalGridView.FOCUS_SCROLL_ALIGNED

            // Hold additional area to load around screen
            setExtraLayoutSpace(this@LeftEdgeListRowPresenter.context.resources.getDimensionPixelOffset(AREA_TO_CACHE))
        }
        super.onBindRowViewHolder(holder, item)
    }

}
