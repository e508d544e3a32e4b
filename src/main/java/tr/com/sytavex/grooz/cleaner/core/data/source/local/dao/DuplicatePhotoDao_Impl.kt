package tr.com.sytavex.grooz.cleaner.core.data.source.local.dao

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicatePhotoModel

/**
 * Every call blocks the calling thread; writes run inside a transaction, reads do not.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class DuplicatePhotoDao_Impl(
  __db: RoomDatabase,
) : DuplicatePhotoDao {
  private val __db: RoomDatabase = __db

  private val __insertAdapterOfDuplicatePhotoModel: DuplicatePhotoInsertAdapter = DuplicatePhotoInsertAdapter()

  public override fun insert(model: DuplicatePhotoModel): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfDuplicatePhotoModel.insert(_connection, model)
  }

  public override fun getAllDuplicatePhoto(): List<DuplicatePhotoModel> {
    return performBlocking(__db, true, false) { _connection -> queryDuplicatePhotos(_connection) }
  }

  public override fun deleteAllByPath(pathList: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM duplicate_photo WHERE path IN (")
    appendPlaceholders(_stringBuilder, pathList.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in pathList) {
          _stmt.bindText(_argIndex, _item)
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

    /** Transaction body of an insert of one row (IGNORE on conflict), run on the given connection. */
    public fun executeForPhoto(dao: DuplicatePhotoDao_Impl, model: DuplicatePhotoModel, _connection: SQLiteConnection) {
      dao.__insertAdapterOfDuplicatePhotoModel.insert(_connection, model)
    }

    /** Transaction body of an insert of several rows (IGNORE on conflict), run on the given connection. */
    public fun executeForPhotos(dao: DuplicatePhotoDao_Impl, models: List<DuplicatePhotoModel>, _connection: SQLiteConnection) {
      dao.__insertAdapterOfDuplicatePhotoModel.insert(_connection, models)
    }

    @JvmStatic
    public fun queryDuplicatePhotos(_connection: SQLiteConnection): List<DuplicatePhotoModel> {
      val _sql: String = "SELECT * FROM duplicate_photo"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      return try {
        val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
        val _result: MutableList<DuplicatePhotoModel> = mutableListOf()
        while (_stmt.step()) {
          val _item: DuplicatePhotoModel = DuplicatePhotoModel(
            _stmt.getText(_columnIndexOfHash),
            _stmt.getText(_columnIndexOfPath),
            _stmt.getLong(_columnIndexOfSize),
            _stmt.getText(_columnIndexOfDisplayName),
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
