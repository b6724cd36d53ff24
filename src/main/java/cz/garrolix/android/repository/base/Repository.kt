package cz.garrolix.android.repository.base

/**
 * A repository of server data; clearCache drops what it keeps in memory.
 */
interface Repository {
    fun clearCache()
}
