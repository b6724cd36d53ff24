package cz.garrolix.android.collector

/**
 * Told how the post that carried a flow ended.
 */
interface CollectorPostCallback {
    fun onSuccess()
    fun onFailure(e: Exception)
}
