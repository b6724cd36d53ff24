/*
 * Creates a ContinueWatchingDetailView for each holder and binds a Playable into it, which also
 * gives its texts the active colour. A null item leaves the view as it was; unbinding does
 * nothing.
 */
package cz.garrolix.androidtv.homescreen.continuewatching

import android.content.Context
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import cz.garrolix.androidtv.model.playable.Playable

class ContinueWatchingDetailPresenter(
        private val context: Context
): Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder =
            ViewHolder(ContinueWatchingDetailView(context))

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        item ?: return

        val view = viewHolder?.view as ContinueWatchingDetailView
        view.bindView(item as Playable)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        // NO-OP
    }

}
