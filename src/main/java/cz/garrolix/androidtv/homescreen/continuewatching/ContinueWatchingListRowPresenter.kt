/*
 * A list row presenter without shadows or the default select dimming that passes the select level
 * to poster views as usual and, for detail views, switches text colour only while the level is
 * moving. Because the base onSelectLevelChanged applies the level to children before
 * previousSelectLevel is updated, that field still holds the prior level during
 * applySelectLevelToChild. It is one value shared by all rows.
 */
package cz.garrolix.androidtv.homescreen.continuewatching

import android.content.Context
import android.view.View
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.RowPresenter

class ContinueWatchingListRowPresenter(
        private val context: Context
) : ListRowPresenter() {

    init {
        shadowEnabled = false
    }

    private var previousSelectLevel = 0f

    override fun applySelectLevelToChild(rowViewHolder: ListRowPresenter.ViewHolder, childView: View) {
        when (childView) {
            is ContinueWatchingPosterView -> {
                super.applySelectLevelToChild(rowViewHolder, childView)
            }
            is ContinueWatchingDetailView -> {
                if (getSelectLevel(rowViewHolder) == 0f ||
                        getSelectLevel(rowViewHolder) == 1f) {
                    // Select level is settled, text colors stay as they are
                } else {
                    if (isShowing(rowViewHolder)) {
                        // "View is coming to view"
                        childView.markAsFocused()
                    } else {
                        childView.markAsNotFocused()
                    }
                }
            }
        }
    }

    override fun onSelectLevelChanged(holder: RowPresenter.ViewHolder) {
        super.onSelectLevelChanged(holder)
        previousSelectLevel = getSelectLevel(holder)
    }

    private fun isShowing(rowViewHolder: ListRowPresenter.ViewHolder) =
            previousSelectLevel - getSelectLevel(rowViewHolder) < 0

    override fun isUsingDefaultListSelectEffect() = false
}
