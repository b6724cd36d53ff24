/*
 * Installs a global RxJava error handler for errors that reach no subscriber. I/O and interruption
 * errors are only logged, and the rest are rethrown to the current thread's handler. setup must
 * run before such errors occur to take effect.
 */
package cz.garrolix.android.util

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import java.net.SocketException
import kotlin.jvm.JvmStatic
import timber.log.Timber

class RxDefaultErrorHandler {
    companion object {
        @JvmStatic
        fun setup() {
            RxJavaPlugins.setErrorHandler { e ->
                var ex: Throwable? = e
                // The wrapper is unwrapped so that the type checks below test the real cause, for
                // example an IOException raised after disposal.
                if (ex is UndeliverableException) {
                    ex = ex.cause
                }
                // I/O errors and interruptions are only logged, anything else goes to the thread's handler
                if (ex is IOException || ex is SocketException) {
                    Timber.e(ex)
                } else if (ex is InterruptedException) {
                    Timber.e(ex)
                } else {
                    val thread = Thread.currentThread()
                    thread.uncaughtExceptionHandler.uncaughtException(thread, ex)
                }
            }
        }
    }
}
