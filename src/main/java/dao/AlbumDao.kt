package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.album.AlbumWithMediaCount
import entity.Album

@Dao
interface AlbumDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAlbum(album: Album): Long

    @Query("DELETE FROM Albums WHERE id =?")
    suspend fun deleteAlbum(id: Long): Int

    @Query("SELECT * FROM Albums WHERE id=?")
    suspend fun getAlbumById(id: Long): Album

    @Query("SELECT EXISTS(SELECT 1 FROM Albums WHERE name = ?)")
    suspend fun isAlbumNameExists(name: String): Boolean

    @Query("\n        SELECT Albums.*, COUNT(AlbumImages.id) AS mediaCount \n        FROM Albums\n        LEFT JOIN AlbumImages ON Albums.id = AlbumImages.albumId\n        WHERE (? IS NULL OR Albums.id != ?)\n        GROUP BY Albums.id\n    ")
    suspend fun getAlbumsWithMediaCount(excludeId: Long?): List<AlbumWithMediaCount>

    @Query("UPDATE Albums SET coverInAlbum=? WHERE id=?")
    suspend fun updateCoverInAlbum(coverInAlbum: String?, id: Long)

    @Query("UPDATE Albums SET name=? WHERE id=?")
    suspend fun updateAlbumName(name: String, id: Long)

    @Query("UPDATE Albums SET defaultCover=? WHERE id=?")
    suspend fun updateDefaultCover(defaultCover: String?, id: Long)
}
