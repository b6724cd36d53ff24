/*
 * Picks a presenter per row item: a PosterPlaybackWrapper gets the poster presenter, a bare
 * Playable gets the detail presenter, and anything else gets a ListRowPresenter.
 */
package cz.garrolix.androidtv.homescreen.continuewatching

import android.content.Context
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import cz.garrolix.androidtv.model.playable.Playable

/**
 * Presenter selector for rows with first poster and then detail.
 */
class ContinueWatchingPresenterSelector(private val context: Context) : PresenterSelector() {

    /**
     * A new presenter is built on every call rather than reused.
     */
    override fun getPresenter(item: Any?): Presenter {
        return when (item) {
            is PosterPlaybackWrapper -> ContinueWatchingPosterPresenter(context)
            is Playable -> ContinueWatchingDetailPresenter(context)
            else -> ListRowPresenter()
        }
    }
}
