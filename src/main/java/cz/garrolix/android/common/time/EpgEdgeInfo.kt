package cz.garrolix.android.common.time

import javax.inject.Inject
import org.joda.time.DateTime

/**
 * How far the programme guide reaches: from midnight [DAYS] days before today to midnight [DAYS]
 * days after it (the time shift's week back, the announced week ahead).
 */
class EpgEdgeInfo @Inject constructor(private val timeInfo: TimeInfo) {

    val leftEdge: DateTime get() = timeInfo.now.withTimeAtStartOfDay().minusDays(DAYS)

    val rightEdge: DateTime get() = timeInfo.now.withTimeAtStartOfDay().plusDays(DAYS)

    companion object {
        private const val DAYS = 7
    }
}
