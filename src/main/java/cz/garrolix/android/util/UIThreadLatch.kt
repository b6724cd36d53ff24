/*
 * Runs a callback once unlock() is called. lock waits on a one-count latch inside an Observable
 * and calls onUnlock when it emits, while unlock counts the latch down and clears it.
 */
package cz.garrolix.android.util

import cz.garrolix.android.mobile.core.util.Util
import io.reactivex.Observable
import java.util.concurrent.CountDownLatch

class UIThreadLatch {

    private var mLatch: CountDownLatch? = null

    fun lock(onUnlock: () -> Unit) {
        lock({}, onUnlock)
    }

    fun lock(onLock: () -> Unit, onUnlock: () -> Unit) {
        // Repeated lock calls reuse one latch, so a single unlock releases every pending waiter at
        // once.
        if (mLatch == null) {
            mLatch = CountDownLatch(1)
        }
        val latch = mLatch!!
        // Waits for unlock() through the shared schedulers, then runs onUnlock
        Observable.fromCallable {
            onLock.invoke()
            latch.await()
        }
                .compose(Util.applySchedulers())
                .subscribe {
                    onUnlock.invoke()
                }
    }

    fun unlock() {
        mLatch?.let {
            it.countDown()
            mLatch = null
        }
    }

    val isLocked: Boolean
        get() = mLatch != null
}
