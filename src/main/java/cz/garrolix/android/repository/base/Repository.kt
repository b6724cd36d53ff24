package cz.garrolix.android.repository.base

/** A repository whose cached data can be dropped (on sign-out or when the server's data changed). */
interface Repository {
    fun clearCache()
}
