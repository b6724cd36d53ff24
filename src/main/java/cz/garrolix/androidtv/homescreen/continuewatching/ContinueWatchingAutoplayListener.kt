package cz.garrolix.androidtv.homescreen.continuewatching

interface ContinueWatchingAutoplayListener {
    companion object {
        /**
         * A 6000 ms countdown. At 20 ms per tick that is 300 progress updates.
         */
        const val TIMER_TIME_MS: Long = 6 * 1000
        const val TIMER_PROGRESS_UPDATE_TICK_MS: Long = 20
    }

    // Creates a listeners for UI that is being painted into specific Holder and must follow the timer

    interface Control {
        fun onComplete()
        fun onCreateUIListener(listener: UI)
    }

    interface UI {
        fun onStart()
        fun onCancel()
    }
}
