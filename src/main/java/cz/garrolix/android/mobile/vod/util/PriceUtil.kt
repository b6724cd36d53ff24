/*
 * Static helpers that map currency codes to display symbols and parse short duration strings, such
 * as "3m", into a count and a day, month or year period.
 */
package cz.garrolix.android.mobile.vod.util

class PriceUtil  {
    companion object {
        @JvmStatic
        fun currencyCodeToSymbol(code: String): String {
            // Matching ignores case, so "EUR" and "eur" both give "€"; an unlisted code such as
            // "USD" is returned unchanged.
            return when (code.lowercase()) {
                "czk" -> "Kč"
                "pln" -> "zł"
                "eur" -> "€"
                else -> code
            }
        }

        @JvmStatic
        fun convertSubscriptionDuration(subscription: String): SubscriptionDuration {
            // Regex for two groups: number and string
            val re = Regex("(\\d+)(.+)")
            // find is not anchored, so leading text is skipped: "x12m" yields 12 and "m", because
            // the greedy \d+ takes every digit.
            val results = re.find(subscription)

            if (results != null && results.groupValues.size == 3) {
                // Digits beyond the Int range make toInt throw NumberFormatException instead of
                // IllegalArgumentException.
                val count = results.groupValues[1].toInt()
                val period: SubscriptionDuration.Period
                // The remainder must be exactly "d", "m" or "y", so "12mo" or "1M" is rejected.
                when (results.groupValues[2]) {
                    "d" -> period = SubscriptionDuration.Period.DAY
                    "m" -> period = SubscriptionDuration.Period.MONTH
                    "y" -> period = SubscriptionDuration.Period.YEAR
                    else -> throw IllegalArgumentException("Invalid subscription string " + subscription)
                }

                return SubscriptionDuration(count, period)
            } else {
                throw java.lang.IllegalArgumentException("Invalid subscription string " + subscription)
            }
        }
    }
}
