/*
 * Implements TimedDataRepository. Timed data for an event comes from the BaseRepository cache and
 * the API under a per-event key. Start-over streams are delegated to the injected
 * TimeShiftRepository.
 */
package cz.garrolix.androidtv.repository;

import android.content.Context;

import cz.garrolix.android.seekbarpreview.TimedDataRepository;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.RetryWithDelay;
import cz.garrolix.androidapi.model.TimeShift;
import cz.garrolix.androidapi.util.timeddata.TimedData;
import cz.garrolix.androidtv.util.ComponentUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Facade for retrieving timed data
 */

public class TimedDataRepositoryImpl extends BaseRepository implements TimedDataRepository {

    private static final String CACHE_PREFIX_GET_DATA = "GetData";
    @Inject ApiCalls mApi;
    @Inject TimeShiftRepository mTimeShiftRepository;


    public TimedDataRepositoryImpl(Context context) {
        ComponentUtil.getApplicationComponent(context).inject(this);
    }

    @Override
    public Observable<TimedData> getData(String eventId) {
        // Without firstElement, concat also subscribes the API source after the cached source
        // completes, so a subscriber can receive a cached TimedData followed by the API one.
        return Observable.concat(
                loadObservableFromCache(CACHE_PREFIX_GET_DATA+eventId),
                getDataFromApi(eventId)
        );
    }

    private Observable<TimedData> getDataFromApi(String eventId) {
        Observable<TimedData> apiObservable = mApi.getTimedDataAtv(eventId)
                .retryWhen(new RetryWithDelay(3, 1000))
                .cache();
        saveApiObservableToCache(CACHE_PREFIX_GET_DATA+eventId, apiObservable);
        return apiObservable;
    }

    @Override
    public Observable<TimeShift> getStartOver(String eventId) {
        // An empty Maybe from getTimeShift becomes an Observable that completes without items.
        return mTimeShiftRepository.getTimeShift(eventId).toObservable();
    }
    
}
