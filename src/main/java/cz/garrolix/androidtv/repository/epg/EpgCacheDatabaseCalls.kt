/*
 * Reads and writes the local EPG cache through Room DAOs and returns Rx types. The cache holds
 * saved ranges, programs and channel ids. Writes that touch more than one table are grouped in one
 * rxRoomTransaction.run block, so a saved range is written with the programs inserted for it.
 */
package cz.garrolix.androidtv.repository.epg

import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidtv.database.RxRoomTransaction
import cz.garrolix.androidtv.database.dao.ChannelIdDao
import cz.garrolix.androidtv.database.dao.EpgRangeDao
import cz.garrolix.androidtv.database.dao.ProgramDao
import cz.garrolix.androidtv.epg.EpgRange

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EpgCacheDatabaseCalls
@Inject constructor(
        private val rxRoomTransaction: RxRoomTransaction,
        private val epgRangeDao: EpgRangeDao,
        private val programDao: ProgramDao,
        private val channelIdDao: ChannelIdDao
){

    fun purge(channels: List<ChannelId>): Completable {
        // The three clears run before the insert in the same block, so afterwards the channel id
        // table holds only the given channels.
        return rxRoomTransaction.run {
            epgRangeDao.clear()
            programDao.clear()
            channelIdDao.clear()
            channelIdDao.insertAll(channels)
        }
    }

    fun getSavedRanges(): Single<List<EpgRange>> {
        return epgRangeDao.getAll()
    }

    fun getSavedChannelIds(): Single<List<String>> {
        // Keeps only each stored id string and drops its channel type.
        return channelIdDao.getAll().map { it.map { (id) -> id } }
    }

    fun insertPrograms(range: EpgRange, programs: List<Program>): Completable {
        return rxRoomTransaction.run {
            programDao.insertAll(programs)
            epgRangeDao.insert(range)
        }
    }

    fun getProgramsInRange(type: Channel.ChannelType, range: EpgRange): Single<List<Program>> {
        // Passes the type as its toString form and the range bounds as epoch milliseconds.
        return programDao.getProgramsInRange(type.toString(), range.start.millis, range.end.millis)
    }

}
