/*
 * Pairs a reported component with the time it was reported.
 */
package cz.garrolix.android.collector.reporter

import org.joda.time.DateTime

internal data class CollectorTransitionEvent(
    val component: CollectorTransitionComponent,
    val dateTime: DateTime
)
