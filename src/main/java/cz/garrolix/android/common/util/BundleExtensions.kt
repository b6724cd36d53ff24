/*
 * Reads and writes nullable longs in a Bundle or Intent, using Long.MAX_VALUE to mean null, so a
 * stored Long.MAX_VALUE also reads back as null.
 */
package cz.garrolix.android.common.util

import android.content.Intent
import android.os.Bundle

fun Bundle.getLongOrNull(key: String): Long? {
    val value = getLong(key, Long.MAX_VALUE)
    return if (value == Long.MAX_VALUE) {
        null
    } else {
        value
    }
}

fun Bundle.putNullableLong(key: String, value: Long?) {
    val saved = value ?: Long.MAX_VALUE
    putLong(key, saved)
}

fun Intent.getNullableLongExtra(key: String): Long? {
    val value = getLongExtra(key, Long.MAX_VALUE)
    return if (value == Long.MAX_VALUE) {
        null
    } else {
        value
    }
}
