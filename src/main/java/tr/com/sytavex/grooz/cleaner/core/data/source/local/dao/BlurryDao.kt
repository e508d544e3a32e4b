/*
 * Declares the Room queries and writes for blurry_cash_table, whose rows pair an image path with
 * isBlurry and isProcessed flags. Reads come back as a live Flow, a blocking list, a count or a
 * capped list of blurry rows. Writes replace on conflict.
 */
package tr.com.sytavex.grooz.cleaner.core.data.source.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.entities.BlurryLocalModel

@Dao
interface BlurryDao {

    @Query("SELECT * FROM blurry_cash_table")
    fun getAll(): Flow<List<BlurryLocalModel>>

    @Query("SELECT * FROM blurry_cash_table")
    fun getAllSync(): List<BlurryLocalModel>


    @Query("SELECT COUNT(*) FROM blurry_cash_table WHERE isBlurry = 1 ")
    suspend fun getBlurryImageCount(): Int

    /**
     * With no ORDER BY, which blurry rows fill the limit is left to SQLite.
     */
    @Query("SELECT * FROM blurry_cash_table WHERE isBlurry = 1 LIMIT :limit ")
    suspend fun getBlurryImagesWithLimit(
        limit: Int,
    ): List<BlurryLocalModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(model: BlurryLocalModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMultiple(models: List<BlurryLocalModel>)

    @Delete
    suspend fun delete(model: BlurryLocalModel)

    @Query("DELETE FROM blurry_cash_table")
    suspend fun deleteAll()

    /**
     * Removes every row whose path is in the list, in one statement.
     */
    @Query("DELETE FROM blurry_cash_table where path in(:pathList)")
    suspend fun deleteMultiple(pathList:List<String>)
}
