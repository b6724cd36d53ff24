/*
 * Keeps at most one delayed callback on a Looper. A new post cancels the pending one, and
 * invokeCallback runs the pending callback at once and cancels its delayed run.
 */
package cz.garrolix.androidtv.channel.newlist.scroll

import android.os.Handler
import android.os.Looper

class KeyUpHandler(looper: Looper) {

    private val handler = Handler(looper)
    private var savedCallback: (() -> Unit)? = null

    @Synchronized
    fun postDelayed(callback: () -> Unit, delay: Long) {
        handler.removeCallbacksAndMessages(null)
        savedCallback = callback
        handler.postDelayed({
            savedCallback = null
            callback()
        }, delay)
    }

    @Synchronized
    fun remove() {
        savedCallback = null
        handler.removeCallbacksAndMessages(null)
    }

    @Synchronized
    fun hasCallback() = savedCallback != null

    fun invokeCallback() {
        // The callback is taken and cleared under the lock but run outside it.
        val callback = synchronized(this) {
            savedCallback.also { remove() }
        }
        callback?.invoke()
    }

}
