/*
 * Serves video-on-demand categories, entry lists, full entry details and playable event streams.
 * Each lookup first tries the BaseRepository cache under a prefix plus the category, entry or
 * event id. It then falls back to an API call that is retried, shared through cache(), and handed
 * to saveApiObservableToCache under the same key. Searches bypass the cache and call the API every
 * time. The Context is used only to read the stream quality preference when requesting an event
 * stream.
 */
package cz.garrolix.androidtv.repository;

import android.content.Context;

import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.RetryWithDelay;
import cz.garrolix.androidapi.model.vod.VodCategory;
import cz.garrolix.androidapi.model.vod.VodEntry;
import cz.garrolix.androidapi.model.vod.VodEntryFilter;
import cz.garrolix.androidapi.model.vod.VodEntryFull;
import cz.garrolix.androidapi.model.vod.VodEvent;
import cz.garrolix.androidapi.model.vod.VodEventStream;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.PreferenceUtil;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

/**
 * Repo for VoD
 */
public class VodRepository extends BaseRepository {
    private static final String CACHE_PREFIX_GET_VOD_CATEGORIES = "getVodCategories";
    private static final String CACHE_PREFIX_GET_VOD_ENTRIES = "getVodEntries";
    private static final String CACHE_PREFIX_GET_VOD_ENTRY_FULL = "getVodEntry";
    private static final String CACHE_PREFIX_GET_VOD_EVENT_STREAM = "getVodEventStream";
    /**
     * Sent as the poster size argument with the entry-list and full-entry requests.
     */
    private static final int POSTER_SIZE = 234;

    @Inject ApiCalls mApi;

    private Context mContext;

    public VodRepository(Context context) {
        ComponentUtil.getApplicationComponent(context).inject(this);
        mContext = context;
    }

    public Single<List<VodCategory>> getVodCategories() {
        // firstOrError fails with NoSuchElementException when neither the cached source nor the
        // API emits. The same holds for the other three Single lookups here.
        return Observable.concat(
                loadObservableFromCache(CACHE_PREFIX_GET_VOD_CATEGORIES),
                getVodCategoriesFromApi()
        ).firstOrError();
    }

    private Observable<List<VodCategory>> getVodCategoriesFromApi() {
        Observable<List<VodCategory>> apiObservable = mApi.getVodCategories(ApiCalls.DeviceType.ATV)
                .retryWhen(new RetryWithDelay(3, 1000))
                .cache();
        saveApiObservableToCache(CACHE_PREFIX_GET_VOD_CATEGORIES, apiObservable);
        return apiObservable;
    }

    public Single<List<VodEntry>> getVodEntries(long categoryId) {
        // The key is the prefix plus the id, for example getVodEntries7 for category 7, so each
        // category is cached separately.
        return Observable.concat(
                loadObservableFromCache(CACHE_PREFIX_GET_VOD_ENTRIES + categoryId),
                getVodEntriesFromApi(categoryId)
        ).firstOrError();
    }

    private Observable<List<VodEntry>> getVodEntriesFromApi(long categoryId) {
        Observable<List<VodEntry>> apiObservable = mApi.getVodEntriesAtv(categoryId, POSTER_SIZE)
                .retryWhen(new RetryWithDelay(3, 1000))
                .cache();
        saveApiObservableToCache(CACHE_PREFIX_GET_VOD_ENTRIES + categoryId, apiObservable);
        return apiObservable;
    }

    public Single<VodEntryFull> getVodEntryFull(long entryId) {
        return Observable.concat(
                loadObservableFromCache(CACHE_PREFIX_GET_VOD_ENTRY_FULL + entryId),
                getVodEntryFullFromApi(entryId)
        ).firstOrError();
    }

    private Observable<VodEntryFull> getVodEntryFullFromApi(long entryId) {
        Observable<VodEntryFull> apiObservable = mApi.getVodEntryAtv(entryId, POSTER_SIZE)
                .retryWhen(new RetryWithDelay(3, 1000))
                .cache();
        saveApiObservableToCache(CACHE_PREFIX_GET_VOD_ENTRY_FULL + entryId, apiObservable);
        return apiObservable;
    }

    public Single<VodEventStream> getVodEventStream(VodEvent vodEvent) {
        // vodEvent must be non-null, because getId is called while the key is built, before any
        // subscription.
        return Observable.concat(
                loadObservableFromCache(CACHE_PREFIX_GET_VOD_EVENT_STREAM + vodEvent.getId()),
                getVodEventStreamFromApi(vodEvent)
        ).firstOrError();
    }

    private Observable<VodEventStream> getVodEventStreamFromApi(VodEvent vodEvent) {
        // The quality preference is read when this chain is assembled, which happens on each
        // getVodEventStream call.
        Observable<VodEventStream> apiObservable = mApi.getEventStream(vodEvent, null,
                PreferenceUtil.getStreamQuality(mContext))
                .retryWhen(new RetryWithDelay(3, 1000))
                .cache();
        saveApiObservableToCache(CACHE_PREFIX_GET_VOD_EVENT_STREAM + vodEvent.getId(), apiObservable);
        return apiObservable;
    }

    public Maybe<List<VodEntry>> searchByName(String name) {
        // Only the name is set on the filter here.
        VodEntryFilter filter = new VodEntryFilter();
        filter.setName(name);
        return search(filter);
    }

    public Maybe<List<VodEntry>> search(VodEntryFilter filter) {
        // firstElement takes the first list the API emits and completes empty if it emits none.
        return mApi.getVodEntries(filter)
                .retryWhen(new RetryWithDelay(3, 1000))
                .firstElement();
    }
}
