package cz.garrolix.androidtv.database

import io.reactivex.Completable
import javax.inject.Inject

/**
 * Wraps Room DB operation in a transaction
 */
class RxRoomTransaction @Inject constructor(
        private val db: AppDatabase) {

    /**
     * Runs given function in a transaction.
     */
    @Suppress("DEPRECATION")
    fun run(fn: () -> Unit): Completable {
        // Nothing runs until subscribed. begin and fn run together inside one action.
        return Completable.fromAction {
            db.beginTransaction()
            fn.invoke()
        }
                .doOnComplete {
                    // Success must be marked before ending, or endTransaction rolls back.
                    db.setTransactionSuccessful()
                    db.endTransaction()
                }
                .doOnDispose {
                    try {
                        db.endTransaction()
                    } catch (e: Throwable) {
                        /**
                         * If endTransaction is called after already disposed, then this crashes.
                         */
                    }
                }
                .doOnError {
                    // Ends without marking success, so fn's changes are rolled back.
                    db.endTransaction()
                }
    }

}
