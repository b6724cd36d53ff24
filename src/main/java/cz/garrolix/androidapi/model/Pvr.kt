package cz.garrolix.androidapi.model

/**
 * Recordings and recording rules of the user, with the storage summary (durations in seconds).
 */
class Pvr {
    var availableDuration: Int = 0
    var recordedDuration: Int = 0
    var freeDuration: Int = 0
    val records: MutableList<Record> = ArrayList()
    val rules: MutableList<Rule> = ArrayList()
    var programToRecord: Map<Program, Record> = emptyMap()
    var ruleIdToRule: Map<String, Rule> = emptyMap()

    fun addRecord(record: Record) {
        records.add(record)
    }

    fun getRecordById(recordId: String): Record? = records.firstOrNull { it.recordId == recordId }

    fun getRuleById(ruleId: String): Rule? = ruleIdToRule[ruleId]
}
