/*
 * Counts down from initialCount and calls onComplete once, when the count first reaches zero or
 * less; reset restores the count and re-arms the callback.
 */
package cz.garrolix.android.mobile.core.util

data class CountDown(
    private var initialCount: Int,
    private val onComplete: () -> Unit
) {

    fun reset() {
        currentCount = initialCount
        hasCompleted = false
    }

    fun countDown(by: Int = 1) {
        currentCount -= by
        check()
    }

    fun getCount() = currentCount

    fun hasCompleted() = hasCompleted

    private fun check() {
        // For example, with initialCount 2, countDown(3) gives -1 and fires onComplete; later
        // calls only lower the count further.
        if (hasCompleted().not() && currentCount <= 0) {
            hasCompleted = true
            onComplete()
        }
    }

    /**
     * The count lives in each instance, so every CountDown keeps its own count.
     */
    private var currentCount = initialCount
    private var hasCompleted = false
}
