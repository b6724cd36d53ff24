package cz.garrolix.android.repository

import cz.garrolix.android.entities.playbase.Record
import cz.garrolix.android.entities.playbase.Recordings
import cz.garrolix.androidapi.Api
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/** The user's recordings and series rules (the recordings screens; single programmes go through [EventRepository]). */
class PvrRepository @Inject constructor(private val api: Api) {

    fun getRecordings(): Single<Recordings> = api.getRecordings(null)

    /** The recordings that the series rule [ruleId] made. */
    fun getSeriesRecordings(ruleId: String): Single<List<Record>> = api.getRecordings(ruleId).map { it.records }

    fun prolongAll(records: List<Record>): Completable = api.prolongRecords(records.map { it.recordInfo.id })

    /** Deletes the series rule [ruleId]; what it recorded stays. */
    fun stopRecording(ruleId: String): Completable = api.deleteRule(ruleId, false)

    /** Deletes the series rule [ruleId] with what it recorded. */
    fun deleteSeries(ruleId: String): Completable = api.deleteRule(ruleId, true)
}
