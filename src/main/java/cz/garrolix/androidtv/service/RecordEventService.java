/*
 * Issues recording and recording-rule commands for events through ApiCalls and turns each into a
 * Single of the first result. Every method follows the same pattern: call the API, resubscribe on
 * error via RetryWithDelay, clear the PVR repository cache on the emitted result, then take the
 * first item, failing with NoSuchElementException if the stream completes empty. Because clearing
 * follows the retry, the cache is emptied only once a call has returned a value.
 */
package cz.garrolix.androidtv.service;

import android.content.Context;

import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.RetryWithDelay;
import cz.garrolix.androidapi.model.Record;
import cz.garrolix.androidtv.repository.PvrRepository;
import cz.garrolix.androidtv.util.ComponentUtil;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class RecordEventService {

    @Inject
    ApiCalls mApi;

    @Inject
    PvrRepository mPvrRepository;

    public RecordEventService(Context context) {
        ComponentUtil.getApplicationComponent(context).inject(this);
    }

    public Single<String> recordEvent(String eventId) {
        // Emits the id returned for the recording as a string; the cache is cleared whatever id
        // comes back.
        return mApi.recordEventAndGetId(eventId)
                .retryWhen(new RetryWithDelay(3, 1000))
                .doOnNext(id -> mPvrRepository.clearCache())
                .firstOrError();
    }

    public Single<List<Record>> recordEventAndGetEpisodes(String eventId) {
        return mApi.recordEventAndGetEpisodes(eventId)
                .retryWhen(new RetryWithDelay(3, 1000))
                .doOnNext((list) -> mPvrRepository.clearCache())
                .firstOrError();
    }

    public Single<Boolean> deleteRecord(String recordId) {
        // The Boolean result is passed through unchanged, so a false reply still clears the cache
        // and reaches the caller as a successful Single.
        return mApi.deleteRecord(recordId)
                .retryWhen(new RetryWithDelay(3, 1000))
                .doOnNext((success) -> mPvrRepository.clearCache())
                .firstOrError();
    }

    public Single<Boolean> deleteRecords(List<String> recordIds) {
        return mApi.deleteRecords(recordIds)
                .retryWhen(new RetryWithDelay(3, 1000))
                .doOnNext((success) -> mPvrRepository.clearCache())
                .firstOrError();
    }

    public Single<Boolean> prolongRecord(String recordId) {
        return mApi.prolongRecord(recordId)
                .retryWhen(new RetryWithDelay(3, 1000))
                .doOnNext((success) -> mPvrRepository.clearCache())
                .firstOrError();
    }

    public Single<Boolean> prolongRecords(List<String> recordIds) {
        return mApi.prolongRecords(recordIds)
                .retryWhen(new RetryWithDelay(3, 1000))
                .doOnNext((success) -> mPvrRepository.clearCache())
                .firstOrError();
    }

    public Single<Integer> createRule(String eventId) {
        return mApi.createRule(eventId)
                .retryWhen(new RetryWithDelay(3, 1000))
                .doOnNext((integer) -> mPvrRepository.clearCache())
                .firstOrError();
    }

    public Single<List<Record>> createRuleAndGetEpisodes(String eventId) {
        return mApi.createRuleAndGetEpisodes(eventId)
                .retryWhen(new RetryWithDelay(3, 1000))
                .doOnNext((list) -> mPvrRepository.clearCache())
                .firstOrError();
    }

    public Single<Boolean> deleteRule(String ruleId, boolean deleteRecordings) {
        // deleteRecordings is forwarded unchanged alongside the rule id.
        return mApi.deleteRule(ruleId, deleteRecordings)
                .retryWhen(new RetryWithDelay(3, 1000))
                .doOnNext((success) -> mPvrRepository.clearCache())
                .firstOrError();
    }
}
