package cz.garrolix.android.mobile.vod.util

/** How long a purchase lasts: [count] of [period]s. */
data class SubscriptionDuration(val count: Int, val period: Period) {
    enum class Period { DAY, MONTH, YEAR }
}
