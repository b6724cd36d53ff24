/*
 * Fixes the auth flag to true, so each subscription adds the session id and refreshes the token on
 * "not logged"; subscribe only delegates.
 */
package cz.garrolix.androidapi;

import io.reactivex.ObservableEmitter;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class CallOnSubscribeAuth<T> extends CallOnSubscribe<T> {

    public CallOnSubscribeAuth(Request request, OkHttpClient client, Response<T> response) {
        super(request, client, response, true);
    }

    @Override
    public void subscribe(final ObservableEmitter<T> emitter) throws Exception {
        super.subscribe(emitter);
    }

}
