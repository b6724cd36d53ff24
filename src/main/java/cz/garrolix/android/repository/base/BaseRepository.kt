package cz.garrolix.android.repository.base

import io.reactivex.Single
import org.joda.time.DateTime
import org.joda.time.Duration
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The repositories' shared cache: a cached single answers from memory while its value is younger
 * than its time to live, and asks the server again after that (or after its key was cleared).
 */
@Singleton
class BaseRepository @Inject constructor() {

    private class Entry(val value: Any, val expires: DateTime)

    private val cache = HashMap<String, Entry>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> cachedSingle(key: String, source: Single<T>, ttl: Duration): Single<T> = Single.defer {
        val entry = synchronized(cache) { cache[key] }
        if (entry != null && entry.expires.isAfterNow) Single.just(entry.value as T)
        else source.doOnSuccess { synchronized(cache) { cache[key] = Entry(it, DateTime.now().plus(ttl)) } }
    }

    fun <T : Any> uncachedSingle(source: Single<T>): Single<T> = source

    /** Drops the entries of the given keys; a key ending in '*' drops all keys that start with the rest. */
    fun clearKeys(vararg keys: String) = synchronized(cache) {
        for (key in keys) {
            if (key.endsWith("*")) cache.keys.removeAll { it.startsWith(key.dropLast(1)) } else cache.remove(key)
        }
    }
}
