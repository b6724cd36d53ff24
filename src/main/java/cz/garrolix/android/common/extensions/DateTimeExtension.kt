package cz.garrolix.android.common.extensions

import org.joda.time.DateTime

/** The same instant as [other] or a later one. */
fun DateTime.isEqualOrAfter(other: DateTime): Boolean = !isBefore(other)

/** The same instant as [other] or an earlier one. */
fun DateTime.isEqualOrBefore(other: DateTime): Boolean = !isAfter(other)
