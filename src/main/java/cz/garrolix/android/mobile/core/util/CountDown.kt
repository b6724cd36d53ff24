package cz.garrolix.android.mobile.core.util

data class CountDown(
    private var initialCount: Int,
    private val onComplete: () -> Unit
) {

    fun reset() {
        currentCount = initialCount
    }

    fun countDown(by: Int = 1) {
        currentCount -= by
        check()
    }

    fun getCount() = currentCount

    fun hasCompleted() = hasCompleted

    private fun check() {
        if (hasCompleted().not() && currentCount <= 0) {
            onComplete()
        }
    }

    /**
     * The count lives in the companion, so all CountDown instances share one count.
     */
    companion object {
        private var currentCount = 0
        private var hasCompleted = false
    }
}
