/*
 * Pairs a playable with an autoplay control set only through bindAutoplayListener; while it is
 * null, the poster view runs no countdown.
 */
package cz.garrolix.androidtv.homescreen.continuewatching

import cz.garrolix.androidtv.model.playable.Playable

class PosterPlaybackWrapper(var playable: Playable) {
    var autoplayListener: ContinueWatchingAutoplayListener.Control? = null
        private set

    fun bindAutoplayListener(listener: ContinueWatchingAutoplayListener.Control) {
        this.autoplayListener = listener
    }
}
