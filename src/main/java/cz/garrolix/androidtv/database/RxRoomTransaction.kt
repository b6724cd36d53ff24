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
        // Nothing runs until subscribed. begin, fn and end run together inside one action, on the
        // thread that holds the transaction, also when the subscriber is disposed meanwhile.
        return Completable.fromAction {
            db.beginTransaction()
            try {
                fn.invoke()
                // Success must be marked before ending, or endTransaction rolls back.
                db.setTransactionSuccessful()
            } finally {
                // Without success marked (fn threw), fn's changes are rolled back.
                db.endTransaction()
            }
        }
    }

}
