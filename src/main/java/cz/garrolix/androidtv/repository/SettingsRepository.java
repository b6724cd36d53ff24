/*
 * Serves the list of stream qualities. It takes the list from the BaseRepository cache under a
 * fixed key when that source emits, and otherwise from the API. The API call is retried, shared
 * through cache(), and stored under the same key.
 */
package cz.garrolix.androidtv.repository;

import android.content.Context;

import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.RetryWithDelay;
import cz.garrolix.androidapi.model.StreamQuality;
import cz.garrolix.androidtv.util.ComponentUtil;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

/**
 * Facade for retrieving of settings related data
 */

public class SettingsRepository extends BaseRepository {
    private static final String CACHE_PREFIX_GET_STREAM_QUALITIES = "getStreamQualities";
    @Inject ApiCalls mApi;

    public SettingsRepository(Context context) {
        ComponentUtil.getApplicationComponent(context).inject(this);
    }

    public Single<List<StreamQuality>> getStreamQualities() {
        // firstOrError fails with NoSuchElementException if neither source emits, and an API error
        // passed on by the retryWhen stage reaches the subscriber.
        return Observable.concat(
                loadObservableFromCache(CACHE_PREFIX_GET_STREAM_QUALITIES),
                getStreamQualitiesFromApi()
        ).firstOrError();
    }

    private Observable<List<StreamQuality>> getStreamQualitiesFromApi() {
        Observable<List<StreamQuality>> apiObservable = mApi.getStreamQualities()
                .retryWhen(new RetryWithDelay(3, 1000))
                .cache();
        saveApiObservableToCache(CACHE_PREFIX_GET_STREAM_QUALITIES, apiObservable);
        return apiObservable;
    }
}
