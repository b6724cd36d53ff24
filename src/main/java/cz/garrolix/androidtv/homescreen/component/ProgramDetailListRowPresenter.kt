/*
 * Specialises the expandable detail row for programme items: it inflates the home screen detail
 * layout, takes margins from dimension resources at construction and fills the current detail view
 * from a Playable. Injection runs in init, so timeInfo is set before any bind. bindDetailView
 * writes only to the detail view most recently bound, selected or expanded; when that is null,
 * nothing happens.
 */
package cz.garrolix.androidtv.homescreen.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.databinding.DataBindingUtil
import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.databinding.HomeScreenDetailViewBinding
import cz.garrolix.androidtv.homescreen.HomeScreenUtils
import cz.garrolix.androidtv.model.playable.Playable
import cz.garrolix.androidtv.util.ComponentUtil
import cz.garrolix.androidtv.util.TimeInfo
import javax.inject.Inject

open class ProgramDetailListRowPresenter(
        private val context: Context,
        leftEdgeOffset: Int
): ExpandableDetailListRowPresenter(context, leftEdgeOffset) {

    @Inject lateinit var timeInfo: TimeInfo

    companion object {
        @DimenRes @JvmField val POSTER_LIST_LEFT_EDGE_FOCUS_OFFSET = R.dimen.program_presenter_offset
        @DimenRes @JvmField val CHANNEL_LIST_LEFT_EDGE_FOCUS_OFFSET = R.dimen.channel_presenter_offset
    }

    init {
        ComponentUtil.getApplicationComponent(context).inject(this)
        // Set in init, before any row is bound, so each detail view the parent's bind creates gets
        // these margins.
        bottomMargin = context.resources.getDimensionPixelOffset(R.dimen.presenter_detail_bottom_margin)
        leftMargin = context.resources.getDimensionPixelOffset(R.dimen.presenter_detail_left_margin)
    }

    override fun createDetailView(parent: ViewGroup): View {
        // The parent argument with attachToRoot false yields FrameLayout.LayoutParams for the
        // parent's cast, and the parent's bind adds the view itself.
        return LayoutInflater.from(context).inflate(R.layout.home_screen_detail_view, parent, false)
    }

    open fun bindDetailView(playable: Playable, isSeries: Boolean = false, isProgressBarVisible: Boolean? = null) {
        detailView?.apply {
            val binding = DataBindingUtil.bind<HomeScreenDetailViewBinding>(this)
            binding?.let {
                HomeScreenUtils.bindPlayable(
                        playable,
                        isSeries,
                        this@ProgramDetailListRowPresenter.context,
                        timeInfo.now,
                        it.channel,
                        it.time,
                        it.title,
                        it.eventProgress,
                        it.description
                )
                // Null leaves whatever visibility bindPlayable chose; false uses INVISIBLE so the
                // progress bar keeps its space.
                if(isProgressBarVisible == true) {
                    it.eventProgress.visibility = View.VISIBLE
                } else if(isProgressBarVisible == false){
                    it.eventProgress.visibility = View.INVISIBLE
                }
            }
        }
    }
}
