/*
 * Loads stream qualities for the settings fragment and hands them back to it. The constructor
 * injects the settings repository and registers it with the base class. loadDataAndStartSettings
 * runs a single repository request and adds its subscription to the base class's disposables. On
 * success it calls startSettings on the view, and on failure it passes the error to
 * handleErrorClearCache.
 */
package cz.garrolix.androidtv.settingcards;

import android.content.Context;

import cz.garrolix.androidapi.model.StreamQuality;
import cz.garrolix.androidtv.BasePresenterImpl;
import cz.garrolix.androidtv.repository.SettingsRepository;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.RxUtil;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import javax.inject.Inject;

public class SettingCardsFragmentPresenter extends BasePresenterImpl<SettingCardsFragmentContract.UpdatableView>
        implements SettingCardsFragmentContract.Presenter {

    @Inject SettingsRepository mSettingsRepository;

    public SettingCardsFragmentPresenter(Context context, SettingCardsFragmentContract.UpdatableView view) {
        super(view);
        // Injection must come before addRepository; otherwise a null repository would be
        // registered.
        ComponentUtil.getApplicationComponent(context).inject(this);

        addRepository(mSettingsRepository);
    }

    /**
     * The subscribe and unsubscribe hooks have empty bodies, so the presenter does no extra work
     * when they are called.
     */
    @Override
    protected void onSubscribe() {

    }

    @Override
    protected void onUnsubscribe() {

    }

    @Override
    public void loadDataAndStartSettings() {
        // Schedulers come from RxUtil.applySingleSchedulers, and doOnSubscribe registers the
        // subscription with the base class, which can then dispose of it. Each click starts a new
        // request.
        mSettingsRepository.getStreamQualities()
                .compose(RxUtil.applySingleSchedulers())
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .subscribeWith(new DisposableSingleObserver<List<StreamQuality>>() {
                    @Override
                    public void onSuccess(List<StreamQuality> streamQualities) {
                        getUpdatableView().startSettings(streamQualities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleErrorClearCache(e);
                    }
                });
    }
}
