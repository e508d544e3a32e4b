package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sytavex.evraria.core.data.Image

@Dao
interface AlbumImageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertImages(images: List<Image>)

    @Query("SELECT * FROM AlbumImages WHERE albumId =?")
    suspend fun getImagesOfAlbum(albumId: Long): List<Image>

    @Query("SELECT COUNT(*) FROM AlbumImages WHERE albumId =?")
    suspend fun getImageCountOfAlbum(albumId: Long): Int

    @Query("UPDATE AlbumImages SET albumId=:albumId WHERE id IN (:ids)")
    suspend fun moveImagesToAlbum(albumId: Long, ids: List<Int>)

    @Query("DELETE FROM AlbumImages WHERE id IN (:ids)")
    suspend fun deleteImages(ids: List<Int>)
}
