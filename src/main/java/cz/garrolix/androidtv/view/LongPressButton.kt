/*
 * Starts a timer when the D-pad center key goes down. If the key is not released before the delay
 * ends, longPressListener is called on the main thread, so holding the key counts as a long press.
 */
package cz.garrolix.androidtv.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.Button
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class LongPressButton : Button {

    var longPressListener: (() -> Unit)? = null
    /**
     * Milliseconds. It is read only when a new press starts, so a change through setlongPressDelay
     * does not affect a timer that is already running.
     */
    private var delay: Long = 4000L
    private var disposable: Disposable? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The null check keeps repeated key-down events from restarting the timer while the key is
        // held.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER && disposable == null) {
            disposable = Observable.timer(delay, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ longPressListener?.invoke() },
                            { Timber.e(it) })
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Releasing any key cancels a pending timer, not only the center key; resetting the field to
     * null lets the next press start a timer.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        disposable = null
        return super.onKeyUp(keyCode, event)
    }

    fun setlongPressDelay(delay: Long) {
        this.delay = delay
    }

    fun onDestroy() {
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        disposable = null
    }
}
