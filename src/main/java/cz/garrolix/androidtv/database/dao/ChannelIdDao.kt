/*
 * Room access to the channelId table: wipe it, read every row as a Single, or insert a list.
 */
package cz.garrolix.androidtv.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import cz.garrolix.androidtv.repository.epg.ChannelId
import io.reactivex.Single

@Dao
interface ChannelIdDao {

    @Query("DELETE FROM channelId")
    fun clear()

    @Query("SELECT * FROM channelId")
    fun getAll(): Single<List<ChannelId>>

    @Insert
    fun insertAll(channels: List<ChannelId>)

}
