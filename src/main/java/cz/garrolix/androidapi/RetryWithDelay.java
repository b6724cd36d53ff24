/*
 * Handler for retryWhen that decides, for each error the source emits, whether to resubscribe
 * after a growing delay or to pass the error on. ErrorResponseException,
 * ServerResponseCodeException and UserAccountException are never retried. The counter lives on the
 * instance, so attempts are counted across every error this instance handles.
 */
package cz.garrolix.androidapi;

import android.util.Log;

import cz.garrolix.androidapi.exception.ErrorResponseException;
import cz.garrolix.androidapi.exception.ServerResponseCodeException;
import cz.garrolix.androidapi.exception.UserAccountException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {

    private final int maxRetries;
    private final int initRetryDelay;
    private int retryCount;

    public RetryWithDelay(final int maxRetries, final int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.initRetryDelay = retryDelayMillis;
        this.retryCount = 0;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> attempts) throws Exception {
        return attempts.flatMap(throwable -> {
            Timber.d(Log.getStackTraceString(throwable));
            final boolean obviousError = (throwable instanceof ErrorResponseException) ||
                    (throwable instanceof ServerResponseCodeException) ||
                    (throwable instanceof UserAccountException);
            // The counter is incremented first, so maxRetries 3 allows two retries; the third
            // counted error passes through.
            if (!obviousError && ++retryCount < maxRetries) {
                // The delay doubles each attempt: with 500 ms initial, retries wait 1000 ms and
                // then 2000 ms.
                int retryDelay = (int) (Math.pow(2, retryCount) * (double) initRetryDelay);
                Timber.d("Retrying in : " + retryDelay + " ms");
                // When this Observable calls onNext, the original
                // Observable will be retried (i.e. re-subscribed).
                return Observable.timer(retryDelay, TimeUnit.MILLISECONDS);
            }
            // Non-retryable error or max retries hit. Just pass the error along.
            return Observable.error(throwable);
        });
    }
}
