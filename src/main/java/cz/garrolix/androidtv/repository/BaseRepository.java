/*
 * Keeps up to 50 Observables in an LRU map, keyed by a caller's prefix plus a source suffix, so
 * repeated requests can reuse a running or finished call. A shared flag couples reads and writes:
 * loadObservableFromCache clears it on a hit and sets it on a miss, and the save methods store
 * only while it is set. A subclass must therefore load before it saves for the same request.
 */
package cz.garrolix.androidtv.repository;

import androidx.collection.LruCache;

import io.reactivex.Observable;

import timber.log.Timber;

/**
 * Base class for repository classes
 * Contains logic for caching api calls
 */
public abstract class BaseRepository {

    protected static final String CACHE_SUFFIX_SOURCE_API = "Api";
    protected static final String CACHE_SUFFIX_SOURCE_DB = "Db";

    public static final int INIT_RETRY_DELAY = 1000;
    public static final int MAX_RETRIES = 3;

    /**
     * This map holds both API and DB entries. LruCache counts each entry as one unit by default,
     * so the 50 is an entry count.
     */
    private LruCache<String, Observable<?>> apiObservables = createLruCache();

    /**
     * Starts true so that a save made before any load is stored.
     */
    private boolean mSaveObservable = true;

    private LruCache<String, Observable<?>> createLruCache() {
        return new LruCache<>(50);
    }

    protected <T> void saveApiObservableToCache(String prefix, Observable<T> observable) {
        String key = prefix + CACHE_SUFFIX_SOURCE_API;
        saveObservableToCache(key, observable);
    }

    protected void removeApiObservableFromCache(String prefix) {
        String key = prefix + CACHE_SUFFIX_SOURCE_API;
        removeCache(key);
    }

    protected <T> void saveDbObservableToCache(String prefix, Observable<T> observable) {
        String key = prefix + CACHE_SUFFIX_SOURCE_DB;
        saveObservableToCache(key, observable);
    }

    private <T> void saveObservableToCache(String key, Observable<T> observable) {
        if (mSaveObservable) {
            Timber.d("saving observable to cache : " + key);
            // The empty Observable returned by a cache miss is not stored.
            if (!observable.equals(Observable.empty())) {
                // doOnError drops the entry when the call fails, so the next load misses and a new
                // call is made instead of replaying the error.
                updateCache(key, observable.doOnError(throwable -> removeCache(key)));
            }
        }
    }

    protected <T> Observable<T> loadObservableFromCache(String prefix) {

        Observable<T> observable;

        // For example, the prefix "getPlaylist256" looks up "getPlaylist256Api" and
        // "getPlaylist256Db"; the DB entry wins when both exist.
        Observable<T> apiObservable = (Observable<T>) apiObservables.get(prefix + CACHE_SUFFIX_SOURCE_API);
        Observable<T> dbObservable = (Observable<T>) apiObservables.get(prefix + CACHE_SUFFIX_SOURCE_DB);

        if (dbObservable != null) {
            observable = dbObservable;
        } else if (apiObservable != null) {
            observable = apiObservable;
        } else {
            observable = null;
        }

        if (observable == null) {
            mSaveObservable = true;
            // On a miss it returns an empty Observable, so a concat with a fallback moves straight
            // on to the fallback.
            return Observable.empty();
        } else {
            Timber.d("getting observable from cache");
            mSaveObservable = false;
            return observable;
        }
    }

    private <T> void updateCache(String key, Observable<T> observable) {
        apiObservables.put(key, observable);
    }

    /**
     * Unlike the other methods, this takes the full key including its suffix.
     */
    public <T> void removeCache(String key) {
        Timber.d("removing observable from cache : " + key + "[" + apiObservables.size() + "]");
        apiObservables.remove(key);
    }

    /**
     * Removes all cached Observables
     */
    public void clearCache() {
        Timber.d("clearing cache");
        // Replaces the map rather than emptying it; Observables already handed out keep working.
        apiObservables = createLruCache();
    }
}
