/*
 * Room DAO for locked_app: reads as a live Flow, a blocking list or one row by key, and writes by
 * insert-or-replace or delete.
 */
package com.jallania.applockpro.features.apps.data.source.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jallania.applockpro.features.apps.data.model.LockedApps
import kotlinx.coroutines.flow.Flow

@Dao
interface LockedAppDao {

    @Query("SELECT * FROM locked_app")
    fun getLockedApps(): Flow<List<LockedApps>>

    /**
     * Returns a one-time snapshot instead of a stream.
     */
    @Query("SELECT * FROM locked_app")
    fun getLockedAppsSync(): List<LockedApps>

    @Query("SELECT * FROM locked_app WHERE packageName = :packageName")
    suspend fun getAppByPackage(packageName: String): LockedApps?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLockedApp(app: LockedApps)

    /**
     * A duplicate packageName replaces the existing row rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLockedApps(lockedApps: List<LockedApps>)

    @Query("DELETE FROM locked_app")
    suspend fun deleteAll()

    /**
     * Matches the row by its primary key, packageName.
     */
    @Delete
    suspend fun deleteLockedApp(lockedApps: LockedApps)

}
