/*
 * Turns an RxJava Observer into three callbacks. Each emitted value goes to onSuccess. A
 * UserAccountException becomes a string resource passed to onUserAccountException, and any other
 * error goes to onFail. Subscription and completion are ignored, so subclasses get no Disposable
 * to cancel with.
 */
package cz.garrolix.androidtv.rxjava;

import cz.garrolix.androidapi.exception.UserAccountException;
import cz.garrolix.androidtv.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public abstract class ApiSubscriber<T> implements Observer<T> {

    @Override public void onSubscribe(Disposable d) {
    }

    @Override public void onNext(T t) {
        Timber.d("onNext()");
        onSuccess(t);
    }

    @Override public void onError(Throwable e) {
        Timber.d("onError()");

        if (e instanceof UserAccountException) {
            int errorTextResource = 0;
            // The exception message picks the resource: "disabled" and "inactive" each map to
            // their own string, and any other message maps to the generic operation-failed text.
            switch (e.getMessage()) {
                case "disabled":
                    errorTextResource = R.string.error_login_disabled;
                    break;
                case "inactive":
                    errorTextResource = R.string.error_login_inactive;
                    break;
                default:
                    errorTextResource = R.string.error_operation_failed;
                    break;
            }
            onUserAccountException(errorTextResource);
        } else {
            onFail(e);
        }
    }

    @Override public void onComplete() {
    }

    public abstract void onUserAccountException(int errorTextResource);
    public abstract void onSuccess(T t);
    public abstract void onFail(Throwable t);
}
