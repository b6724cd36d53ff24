package cz.garrolix.android.repository

import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.entities.playbase.Record
import cz.garrolix.androidapi.Api
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/** Records, deletes and prolongs single programmes on the user's recorder. */
class EventRepository @Inject constructor(private val api: Api) {

    fun recordAndGetRecordId(eventId: String): Single<String> = api.recordEvent(eventId)

    fun deleteRecordById(recordId: Long?): Completable = api.deleteRecord(recordId.toString())

    /** Records [program]; the recording as the recorder lists it (a failure when it does not list it). */
    fun recordAndGetRecord(program: Program): Single<Result<Record>> = api.recordEvent(program.eventId).flatMap { findRecord(it) }

    fun delete(record: Record): Completable = api.deleteRecord(record.recordInfo.id)

    fun prolongAndGetRecord(record: Record): Single<Result<Record>> =
        api.prolongRecord(record.recordInfo.id).andThen(findRecord(record.recordInfo.id))

    private fun findRecord(recordId: String): Single<Result<Record>> =
        api.getRecords().map { records -> runCatching { records.first { it.recordInfo.id == recordId } } }
}
