package cz.garrolix.android.common.util

import java.util.Locale
import javax.inject.Inject

/** The time left of a countdown (the ad skip button's) as minutes and seconds. */
class RemainingTimeFormatter @Inject constructor() {

    fun formatTimeLeft(seconds: Long): String = String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
}
