package cz.garrolix.androidtv.homescreen.continuewatching

// Holds whether autoplay is allowed to start
object ContinueWatchingAutoplayStatus {
    /**
     * One flag shared across the process. It starts as true.
     */
    var isAllowed: Boolean = true
}
