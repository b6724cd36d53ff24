/*
 * Room access to stored EPG ranges: clear, insert one, read all.
 */
package cz.garrolix.androidtv.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import cz.garrolix.androidtv.epg.EpgRange
import io.reactivex.Single

@Dao
interface EpgRangeDao {

    @Query("DELETE FROM epgRange")
    fun clear()

    /**
     * The default conflict strategy aborts on a duplicate key.
     */
    @Insert
    fun insert(range: EpgRange)

    @Query("SELECT * FROM epgRange")
    fun getAll(): Single<List<EpgRange>>

}
