package cz.garrolix.android.common.mvvm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A live event: each value set is delivered once, to one observer, and not again to an observer
 * that comes back (after a configuration change, say).
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /** An event that carries a value. */
    class Data<T> : SingleLiveEvent<T>() {
        fun call(data: T) {
            value = data
        }
    }

    /** An event without a value. */
    class Empty : SingleLiveEvent<Unit>() {
        fun call() {
            value = Unit
        }
    }
}
