/*
 * Gives the current time shifted by TimeUtil's shared millisecond offset.
 */
package cz.garrolix.androidtv.util

import dagger.Reusable
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.Duration

@Reusable
class TimeInfo @Inject constructor(private val timeUtil: TimeUtil) : cz.garrolix.android.common.time.TimeInfo {

    override val now: DateTime get() = DateTime().plus(timeUtil.timeDiffMs)

    /**
     * The result is negative when endTime has already passed.
     */
    fun getRemainingTime(endTime: DateTime): Duration = Duration(now, endTime)
}
