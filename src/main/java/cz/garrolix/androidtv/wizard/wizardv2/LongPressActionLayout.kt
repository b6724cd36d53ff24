package cz.garrolix.androidtv.wizard.wizardv2

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.LinearLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class LongPressActionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    companion object {
        const val START_CHANGE_API_URL = "startChangeApiUrlFragment"
    }

    private val localBroadcastManager: LocalBroadcastManager = LocalBroadcastManager.getInstance(context)
    private var delay: Long = 4000L
    private var disposable: Disposable? = null

    // Holding the center key for the delay broadcasts the request to change the API URL
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While the key is held, repeated key-down events arrive. The null check keeps them from
        // restarting the 4000 ms countdown.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER && disposable == null) {
            disposable = Observable.timer(delay, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { sendBroadcast() },
                            Consumer<Throwable> { Timber.e(it) })
        }
        // The center press still reaches normal handling, so a short press acts as usual.
        return super.onKeyDown(keyCode, event)
    }

    private fun sendBroadcast() {
        // The key-up goes to the step the broadcast opens: the finished countdown is dropped here.
        onDestroy()
        val intent = Intent(START_CHANGE_API_URL)
        localBroadcastManager.sendBroadcast(intent)
    }

    /**
     * Releasing any key cancels a pending countdown and clears it for the next press.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        disposable = null
        return super.onKeyUp(keyCode, event)
    }

    /**
     * This is not a View callback: a fired countdown calls it, and an owner may call it to drop a running timer.
     */
    fun onDestroy() {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        disposable = null
    }

}
