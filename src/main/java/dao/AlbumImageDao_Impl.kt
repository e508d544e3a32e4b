package dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.sytavex.evraria.core.`data`.Image
import kotlin.reflect.KClass

public class AlbumImageDao_Impl(
  __db: RoomDatabase,
) : AlbumImageDao {
  private val __db: RoomDatabase

  internal val __insertAdapterOfImage: EntityInsertAdapter<Image>
  init {
    this.__db = __db
    this.__insertAdapterOfImage = object : EntityInsertAdapter<Image>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `AlbumImages` (`id`,`albumId`,`originalFilePath`,`originalFileName`,`internalFilePath`,`vaultFileName`,`createdAt`,`fileType`,`sizeAsByte`,`sizeAsString`,`fileExtension`,`isSelected`,`timeStamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Image) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        statement.bindLong(2, entity.albumId)
        statement.bindText(3, entity.originalFilePath)
        statement.bindText(4, entity.originalFileName)
        statement.bindText(5, entity.internalFilePath)
        statement.bindText(6, entity.vaultFileName)
        statement.bindText(7, entity.createdAt)
        statement.bindLong(8, entity.fileType.toLong())
        statement.bindLong(9, entity.sizeAsByte)
        statement.bindText(10, entity.sizeAsString)
        statement.bindText(11, entity.fileExtension)
        statement.bindLong(12, if (entity.isSelected) 1L else 0L)
        statement.bindText(13, entity.timeStamp)
      }
    }
  }

  public override suspend fun insertImages(images: List<Image>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfImage.insert(_connection, images)
  }

  public override suspend fun getImagesOfAlbum(albumId: Long): List<Image> {
    val _sql: String = "SELECT * FROM AlbumImages WHERE albumId =?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, albumId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt, "albumId")
        val _columnIndexOfOriginalFilePath: Int = getColumnIndexOrThrow(_stmt, "originalFilePath")
        val _columnIndexOfOriginalFileName: Int = getColumnIndexOrThrow(_stmt, "originalFileName")
        val _columnIndexOfInternalFilePath: Int = getColumnIndexOrThrow(_stmt, "internalFilePath")
        val _columnIndexOfVaultFileName: Int = getColumnIndexOrThrow(_stmt, "vaultFileName")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
        val _columnIndexOfSizeAsByte: Int = getColumnIndexOrThrow(_stmt, "sizeAsByte")
        val _columnIndexOfSizeAsString: Int = getColumnIndexOrThrow(_stmt, "sizeAsString")
        val _columnIndexOfFileExtension: Int = getColumnIndexOrThrow(_stmt, "fileExtension")
        val _columnIndexOfIsSelected: Int = getColumnIndexOrThrow(_stmt, "isSelected")
        val _columnIndexOfTimeStamp: Int = getColumnIndexOrThrow(_stmt, "timeStamp")
        val _result: MutableList<Image> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: Int? = if (_stmt.isNull(_columnIndexOfId)) null else
              _stmt.getLong(_columnIndexOfId).toInt()
          val _item: Image = Image(_tmpId, _stmt.getLong(_columnIndexOfAlbumId),
              _stmt.getText(_columnIndexOfOriginalFilePath), _stmt.getText(_columnIndexOfOriginalFileName),
              _stmt.getText(_columnIndexOfInternalFilePath), _stmt.getText(_columnIndexOfVaultFileName),
              _stmt.getText(_columnIndexOfCreatedAt), _stmt.getLong(_columnIndexOfFileType).toInt(),
              _stmt.getLong(_columnIndexOfSizeAsByte), _stmt.getText(_columnIndexOfSizeAsString),
              _stmt.getText(_columnIndexOfFileExtension),
              _stmt.getLong(_columnIndexOfIsSelected).toInt() != 0,
              _stmt.getText(_columnIndexOfTimeStamp))
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getImageCountOfAlbum(albumId: Long): Int {
    val _sql: String = "SELECT COUNT(*) FROM AlbumImages WHERE albumId =?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, albumId)
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun moveImagesToAlbum(albumId: Long, ids: List<Int>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE AlbumImages SET albumId=? WHERE id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, albumId)
        var _argIndex: Int = 2
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteImages(ids: List<Int>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM AlbumImages WHERE id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
