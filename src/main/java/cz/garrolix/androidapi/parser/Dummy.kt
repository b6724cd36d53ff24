package cz.garrolix.androidapi.parser

import org.joda.time.DateTime

/**
 * Stand-in values for fields that cannot be null but were not given.
 */
object Dummy {
    @JvmField
    val STRING = ""

    @JvmField
    val DATETIME = DateTime(0L)
}
