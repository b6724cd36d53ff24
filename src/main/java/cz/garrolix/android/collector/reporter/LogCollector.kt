package cz.garrolix.android.collector.reporter

import cz.garrolix.android.collector.CollectorApi
import cz.garrolix.android.collector.model.Flow
import cz.garrolix.android.collector.model.flowType.HiddenFeature
import cz.garrolix.android.collector.model.flowType.ScreenTransition
import cz.garrolix.android.collector.model.flowType.toFlow

/**
 * Static entry for reports from places without injection. It sends through the app's CollectorApi,
 * which registers itself here when it is created; before that, reports are dropped.
 */
object LogCollector {

    @Volatile
    internal var collectorApi: CollectorApi? = null

    private var lastTransitionMs = 0L

    /**
     * durationMs is the time since the previous transition (time spent on from), 0 for the first.
     */
    @JvmStatic
    @Synchronized
    fun sendScreenTransition(from: String, to: String?) {
        val now = System.currentTimeMillis()
        val spent = if (lastTransitionMs == 0L) 0L else now - lastTransitionMs
        lastTransitionMs = now
        collectorApi?.processMessage(ScreenTransition(from, to.orEmpty(), spent).toFlow())
    }

    @JvmStatic
    fun sendHiddenFeature(hiddenFeature: HiddenFeature) {
        collectorApi?.processMessage(Flow("ui/hidden_feature", hiddenFeature))
    }
}
