package tr.com.sytavex.grooz.cleaner.core.data.source.local.dao

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicateVideoModel

/**
 * Every call blocks the calling thread; writes run inside a transaction, reads do not.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class DuplicateVideoDao_Impl(
  __db: RoomDatabase,
) : DuplicateVideoDao {
  private val __db: RoomDatabase = __db

  private val __insertAdapterOfDuplicateVideoModel: DuplicateVideoInsertAdapter = DuplicateVideoInsertAdapter()

  public override fun insert(model: DuplicateVideoModel): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfDuplicateVideoModel.insert(_connection, model)
  }

  public override fun getAllDuplicateVideo(): List<DuplicateVideoModel> {
    return performBlocking(__db, true, false) { _connection -> queryDuplicateVideos(_connection) }
  }

  public override fun deleteByPath(pathList: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM duplicate_video WHERE path IN (")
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
    public fun executeForVideo(dao: DuplicateVideoDao_Impl, model: DuplicateVideoModel, _connection: SQLiteConnection) {
      dao.__insertAdapterOfDuplicateVideoModel.insert(_connection, model)
    }

    /** Transaction body of an insert of several rows (IGNORE on conflict), run on the given connection. */
    public fun executeForVideos(dao: DuplicateVideoDao_Impl, models: List<DuplicateVideoModel>, _connection: SQLiteConnection) {
      dao.__insertAdapterOfDuplicateVideoModel.insert(_connection, models)
    }

    @JvmStatic
    public fun queryDuplicateVideos(_connection: SQLiteConnection): List<DuplicateVideoModel> {
      val _sql: String = "SELECT * FROM duplicate_video"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      return try {
        val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
        val _result: MutableList<DuplicateVideoModel> = mutableListOf()
        while (_stmt.step()) {
          val _item: DuplicateVideoModel = DuplicateVideoModel(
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
