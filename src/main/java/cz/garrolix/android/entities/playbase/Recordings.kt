package cz.garrolix.android.entities.playbase

/** The user's recorder: its [records], the series [rules] that made some of them, its [capacity] and [free] time (seconds). */
data class Recordings(val records: List<Record>, val rules: List<Rule>, val capacity: Int, val free: Int) {

    /** A series rule: it records every coming episode of the series [name]. */
    data class Rule(val id: String, val name: String)
}
