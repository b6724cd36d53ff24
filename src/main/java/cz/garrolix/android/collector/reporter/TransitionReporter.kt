/*
 * Turns screen reports into collector messages naming the previous component, the new one and the
 * milliseconds between their reports. The last accepted event is kept as state: report drops a
 * repeat of its component, otherwise builds the transition from it and then replaces it. The first
 * report after creation is sent with FIRST_FROM and duration 0.
 */
package cz.garrolix.android.collector.reporter

import cz.garrolix.android.collector.CollectorApi
import cz.garrolix.android.collector.model.flowType.ScreenTransition
import cz.garrolix.android.collector.model.flowType.toFlow
import cz.garrolix.android.common.time.TimeInfo
import org.joda.time.DateTime
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Reports transitions between components together with the time spent on the previous one.
 */
@Singleton
class TransitionReporter @Inject constructor(
    private val collectorApi: CollectorApi,
    private val timeInfo: TimeInfo
) {

    private var lastEvent: CollectorTransitionEvent? = null

    fun report(component: CollectorTransitionComponent, dateTime: DateTime = timeInfo.now) {
        val event = CollectorTransitionEvent(component, dateTime)
        Timber.d("report, event: $event")
        // A repeat keeps the earlier event, so the next duration counts from the first report.
        if (lastEvent?.component == component) {
            Timber.d("same component, ignoring")
            return
        }

        // Must run before lastEvent is replaced, or from would equal to.
        val screenTransition = event.toScreenTransition()
        lastEvent = event
        Timber.d("processing: $screenTransition")
        collectorApi.processMessage(screenTransition.toFlow())
    }

    private fun CollectorTransitionEvent.toScreenTransition(): ScreenTransition {
        val lastEvent = lastEvent
        val (from, ts) = if (lastEvent == null) {
            FIRST_FROM to 0L
        } else {
            // Previous event at 10_000 ms and this one at 12_500 ms gives durationMs 2500.
            lastEvent.component.id to (dateTime.millis - lastEvent.dateTime.millis)
        }
        return ScreenTransition(
            from = from,
            to = component.id,
            durationMs = ts
        )
    }
}
