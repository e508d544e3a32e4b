package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.blocker.model.ZalveTroLocalModel
import kotlinx.coroutines.flow.Flow

/**
 * DAO for the app blocker's usage limits (one row per package).
 *
 * The implementation is [BlockedAppDao_Impl].
 */
@Dao
interface BlockedAppDao {
    /**
     * A second limit for the same package replaces the first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBlockedApp(blockedApp: ZalveTroLocalModel)

    @Delete
    suspend fun deleteBlockedApp(blockedApp: ZalveTroLocalModel)

    /**
     * Emits the whole table again after every write to it.
     */
    @Query("SELECT * FROM zalvetro_table")
    fun getAllBlockedApps(): Flow<List<ZalveTroLocalModel>>
}
