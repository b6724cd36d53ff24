/*
 * Fetches timeshift streams either for a programme event or for a recording. Each is cached under
 * its own key prefix followed by the id. A lookup reads the BaseRepository cache first and falls
 * back to an API call that requests the m3u8 format and passes stream capabilities read through
 * the stored Context. Each API chain is retried, shared through cache(), and handed to
 * saveApiObservableToCache while the lookup is assembled.
 */
package cz.garrolix.androidtv.repository;

import android.content.Context;

import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.RetryWithDelay;
import cz.garrolix.androidapi.model.TimeShift;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.StreamUtil;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Facade for retrieving of timeshift stream
 */

public class TimeShiftRepository extends BaseRepository {
    private String mStreamFormat="m3u8";
    private Context mContext;
    private static final String CACHE_PREFIX_GET_TIMESHIFT = "GetTimeShift";
    /**
     * The two prefixes differ from their fourth character, so an event key such as GetTimeShift42
     * never equals a record key such as GetRecordTimeShift42.
     */
    private static final String CACHE_PREFIX_GET_RECORD_TIMESHIFT = "GetRecordTimeShift";


    @Inject ApiCalls mApi;

    public TimeShiftRepository(Context context) {
        this.mContext = context;
        ComponentUtil.getApplicationComponent(context).inject(this);
    }

    /**
     * Get Timeshift for given eventId
     */
    public Maybe<TimeShift> getTimeShift(String eventId) {
        // firstElement stops at the first TimeShift, so the API source is subscribed only when the
        // cached source completes empty.
        return Observable.concat(
                loadObservableFromCache(CACHE_PREFIX_GET_TIMESHIFT+eventId),
                getTimeShiftFromApi(eventId))
                .firstElement();
    }

    private Observable<TimeShift> getTimeShiftFromApi(String eventId) {
        Observable<TimeShift> apiObservable = mApi.getTimeShift(eventId, mStreamFormat, null, null, StreamUtil.getStreamCapabilities(mContext), null, false)
                .retryWhen(new RetryWithDelay(3, 1000))
                .flatMap(timeShift -> {
                    return saveTimeShiftToDb(timeShift);
                })
                .cache();
        saveApiObservableToCache(CACHE_PREFIX_GET_TIMESHIFT+eventId, apiObservable);
        return apiObservable;
    }

    private Observable<TimeShift> getTimeShiftFromDb(String eventId) {
        return Observable.empty();
    }

    private Observable<TimeShift> saveTimeShiftToDb(TimeShift timeShift) {
        return Observable.just(timeShift);
    }


    /**
     * Get Timeshift for given recordId
     */
    public Maybe<TimeShift> getRecordTimeShift(String recordId) {
        return Observable.concat(
                loadObservableFromCache(CACHE_PREFIX_GET_RECORD_TIMESHIFT+recordId),
                getRecordTimeShiftFromApi(recordId)
        ).firstElement();
    }

    private Observable<TimeShift> getRecordTimeShiftFromApi(String recordId) {
        // Unlike the event path, this chain has no saveTimeShiftToDb step.
        Observable<TimeShift> apiObservable = mApi.getRecordTimeShift(recordId, mStreamFormat, null, null, StreamUtil.getStreamCapabilities(mContext), null, false)
                .retryWhen(new RetryWithDelay(3, 1000))
                .cache();
        saveApiObservableToCache(CACHE_PREFIX_GET_RECORD_TIMESHIFT+recordId, apiObservable);
        return apiObservable;
    }


}
