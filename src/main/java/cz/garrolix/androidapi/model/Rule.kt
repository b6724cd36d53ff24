package cz.garrolix.androidapi.model

import org.joda.time.DateTime

/**
 * A recording rule, e.g. recording every episode of a series ([name] is the series title).
 */
class Rule {
    var id: String? = null
    var name: String? = null
    var type: String? = null
    var beginning: DateTime? = null
    var created: DateTime? = null
    var isDisabled: Boolean = false
}
