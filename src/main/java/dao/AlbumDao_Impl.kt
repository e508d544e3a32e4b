package dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.album.AlbumWithMediaCount
import entity.Album
import kotlin.reflect.KClass

public class AlbumDao_Impl(
  __db: RoomDatabase,
) : AlbumDao {
  private val __db: RoomDatabase

  internal val __insertAdapterOfAlbum: EntityInsertAdapter<Album>
  init {
    this.__db = __db
    this.__insertAdapterOfAlbum = object : EntityInsertAdapter<Album>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Albums` (`id`,`name`,`defaultCover`,`coverInAlbum`,`isSelected`,`isDefault`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Album) {
        val _tmpId: Long? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpDefaultCover: String? = entity.defaultCover
        if (_tmpDefaultCover == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDefaultCover)
        }
        val _tmpCoverInAlbum: String? = entity.coverInAlbum
        if (_tmpCoverInAlbum == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpCoverInAlbum)
        }
        statement.bindLong(5, if (entity.isSelected) 1L else 0L)
        statement.bindLong(6, if (entity.isDefault) 1L else 0L)
      }
    }
  }

  public override suspend fun insertAlbum(album: Album): Long = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfAlbum.insertAndReturnId(_connection, album)
  }

  public override suspend fun deleteAlbum(id: Long): Int {
    val _sql: String = "DELETE FROM Albums WHERE id =?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, id)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAlbumById(id: Long): Album {
    val _sql: String = "SELECT * FROM Albums WHERE id=?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDefaultCover: Int = getColumnIndexOrThrow(_stmt, "defaultCover")
        val _columnIndexOfCoverInAlbum: Int = getColumnIndexOrThrow(_stmt, "coverInAlbum")
        val _columnIndexOfIsSelected: Int = getColumnIndexOrThrow(_stmt, "isSelected")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "isDefault")
        val _result: Album
        if (_stmt.step()) {
          _result = readAlbum(_stmt, _columnIndexOfId, _columnIndexOfName, _columnIndexOfDefaultCover,
              _columnIndexOfCoverInAlbum, _columnIndexOfIsSelected, _columnIndexOfIsDefault)
        } else {
          throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.sytavex.evraria.features.album.domain.entities.Album>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun isAlbumNameExists(name: String): Boolean {
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM Albums WHERE name = ?)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, name)
        val _result: Boolean
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt() != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAlbumsWithMediaCount(excludeId: Long?): List<AlbumWithMediaCount> {
    val _sql: String = "\n        SELECT Albums.*, COUNT(AlbumImages.id) AS mediaCount \n        FROM Albums\n        LEFT JOIN AlbumImages ON Albums.id = AlbumImages.albumId\n        WHERE (? IS NULL OR Albums.id != ?)\n        GROUP BY Albums.id\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (excludeId == null) {
          _stmt.bindNull(1)
          _stmt.bindNull(2)
        } else {
          _stmt.bindLong(1, excludeId)
          _stmt.bindLong(2, excludeId)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDefaultCover: Int = getColumnIndexOrThrow(_stmt, "defaultCover")
        val _columnIndexOfCoverInAlbum: Int = getColumnIndexOrThrow(_stmt, "coverInAlbum")
        val _columnIndexOfIsSelected: Int = getColumnIndexOrThrow(_stmt, "isSelected")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "isDefault")
        val _columnIndexOfMediaCount: Int = getColumnIndexOrThrow(_stmt, "mediaCount")
        val _result: MutableList<AlbumWithMediaCount> = mutableListOf()
        while (_stmt.step()) {
          val _tmpMediaCount: Int = _stmt.getLong(_columnIndexOfMediaCount).toInt()
          val _tmpAlbum: Album = readAlbum(_stmt, _columnIndexOfId, _columnIndexOfName,
              _columnIndexOfDefaultCover, _columnIndexOfCoverInAlbum, _columnIndexOfIsSelected,
              _columnIndexOfIsDefault)
          _result.add(AlbumWithMediaCount(_tmpAlbum, _tmpMediaCount))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateCoverInAlbum(coverInAlbum: String?, id: Long) {
    updateColumn("UPDATE Albums SET coverInAlbum=? WHERE id=?", coverInAlbum, id)
  }

  public override suspend fun updateAlbumName(name: String, id: Long) {
    updateColumn("UPDATE Albums SET name=? WHERE id=?", name, id)
  }

  public override suspend fun updateDefaultCover(defaultCover: String?, id: Long) {
    updateColumn("UPDATE Albums SET defaultCover=? WHERE id=?", defaultCover, id)
  }

  // The three UPDATEs each bind a text (NULL when null) and then the album id.
  private suspend fun updateColumn(_sql: String, value: String?, id: Long): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      if (value == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindText(1, value)
      }
      _stmt.bindLong(2, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun readAlbum(
    _stmt: SQLiteStatement,
    _columnIndexOfId: Int,
    _columnIndexOfName: Int,
    _columnIndexOfDefaultCover: Int,
    _columnIndexOfCoverInAlbum: Int,
    _columnIndexOfIsSelected: Int,
    _columnIndexOfIsDefault: Int,
  ): Album {
    val _tmpId: Long? = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getLong(_columnIndexOfId)
    val _tmpName: String? = if (_stmt.isNull(_columnIndexOfName)) null else
        _stmt.getText(_columnIndexOfName)
    val _tmpDefaultCover: String? = if (_stmt.isNull(_columnIndexOfDefaultCover)) null else
        _stmt.getText(_columnIndexOfDefaultCover)
    val _tmpCoverInAlbum: String? = if (_stmt.isNull(_columnIndexOfCoverInAlbum)) null else
        _stmt.getText(_columnIndexOfCoverInAlbum)
    val _tmpIsSelected: Boolean = _stmt.getLong(_columnIndexOfIsSelected).toInt() != 0
    val _tmpIsDefault: Boolean = _stmt.getLong(_columnIndexOfIsDefault).toInt() != 0
    return Album(_tmpId, _tmpName, _tmpDefaultCover, _tmpCoverInAlbum, _tmpIsSelected, _tmpIsDefault)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
