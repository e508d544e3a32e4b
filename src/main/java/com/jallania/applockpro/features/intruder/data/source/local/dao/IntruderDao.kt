/*
 * Declares the Room queries on the intruder_data table: an observable Flow of all rows, lookups of
 * the newest unseen row and of a row by time, a replacing insert, marking unseen rows seen, and
 * deletes of all rows or of one by time.
 */
package com.jallania.applockpro.features.intruder.data.source.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.jallania.applockpro.features.intruder.domain.entities.IntruderEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface IntruderDao {
    @Query("SELECT * FROM intruder_data")
    fun getIntrudersData(): Flow<List<IntruderEntity>>

    @Query("SELECT * FROM intruder_data  WHERE isSeen is 0  ORDER BY time DESC LIMIT 1")
    fun getNotSeenIntruder(): IntruderEntity?

    @Query("SELECT * FROM intruder_data WHERE time=:timestamp LIMIT 1")
    fun getIntruderWithTimeStamp(timestamp: Long): IntruderEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addIntruder(intruderEntity: IntruderEntity)

    /**
     * A row whose isSeen is NULL is matched neither here nor by the unseen lookup, since NULL IS 0
     * is false.
     */
    @Query("UPDATE intruder_data SET isSeen = 1 WHERE isSeen is 0")
    fun setIntruderSeen()

    @Query("DELETE FROM intruder_data")
    fun deleteAll()

    @Query("DELETE FROM intruder_data WHERE time = :time")
    fun deleteIntruderItem(time: Long)
}
