/*
 * Room data access for the locked_app table. It offers reactive and blocking reads of every row,
 * replace-on-conflict inserts, lookup by package name, and single or full deletion.
 */
package com.torlelix.applocker.data.local.apps

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torlelix.applocker.domain.model.LockedApps
import kotlinx.coroutines.flow.Flow

@Dao
interface LockedAppDao {
    /**
     * Room's Flow re-emits the whole list each time the locked_app table changes.
     */
    @Query("SELECT * FROM locked_app")
    fun getLockedApps(): Flow<List<LockedApps>>

    @Query("SELECT * FROM locked_app")
    fun getLockedAppsSync(): List<LockedApps>

    /**
     * REPLACE overwrites any existing row whose key conflicts, instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLockedApp(lockedApp: LockedApps)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLockedApps(lockedApps: List<LockedApps>)

    /**
     * Returns null when no row has that package name.
     */
    @Query("SELECT * FROM locked_app WHERE packageName = :packageName")
    suspend fun getAppByPackage(packageName: String): LockedApps?

    @Delete
    suspend fun deleteLockedApp(lockedApps: LockedApps)

    @Query("DELETE FROM locked_app")
    suspend fun deleteAll()
}
