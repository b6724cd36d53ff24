package cz.garrolix.android.common.rx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * The app's way of running Rx work: the work on the I/O scheduler, the answer on the UI thread,
 * the subscription kept in [disposables] so that the screen can drop it.
 */
class Rx {
    companion object {
        private val logError: (Throwable) -> Unit = { Timber.w(it) }

        @JvmStatic
        @JvmOverloads
        fun <T : Any> subscribeSingle(
            single: Single<T>,
            onSuccess: (T) -> Unit = {},
            onError: (Throwable) -> Unit = logError,
            disposables: CompositeDisposable? = null
        ) {
            val disposable = single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError)
            disposables?.add(disposable)
        }

        @JvmStatic
        @JvmOverloads
        fun subscribeCompletable(
            completable: Completable,
            onComplete: () -> Unit = {},
            onError: (Throwable) -> Unit = logError,
            disposables: CompositeDisposable? = null
        ) {
            val disposable = completable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onComplete, onError)
            disposables?.add(disposable)
        }

        /** Runs [process] on the UI thread. */
        @JvmStatic
        fun postToUI(process: () -> Unit, disposables: CompositeDisposable) {
            disposables.add(Completable.complete()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(process))
        }

        /** Runs [process] on the UI thread after [delayMs]. */
        @JvmStatic
        fun delayUI(process: () -> Unit, delayMs: Long, disposables: CompositeDisposable) {
            disposables.add(Completable.timer(delayMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(process))
        }

        /** Runs [process] on the UI thread after [initialDelay], then every [intervalDelay] ms. */
        @JvmStatic
        fun scheduleUI(process: () -> Unit, initialDelay: Long, intervalDelay: Long, disposables: CompositeDisposable) {
            disposables.add(Observable.interval(initialDelay, intervalDelay, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe { process() })
        }
    }
}
