/*
 * Runs the call synchronously when the Observable is subscribed and emits one SimpleCallResult. A
 * 2xx response yields the body and request URL, other codes yield an unsuccessful result, and I/O
 * errors become onError.
 */
package cz.garrolix.androidapi.callrunner;

import io.reactivex.Observable;

import okhttp3.Call;
import okhttp3.Response;

import timber.log.Timber;

/**
 * Transforms {@link Call} result to {@link SimpleCallResult}
 */
public class SimpleCallRunner {

    public Observable<SimpleCallResult> run(Call call) {
        return Observable.fromCallable(() -> {
            Response response = call.execute();
            if (response.isSuccessful()) {
                String body = response.body().string();
                // Only the first 1000 characters are logged.
                Timber.d("Response: " + (body.length() < 1000 ? body : body.substring(0, 1000)));
                return new SimpleCallResult(true, body, response.request().url().toString());
            } else {
                // The unread body is closed to release the connection.
                response.close();
                return new SimpleCallResult(false);
            }
        });
    }

}
