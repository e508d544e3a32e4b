package tr.com.sytavex.grooz.cleaner.core.data.source.local.dao

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import tr.com.sytavex.grooz.cleaner.features.similar.domain.entities.SimilarPhotoModel

/**
 * Every call blocks the calling thread; writes run inside a transaction, reads do not. A NULL
 * hash column reads back as a null hash.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class SimilarPhotoDao_Impl(
  __db: RoomDatabase,
) : SimilarPhotoDao {
  private val __db: RoomDatabase = __db

  private val __insertAdapterOfSimilarPhotoModel: SimilarPhotoInsertAdapter = SimilarPhotoInsertAdapter()

  private val __insertAdapterOfSimilarPhotoModel_1: SimilarPhotoReplaceInsertAdapter = SimilarPhotoReplaceInsertAdapter()

  public override fun insert(model: SimilarPhotoModel): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfSimilarPhotoModel.insert(_connection, model)
  }

  public override fun insertAll(models: List<SimilarPhotoModel>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfSimilarPhotoModel_1.insert(_connection, models)
  }

  public override fun getSimilarPhotosDB(): List<SimilarPhotoModel> =
    performBlocking(__db, true, false) { _connection -> querySimilarPhotos(_connection) }

  public override fun getAllSimilarPhoto(): List<SimilarPhotoModel> =
    performBlocking(__db, true, false) { _connection -> queryAllSimilarPhoto(_connection) }

  public override fun getNewLocalPhotos(path: String): List<SimilarPhotoModel> =
    query("SELECT * FROM similar_photos WHERE path = ?", path)

  private fun query(_sql: String, _arg: String?): List<SimilarPhotoModel> {
    return performBlocking(__db, true, false) { _connection -> queryRows(_sql, _arg, _connection) }
  }

  public override fun deleteByPath(pathList: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM similar_photos WHERE path IN (")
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

    /** Transaction body of insert(model) (IGNORE on conflict), run on the given connection. */
    public fun executeForPhoto(dao: SimilarPhotoDao_Impl, model: SimilarPhotoModel, _connection: SQLiteConnection) {
      dao.__insertAdapterOfSimilarPhotoModel.insert(_connection, model)
    }

    @JvmStatic
    public fun querySimilarPhotos(_connection: SQLiteConnection): List<SimilarPhotoModel> =
      queryRows("SELECT * FROM similar_photos WHERE hash IS NOT NULL", null, _connection)

    @JvmStatic
    public fun queryAllSimilarPhoto(_connection: SQLiteConnection): List<SimilarPhotoModel> =
      queryRows("SELECT * FROM similar_photos", null, _connection)

    @JvmStatic
    public fun queryRows(_sql: String, _arg: String?, _connection: SQLiteConnection): List<SimilarPhotoModel> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      return try {
        if (_arg != null) {
          _stmt.bindText(1, _arg)
        }
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
        val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _result: MutableList<SimilarPhotoModel> = mutableListOf()
        while (_stmt.step()) {
          val _tmpHash: Int? = if (_stmt.isNull(_columnIndexOfHash)) null else _stmt.getLong(_columnIndexOfHash).toInt()
          _result.add(
            SimilarPhotoModel(
              _stmt.getText(_columnIndexOfPath),
              _stmt.getText(_columnIndexOfDisplayName),
              _stmt.getLong(_columnIndexOfFileSize),
              _tmpHash,
              _stmt.getLong(_columnIndexOfWidth).toInt(),
              _stmt.getLong(_columnIndexOfHeight).toInt(),
            )
          )
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
