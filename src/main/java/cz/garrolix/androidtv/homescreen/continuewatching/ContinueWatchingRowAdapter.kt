/*
 * Builds a row holding the wrapper and then its playable, so the selector shows the poster first
 * and the detail second.
 */
package cz.garrolix.androidtv.homescreen.continuewatching

import android.content.Context
import androidx.leanback.widget.ArrayObjectAdapter

class ContinueWatchingRowAdapter(context: Context, wrapper: PosterPlaybackWrapper): ArrayObjectAdapter(ContinueWatchingPresenterSelector(context)) {
    init {
        add(wrapper)
        add(wrapper.playable)
    }
}
