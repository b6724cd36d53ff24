/*
 * Serves recording data as Rx streams built on one Pvr object. getPvr tries the BaseRepository
 * cache, then an empty database stage, then the API, and takes the first Pvr emitted. Record and
 * rule lookups map or filter that Pvr. getRecords keeps a second cache entry with the record list
 * sorted newest first. mApi is set inside the constructor, so it exists before any method runs.
 */
package cz.garrolix.androidtv.repository;

import android.content.Context;

import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.RetryWithDelay;
import cz.garrolix.androidapi.model.Pvr;
import cz.garrolix.androidapi.model.Record;
import cz.garrolix.androidapi.model.Rule;
import cz.garrolix.androidtv.model.Optional;
import cz.garrolix.androidtv.util.ComponentUtil;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Facade for retrieving list of records
 */

public class PvrRepository extends BaseRepository {
    private static final String CACHE_PREFIX_GET_PVR = "GetPvr";
    private static final String CACHE_PREFIX_GET_RECORDS = "GetRecords";

    @Inject ApiCalls mApi;

    public PvrRepository(Context context) {
        ComponentUtil.getApplicationComponent(context).inject(this);
    }

    /**
     * Emits the first record whose event program has this event id. If nothing matches, or
     * getRecords emits nothing, Maybe.concat falls through to a fresh empty Record, so a value
     * arrives unless an error occurs.
     */
    public Maybe<Record> isEventRecorded(String eventId){
        return Maybe.concat(
                getRecords()
                .flatMap(records -> Observable
                        .fromIterable(records)
                        .filter(record -> record.getEventProgram()!=null && record.getEventProgram().getEventId().equals(eventId)).firstElement()),
                Maybe.just(new Record())
        ).firstElement();
    }

    /**
     * Observable.concat subscribes its sources one at a time and firstElement stops at the first
     * Pvr, so the API is queried only when the earlier sources complete without emitting. The API
     * chain is still built and passed to saveApiObservableToCache on every call, because
     * getPvrFromApi runs while the arguments are evaluated.
     */
    public Maybe<Pvr> getPvr() {
        return Observable.concat(
                loadObservableFromCache(CACHE_PREFIX_GET_PVR),
                getPvrFromDb(),
                getPvrFromApi()
        ).firstElement();
    }

    /**
     * With useCache false, the cache and database stages are skipped. The API chain is still
     * handed to saveApiObservableToCache under the GetPvr key.
     */
    public Maybe<Pvr> getPvr(boolean useCache) {
        return useCache ? getPvr() : getPvrFromApi().firstElement();
    }

    private Observable<Pvr> getPvrFromDb() {
        return Observable.empty();
    }

    private Observable<Pvr> getPvrFromApi() {
        // cache() runs the retried request and saveToDb once for the first subscriber and replays
        // the result to later ones, so the stored observable can be resubscribed without repeating
        // the call.
        Observable<Pvr> apiObservable = mApi.getPvr(true, null, null)
                .retryWhen(new RetryWithDelay(3, 1000))
                .flatMap(this::saveToDb)
                .cache();
        saveApiObservableToCache(CACHE_PREFIX_GET_PVR, apiObservable);
        return apiObservable;
    }

    public Maybe<List<Record>> getRecords() {
        return Observable.concat(
                loadObservableFromCache(CACHE_PREFIX_GET_RECORDS),
                getRecordsFromPvr()
        ).firstElement();
    }

    public Maybe<List<Record>> getRecordsOfSeries(String title) {
        if (title == null || title.isEmpty()) {
            return Maybe.just(new ArrayList<>());
        }
        return getRecords().map(records -> {
            List<Record> recs = new ArrayList<>();
            for (Record record: records) {
                if (title.equals(record.getSeriesTitle())) {
                    recs.add(record);
                }
            }
            return recs;
        });
    }

    private Observable<List<Record>> getRecordsFromPvr() {
        Observable<List<Record>> apiObservable = getPvr()
                .map((pvr) -> {
                    Collections.sort(pvr.getRecords(), (record1, record2) -> {
                        // The long millisecond difference is reduced to its sign rather than cast
                        // to int, which could overflow. For record1 created at 1000 and record2 at
                        // 5000, compare is 4000 and the result is 1, so record1 sorts after
                        // record2, giving newest first.
                        long compare = record2.getCreated().getMillis() - record1.getCreated().getMillis();
                        return compare>0 ? 1 : (compare<0 ? -1 : 0);
                    });
                    return pvr.getRecords();
                })
                .toObservable()
                .cache();
        saveApiObservableToCache(CACHE_PREFIX_GET_RECORDS, apiObservable);
        return apiObservable;
    }

    private Observable<Pvr> saveToDb(Pvr pvr) {
        pvr.getRecords();
        return Observable.just(pvr);
    }

    public Maybe<List<Rule>> getRules() {
        return getPvr().map(pvr -> pvr.getRules());
    }

    /**
     * If pvr.getRuleById returns null, RxJava 2's map fails with NullPointerException.
     * getRuleByIdOptional carries the null inside an Optional instead.
     */
    public Maybe<Rule> getRuleById(String ruleId) {
        return getPvr().map(pvr -> pvr.getRuleById(ruleId));
    }

    public Maybe<Optional<Rule>> getRuleByIdOptional(String ruleId) {
        if (ruleId == null) {
            return Maybe.just(new Optional<>((Rule) null));
        }
        return getPvr().map(pvr -> new Optional<>(pvr.getRuleById(ruleId)));
    }

    public Maybe<Optional<Rule>> getRuleBySeriesTitle(String seriesTitle) {
        if (seriesTitle == null) {
            return Maybe.just(new Optional<>((Rule) null));
        }
        return getPvr().map(pvr -> {
            for(Rule rule : pvr.getRules()) {
                if (seriesTitle.equals(rule.getName())) {
                    return new Optional<>(rule);
                }
            }
            return new Optional<>((Rule) null);
        });
    }

    public Maybe<Record> getRecord(String recordId) {
        return getRecord(recordId, true);
    }

    /**
     * Completes empty when no record id matches, while getRecordOrError turns the same miss into
     * an error.
     */
    public Maybe<Record> getRecord(String recordId, boolean useCache) {
        return getPvr(useCache)
                .flatMap(pvr -> Observable
                        .fromIterable(pvr.getRecords())
                        .filter(item -> item.getRecordId().equals(recordId))
                        .firstElement());
    }

    public Single<Optional<Record>> getRecordOptional(String recordId) {
        return getPvr(true).toSingle()
                .map(pvr -> new Optional<>(pvr.getRecordById(recordId)));
    }

    public Single<Record> getRecordOrError(String recordId) {
        return getRecordOrError(recordId, true);
    }

    public Single<Record> getRecordOrError(String recordId, boolean useCache) {
        // flatMapSingle signals NoSuchElementException when no Pvr is emitted, and firstOrError
        // does the same when no record id matches.
        return getPvr(useCache)
                .flatMapSingle(pvr -> Observable
                        .fromIterable(pvr.getRecords())
                        .filter(item -> item.getRecordId().equals(recordId))
                        .firstOrError());
    }
}
