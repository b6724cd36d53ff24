/*
 * Creates a ContinueWatchingPosterView for each holder and binds a PosterPlaybackWrapper into it;
 * null items are skipped and unbinding does nothing.
 */
package cz.garrolix.androidtv.homescreen.continuewatching

import android.content.Context
import android.view.ViewGroup
import androidx.leanback.widget.Presenter

class ContinueWatchingPosterPresenter(
        private val context: Context
) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder =
            ViewHolder(ContinueWatchingPosterView(context))

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        item ?: return

        val view = viewHolder?.view as ContinueWatchingPosterView
        // Any other item type makes this cast throw.
        view.bindView(item as PosterPlaybackWrapper)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        // NO-OP
    }

}
