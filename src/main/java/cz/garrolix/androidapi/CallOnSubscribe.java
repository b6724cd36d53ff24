/*
 * Wraps one OkHttp request as an RxJava Observable source that emits a single converted result and
 * then completes. Each subscription builds the request, adding the session id through ApiNew when
 * auth is required, and enqueues it with a Callback. The Callback then drives the emitter: a
 * success body goes through the Response converter, and a failure becomes onError. A "not logged"
 * outcome invalidates the token and refreshes it. It then calls subscribe again with the same
 * emitter, so the request is rebuilt and the retried result reaches the original subscriber.
 */
package cz.garrolix.androidapi;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import timber.log.Timber;

@Deprecated
public class CallOnSubscribe<T> implements ObservableOnSubscribe<T> {

    /**
     * When true, every subscribe passes the base request through addSessionId, so an attempt made
     * after a token refresh carries the new session.
     */
    private boolean mIsAuthRequired = false;
    /**
     * Never modified, so every attempt, including the retry after a refresh, starts from the same
     * base request.
     */
    private final Request mOriginalRequest;
    private final OkHttpClient mClient;
    private final Response<T> mResponse;

    public CallOnSubscribe(Request request, OkHttpClient client, Response<T> response, boolean isAuthRequired) {
        mOriginalRequest = request;
        mClient = client;
        mResponse = response;
        mIsAuthRequired = isAuthRequired;
    }
    @Override
    public void subscribe(final ObservableEmitter<T> emitter) throws Exception {
        final Call mCall;
        // Building the request and the Call is guarded so that a failure in addSessionId or
        // newCall reaches the subscriber as onError instead of escaping from subscribe.
        try {
            Request request;
            if (mIsAuthRequired) {
                request = ApiNew.getInstance().addSessionId(mOriginalRequest);
                Timber.d("New request = " + request.toString());
            } else {
                request = mOriginalRequest;
            }
            mCall = mClient.newCall(request);
        } catch (Exception e) {
            emitter.onError(e);
            return;
        }
        mCall.enqueue(new Callback() {
            @Override
            public void success(String body) {
                // Once the subscriber has disposed, the result is dropped rather than emitted.
                if (emitter.isDisposed()) {
                    return;
                }
                // A conversion failure ends the stream with onError, and the return keeps
                // onComplete from following it.
                try {
                    emitter.onNext(mResponse.success(body));
                } catch (Throwable t) {
                    emitter.onError(t);
                    return;
                }
                emitter.onComplete();
            }

            @Override
            public void failure(Throwable e) {
                if (emitter.isDisposed()) {
                    return;
                }
                emitter.onError(e);
            }

            @Override
            public void notLogged() {
                Timber.d("notLogged() called");
                if (emitter.isDisposed()) {
                    return;
                }
                // The old token is invalidated before the refresh starts.
                ApiNew.getInstance().invalidateToken();
                // With no scheduler set, this inner Observable runs updateAuthToken synchronously
                // on the thread that delivered notLogged.
                Observable.create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                        try {
                            ApiNew.getInstance().updateAuthToken();
                            e.onNext(1);
                        } catch (Exception ex) {
                            e.onError(ex);
                        }
                    }
                }).subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer value) {
                        Timber.d("Not logged onNext()");
                        // The call resolves to the enclosing CallOnSubscribe's subscribe,
                        // overridden or not, so the session id is added again and the same emitter
                        // receives the new outcome.
                        try {
                            // retry the original call with the refreshed token
                            subscribe(emitter);
                        } catch (Exception e) {
                            // A failure to rebuild or enqueue is handled the same way as a failed
                            // token refresh.
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Not logged onError()");
                        // A failed refresh ends the outer stream with that error.
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("Not logged onComplete()");
                    }
                });
            }
        });
    }

}
