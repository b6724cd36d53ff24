/*
 * Room access to cached programs: clear, upsert a list, and fetch programs overlapping a time
 * window, optionally by channel type.
 */
package cz.garrolix.androidtv.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cz.garrolix.androidapi.model.Program
import io.reactivex.Single

@Dao
interface ProgramDao {

    @Query("DELETE FROM program")
    fun clear()

    /**
     * REPLACE overwrites a program whose key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(programs: List<@JvmSuppressWildcards Program>)

    // TODO add filter on from-to and required programs fields, also from EpgResource.serializeInBatches
    @Query("SELECT * FROM program WHERE eventClose > :startTimeMillis AND eventOpen < :endTimeMillis ORDER BY eventOpen")
    fun getProgramsInRange(startTimeMillis: Long, endTimeMillis: Long): Single<List<Program>>

    /**
     * Same overlap test as the query above: for window 100–200, a program 50–120 matches and one
     * 200–300 does not; results are sorted by start.
     */
    @Query("SELECT * FROM program WHERE channelType = :channelType AND eventClose > :startTimeMillis AND eventOpen < :endTimeMillis ORDER BY eventOpen")
    fun getProgramsInRange(channelType: String, startTimeMillis: Long, endTimeMillis: Long): Single<List<Program>>

}
