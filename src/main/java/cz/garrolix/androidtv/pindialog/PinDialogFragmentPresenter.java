/*
 * Presenter that checks a PIN with ParentalLockService and reports the result to the PIN dialog
 * view. pinUnlock runs the call on the shared schedulers and hands the subscription to the base
 * class when it is subscribed. An emitted channel list counts as success: the shared PinUtil is
 * marked unlocked and the view is told. An error whose message is "bad pin" shows inline text,
 * other errors go to the base class handler, and any error marks the PIN locked.
 */
package cz.garrolix.androidtv.pindialog;

import android.content.Context;

import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidtv.BasePresenterImpl;
import cz.garrolix.androidtv.service.ParentalLockService;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.PinUtil;
import cz.garrolix.androidtv.util.RxUtil;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class PinDialogFragmentPresenter extends BasePresenterImpl<PinDialogFragmentContract.UpdatableView>
        implements PinDialogFragmentContract.Presenter {

    @Inject
    PinUtil pinUtil;

    @Inject
    ParentalLockService mParentalLockService;

    /**
     * Inline message shown when the service error message is exactly "bad pin".
     */
    @Inject
    @Named("error_bad_pin")
    String mErrorBadPin;

    public PinDialogFragmentPresenter(Context context, PinDialogFragmentContract.UpdatableView updatableView) {
        super(updatableView);
        // Fields are injected in the constructor, so they are ready before pinUnlock can be
        // called.
        ComponentUtil.getApplicationComponent(context).inject(this);
    }

    @Override
    public void pinUnlock(String pin) {
        mParentalLockService.pinUnlock(pin)
                .compose(RxUtil.applyObservableSchedulers())
                .doOnSubscribe(this::addDisposable)
                .subscribeWith(new DisposableObserver<List<Channel>>() {
                    @Override
                    public void onNext(List<Channel> value) {
                        // Each emitted list counts as success; its contents are not inspected.
                        pinUtil.setPinUnlocked(true);
                        getUpdatableView().onPinUnlocked();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("pin error : " + e.getMessage());
                        // The match is exact and case-sensitive; a null message takes the else
                        // branch.
                        if("bad pin".equals(e.getMessage())) {
                            getUpdatableView().showTextError(mErrorBadPin);
                        } else {
                            handleErrorClearCache(e);
                        }
                        // Runs after either branch, so a failed attempt leaves the PIN marked
                        // locked.
                        pinUtil.setPinUnlocked(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onSubscribe() {

    }

    @Override
    protected void onUnsubscribe() {

    }

}
