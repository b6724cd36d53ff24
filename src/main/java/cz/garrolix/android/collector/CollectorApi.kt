/*
 * Flows are queued in pending and posted as one JSON batch to the collector endpoint on a single
 * scheduled thread. processMessage drops flows while the collector is disabled. Otherwise the
 * first queued flow schedules a send after FLUSH_DELAY_MS, and reaching BATCH_SIZE sends at once.
 * send drains the queue, adds app, clientId and secret, and reports the result to each flow's
 * callback. Flows are dropped until setCollector supplies an enabled collector.
 */
package cz.garrolix.android.collector

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import cz.garrolix.android.collector.model.CollectorInfo
import cz.garrolix.android.collector.model.Flow
import cz.garrolix.android.collector.reporter.LogCollector
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * When true, every queued flow starts an immediate send, which posts whatever is pending at that
 * moment.
 */
private const val SEND_EACH_FLOW = false

/** Flows wait this long after the first queued one, so close reports go out in one post. */
private const val FLUSH_DELAY_MS = 2000L
/**
 * Pending count at which a send starts at once instead of waiting for the delayed flush.
 */
private const val BATCH_SIZE = 20
private val JSON = MediaType.parse("application/json; charset=utf-8")

/**
 * Sends the app's flows (reports) to the collector endpoint that the server hands out with the
 * user info. Until setCollector gives an enabled collector with an endpoint, flows are dropped.
 */
@Singleton
class CollectorApi @Inject constructor() {

    private val client = OkHttpClient()
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val executor = Executors.newSingleThreadScheduledExecutor()
    // Shared by callers and the executor thread, so every access locks on the list itself.
    private val pending = ArrayList<Pair<Flow, CollectorPostCallback?>>()

    // Volatile so the executor thread sees the value written by setCollector.
    @Volatile
    private var collectorInfo: CollectorInfo? = null

    init {
        LogCollector.collectorApi = this
    }

    fun setCollector(collectorInfo: CollectorInfo) {
        this.collectorInfo = collectorInfo
    }

    // True only when info is set, enabled, and has a non-empty https or http endpoint.
    fun isCollectorEnabled(): Boolean = collectorInfo?.let { it.enabled && it.endpoint() != null } == true

    @JvmOverloads
    fun processMessage(flow: Flow, callback: CollectorPostCallback? = null) {
        if (!isCollectorEnabled()) {
            Timber.d("collector disabled, dropping ${flow.type}")
            return
        }
        synchronized(pending) {
            pending.add(flow to callback)
            // Example: flow 1 schedules a send in 2000 ms, and flow 20 sends at once; the delayed
            // send then finds an empty queue and returns.
            if (SEND_EACH_FLOW || pending.size >= BATCH_SIZE) {
                executor.execute(::send)
            } else if (pending.size == 1) {
                executor.schedule(::send, FLUSH_DELAY_MS, TimeUnit.MILLISECONDS)
            }
        }
    }

    private fun send() {
        // Flows are taken and cleared under the lock, so anything queued during the post waits for
        // the next send.
        val batch = synchronized(pending) { pending.toList().also { pending.clear() } }
        val info = collectorInfo
        val url = info?.endpoint()
        // A batch taken while no endpoint is set is dropped without calling its callbacks.
        if (batch.isEmpty() || url == null) return
        val message = mapOf("app" to info.app, "clientId" to info.clientId, "secret" to info.secret,
            "flows" to batch.map { it.first })
        try {
            val body = RequestBody.create(JSON, moshi.adapter(Any::class.java).toJson(message))
            client.newCall(Request.Builder().url(url).post(body).build()).execute().use {
                // A non-2xx answer is thrown so that it reaches the onFailure path.
                if (!it.isSuccessful) throw IOException("collector answered ${it.code()}")
            }
            batch.forEach { it.second?.onSuccess() }
        } catch (e: Exception) {
            Timber.w(e, "collector post failed")
            batch.forEach { it.second?.onFailure(e) }
        }
    }

    /** The https endpoint where the server gives one, else the http one. */
    private fun CollectorInfo.endpoint(): String? =
        httpsEndpoint?.takeIf { it.isNotEmpty() } ?: httpEndpoint?.takeIf { it.isNotEmpty() }
}
