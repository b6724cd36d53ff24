/*
 * Unpairs the device and returns the app to login. logout sends the device id and password from
 * LoginData to AuthService.deletePairing. On success, or on an error whose message is exactly "no
 * device", it calls LoginService.logout. That call's callback runs clearAndRestartApp, which
 * clears the local caches, releases the player and replaces the current activity with
 * LoginActivity through ScreenManagerBus. The constructor fills the injected fields before any
 * call. The view is cast to Context there and to Activity in the callbacks, so it must be an
 * Activity.
 */
package cz.garrolix.androidtv.dialog.deletepairing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cz.garrolix.androidtv.BasePresenterImpl;
import cz.garrolix.androidtv.continuewatching.ContinueWatchingManager;
import cz.garrolix.androidtv.login.LoginActivity;
import cz.garrolix.androidtv.login.LoginService;
import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus;
import cz.garrolix.androidtv.model.LoginData;
import cz.garrolix.androidtv.playback.media.MediaComponent;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.ProgramRepository;
import cz.garrolix.androidtv.repository.PvrRepository;
import cz.garrolix.androidtv.repository.SettingsRepository;
import cz.garrolix.androidtv.repository.TimeShiftRepository;
import cz.garrolix.androidtv.repository.UserRepository;
import cz.garrolix.androidtv.repository.epg.EpgRepository;
import cz.garrolix.androidtv.service.AuthService;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.RestartUtil;
import cz.garrolix.androidtv.util.RxUtil;

import io.reactivex.observers.DisposableSingleObserver;

import javax.inject.Inject;

public class DeletePairingDialogActivityPresenter extends BasePresenterImpl<DeletePairingDialogActivityContract.UpdatableView>
        implements DeletePairingDialogActivityContract.Presenter {

    @Inject
    Context context;

    @Inject
    LoginData loginData;

    @Inject
    AuthService mAuthService;

    @Inject
    MediaComponent mMediaComponent;

    @Inject
    ScreenManagerBus screenManagerBus;

    @Inject
    RestartUtil restartUtil;

    @Inject
    EpgRepository mEpgRepository;

    @Inject
    ContinueWatchingManager mContinueWatchingManager;

    @Inject
    PlaylistRepository mPlaylistRepository;

    @Inject
    ProgramRepository mProgramRepository;

    @Inject
    PvrRepository mPvrRepository;

    @Inject
    SettingsRepository mSettingsRepository;

    @Inject
    TimeShiftRepository mTimeShiftRepository;

    @Inject
    UserRepository mUserRepository;

    public DeletePairingDialogActivityPresenter(DeletePairingDialogActivityContract.UpdatableView view) {
        super(view);

        // Fields are null until this line, and every method below depends on them.
        ComponentUtil.getApplicationComponent((Context) view).inject(this);
    }

    @Override
    protected void onSubscribe() {
        // Not used
    }

    @Override
    protected void onUnsubscribe() {
        // Not used
    }

    @Override
    public void logout() {
        // doOnSubscribe hands the subscription to addDisposable as soon as it starts.
        mAuthService.deletePairing(loginData.getDeviceId(), loginData.getPassword())
                .compose(RxUtil.applySingleSchedulers())
                .doOnSubscribe(this::addDisposable)
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // The Boolean result is ignored, so both true and false lead to logout.
                        LoginService.logout((Activity) getUpdatableView(), future -> clearAndRestartApp());
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        // Treats "no device" as already unpaired, so local logout still runs.
                        // handleError is also called in that case.
                        if (message != null && message.equals("no device")) {
                            LoginService.logout((Activity) getUpdatableView(), future -> clearAndRestartApp());
                        }

                        handleError(e);
                    }
                });
    }

    private void clearAndRestartApp() {
        // Clears the watch state and repository caches, destroys the EPG repository and releases
        // the player before navigating, so no data or player from the old pairing is carried to
        // the login screen.
        mContinueWatchingManager.clear();

        mPlaylistRepository.clearCache();
        mProgramRepository.clearCache();
        mPvrRepository.clearCache();
        mSettingsRepository.clearCache();
        mTimeShiftRepository.clearCache();
        mEpgRepository.destroy();

        mMediaComponent.releasePlayer();

        screenManagerBus.postReplaceActivity(new Intent(context, LoginActivity.class), true);
    }
}
