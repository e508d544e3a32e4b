/*
 * Implements BlurryDao by running each call on a SQLite connection that Room's performSuspending,
 * performBlocking or createFlow lends to a block. Inserts and single deletes go through two entity
 * adapters built once in init and reused on every call. Queries prepare their SQL per call and map
 * each row's path, isBlurry and isProcessed columns into a BlurryLocalModel, turning stored
 * integers back into booleans. Fixed-SQL bodies sit in companion helpers, so the instance methods
 * only choose how to run them. Each prepared statement is closed in a finally block, so a failed
 * step or mapping still releases it.
 */
package tr.com.sytavex.grooz.cleaner.core.data.source.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.entities.BlurryLocalModel

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class BlurryDao_Impl(
  __db: RoomDatabase,
) : BlurryDao {
  private val __db: RoomDatabase

  /**
   * Writes all three columns with INSERT OR REPLACE, so inserting a path that already exists
   * overwrites its old flags.
   */
  internal val __insertAdapterOfBlurryLocalModel: EntityInsertAdapter<BlurryLocalModel>

  /**
   * Deletes by path alone, so the flag values of the model passed to delete play no part in the
   * match.
   */
  private val __deleteAdapterOfBlurryLocalModel: EntityDeleteOrUpdateAdapter<BlurryLocalModel>
  init {
    this.__db = __db
    this.__insertAdapterOfBlurryLocalModel = object : EntityInsertAdapter<BlurryLocalModel>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `blurry_cash_table` (`path`,`isBlurry`,`isProcessed`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: BlurryLocalModel) {
        statement.bindText(1, entity.path)
        // SQLite has no boolean type, so flags are stored as 1 or 0; for example isBlurry=true,
        // isProcessed=false binds (path, 1, 0).
        val _tmp: Int = if (entity.isBlurry) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        val _tmp_1: Int = if (entity.isProcessed) 1 else 0
        statement.bindLong(3, _tmp_1.toLong())
      }
    }
    this.__deleteAdapterOfBlurryLocalModel = object : EntityDeleteOrUpdateAdapter<BlurryLocalModel>() {
      protected override fun createQuery(): String = "DELETE FROM `blurry_cash_table` WHERE `path` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: BlurryLocalModel) {
        statement.bindText(1, entity.path)
      }
    }
  }

  /**
   * The arguments false, true ask for a writable connection inside a transaction, the mode that
   * every write here uses.
   */
  public override suspend fun insert(model: BlurryLocalModel): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBlurryLocalModel.insert(_connection, model)
  }

  /**
   * The whole list is written in one transaction, so an error partway through rolls back the rows
   * already inserted.
   */
  public override suspend fun insertMultiple(models: List<BlurryLocalModel>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBlurryLocalModel.insert(_connection, models)
  }

  /**
   * The adapter returns the number of rows it affected, but that count is dropped here.
   */
  public override suspend fun delete(model: BlurryLocalModel): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfBlurryLocalModel.handle(_connection, model)
  }

  public override suspend fun deleteAll() {
    return performSuspending(__db, false, true) { _connection -> deleteAllStatement(_connection) }
  }

  /**
   * The SQL is built on each call because the number of placeholders depends on the list size;
   * three paths give "in(?,?,?)".
   */
  public override suspend fun deleteMultiple(pathList: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM blurry_cash_table where path in(")
    val _inputSize: Int = pathList.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite parameter indexes start at 1, so the paths fill the placeholders in list order.
        var _argIndex: Int = 1
        for (_item: String in pathList) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // A DELETE returns no rows, so a single step runs it to completion.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The Flow watches blurry_cash_table and reruns queryAllBlurry whenever Room marks that table
   * changed, such as after an insert or delete on this database.
   */
  public override fun getAll(): Flow<List<BlurryLocalModel>> {
    return createFlow(__db, false, arrayOf("blurry_cash_table")) { _connection -> queryAllBlurry(_connection) }
  }

  public override fun getAllSync(): List<BlurryLocalModel> {
    // The arguments true, false ask for a read-only connection with no transaction, and the
    // calling thread is blocked until the list is built.
    return performBlocking(__db, true, false) { _connection -> queryAllBlurrySync(_connection) }
  }

  public override suspend fun getBlurryImageCount(): Int {
    return performSuspending(__db, true, false) { _connection -> queryBlurryCount(_connection) }
  }

  /**
   * The limit is bound as a parameter rather than written into the SQL; a limit of 10 with 25
   * blurry rows returns 10 of them.
   */
  public override suspend fun getBlurryImagesWithLimit(limit: Int): List<BlurryLocalModel> {
    val _sql: String = "SELECT * FROM blurry_cash_table WHERE isBlurry = 1 LIMIT ? "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, limit.toLong())
        // Column indexes are looked up by name once, before the loop. The lookup throws if a
        // column is absent, so a schema mismatch fails before any row is read.
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfIsBlurry: Int = getColumnIndexOrThrow(_stmt, "isBlurry")
        val _columnIndexOfIsProcessed: Int = getColumnIndexOrThrow(_stmt, "isProcessed")
        val _result: MutableList<BlurryLocalModel> = mutableListOf()
        while (_stmt.step()) {
          val _item: BlurryLocalModel
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpIsBlurry: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsBlurry).toInt()
          // Any nonzero stored value reads back as true, not only 1.
          _tmpIsBlurry = _tmp != 0
          val _tmpIsProcessed: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsProcessed).toInt()
          _tmpIsProcessed = _tmp_1 != 0
          _item = BlurryLocalModel(_tmpPath,_tmpIsBlurry,_tmpIsProcessed)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every column is stored as plain text or an integer, with no type
     * converter involved.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    @JvmStatic
    public fun deleteAllStatement(_connection: SQLiteConnection): Unit {
      val _sql: String = "DELETE FROM blurry_cash_table"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    @JvmStatic
    public fun queryAllBlurry(_connection: SQLiteConnection): List<BlurryLocalModel> {
      val _sql: String = "SELECT * FROM blurry_cash_table"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      return try {
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfIsBlurry: Int = getColumnIndexOrThrow(_stmt, "isBlurry")
        val _columnIndexOfIsProcessed: Int = getColumnIndexOrThrow(_stmt, "isProcessed")
        val _result: MutableList<BlurryLocalModel> = mutableListOf()
        while (_stmt.step()) {
          val _item: BlurryLocalModel
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpIsBlurry: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsBlurry).toInt()
          _tmpIsBlurry = _tmp != 0
          val _tmpIsProcessed: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsProcessed).toInt()
          _tmpIsProcessed = _tmp_1 != 0
          _item = BlurryLocalModel(_tmpPath,_tmpIsBlurry,_tmpIsProcessed)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }

    @JvmStatic
    public fun queryAllBlurrySync(_connection: SQLiteConnection): List<BlurryLocalModel> {
      val _sql: String = "SELECT * FROM blurry_cash_table"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      return try {
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfIsBlurry: Int = getColumnIndexOrThrow(_stmt, "isBlurry")
        val _columnIndexOfIsProcessed: Int = getColumnIndexOrThrow(_stmt, "isProcessed")
        val _result: MutableList<BlurryLocalModel> = mutableListOf()
        while (_stmt.step()) {
          val _item: BlurryLocalModel
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpIsBlurry: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsBlurry).toInt()
          _tmpIsBlurry = _tmp != 0
          val _tmpIsProcessed: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsProcessed).toInt()
          _tmpIsProcessed = _tmp_1 != 0
          _item = BlurryLocalModel(_tmpPath,_tmpIsBlurry,_tmpIsProcessed)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }

    @JvmStatic
    public fun queryBlurryCount(_connection: SQLiteConnection): Int {
      val _sql: String = "SELECT COUNT(*) FROM blurry_cash_table WHERE isBlurry = 1 "
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      return try {
        val _result: Int
        // COUNT(*) yields one row even on an empty table, giving 0. The else branch returns 0 only
        // if no row comes back at all.
        if (_stmt.step()) {
          val _tmp: Int
          // Column 0 is the only column the COUNT query returns.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
