/*
 * Locks or unlocks PIN-protected channels through ApiCalls and, for each channel list returned,
 * clears the playlist and PVR repository caches so their next reads reflect the new lock state.
 * Both streams retry through RetryWithDelay and are returned as Observables, so nothing runs until
 * a caller subscribes.
 */
package cz.garrolix.androidtv.service;

import android.content.Context;

import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.RetryWithDelay;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidtv.repository.PlaylistRepository;
import cz.garrolix.androidtv.repository.PvrRepository;
import cz.garrolix.androidtv.util.ComponentUtil;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class ParentalLockService {

    @Inject
    ApiCalls mApi;

    @Inject
    PlaylistRepository mPlaylistRepository;

    @Inject
    PvrRepository mPvrRepository;

    public ParentalLockService(Context context) {
        ComponentUtil.getApplicationComponent(context).inject(this);
    }

    public Observable<List<Channel>> pinLock() {
        // Cache clearing follows the retry, so only an emitted result, not a failed attempt,
        // empties the caches; the playlist cache is cleared before the PVR one.
        return mApi.pinLock()
                .retryWhen(new RetryWithDelay(3, 1000))
                .doOnNext((channels) -> mPlaylistRepository.clearCache())
                .doOnNext((channels) -> mPvrRepository.clearCache());
    }

    public Observable<List<Channel>> pinUnlock(String pin) {
        return mApi.pinUnlock(pin, false)
                .retryWhen(new RetryWithDelay(3, 1000))
                .doOnNext((channels) -> mPlaylistRepository.clearCache())
                .doOnNext((channels) -> mPvrRepository.clearCache());
    }
}
