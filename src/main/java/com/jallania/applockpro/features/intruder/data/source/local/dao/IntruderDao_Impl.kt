/*
 * Implements the intruder DAO on a RoomDatabase by running each query on a connection that Room
 * supplies. Each interface method picks a blocking, suspending or Flow wrapper and passes a lambda
 * to a companion function. That function prepares the SQL, binds arguments, steps the statement
 * and closes it in a finally block. Reads turn each row into an IntruderEntity through column
 * indexes looked up by name. Inserts of whole entities go through one adapter built in init, and
 * the Flow re-runs its query whenever Room reports a change to intruder_data.
 */
package com.jallania.applockpro.features.intruder.data.source.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.jallania.applockpro.features.intruder.domain.entities.IntruderEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class IntruderDao_Impl(
  __db: RoomDatabase,
) : IntruderDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every addIntruder call; because of INSERT OR REPLACE, a row
   * that conflicts with an existing one overwrites it instead of failing.
   */
  private val __insertAdapterOfIntruderEntity: EntityInsertAdapter<IntruderEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfIntruderEntity = object : EntityInsertAdapter<IntruderEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `intruder_data` (`time`,`packageName`,`filePath`,`isSeen`) VALUES (?,?,?,?)"

      // Binds values in the order of the INSERT column list, indexes 1 to 4; a null field becomes
      // SQL NULL rather than text.
      protected override fun bind(statement: SQLiteStatement, entity: IntruderEntity) {
        statement.bindText(1, entity.time)
        val _tmpPackageName: String? = entity.packageName
        if (_tmpPackageName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpPackageName)
        }
        val _tmpFilePath: String? = entity.filePath
        if (_tmpFilePath == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpFilePath)
        }
        val _tmpIsSeen: Boolean? = entity.isSeen
        // isSeen is stored as an integer: true becomes 1, false 0, and null stays NULL, which the
        // unseen query's isSeen is 0 test will not match.
        val _tmp: Int? = if (_tmpIsSeen == null) null else if (_tmpIsSeen) 1 else 0
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp.toLong())
        }
      }
    }
  }

  /**
   * The two flags mark this as a write that runs inside a transaction; the read methods below pass
   * the opposite pair.
   */
  public override suspend fun addIntruder(intruderEntity: IntruderEntity): Unit = performSuspending(__db, false, true) { _connection ->
    insertIntruderStatement(this, intruderEntity, _connection)
  }

  public override fun deleteAll() {
    // Blocks the calling thread until the DELETE has run on Room's connection.
    return performBlocking(__db, false, true) { _connection -> deleteAllStatement(_connection) }
  }

  public override fun deleteIntruderItem(time: Long) {
    // Delegates to updateById, which runs the DELETE by time.
    return performBlocking(__db, false, true) { _connection -> updateById(time, _connection) }
  }

  public override fun getIntruderWithTimeStamp(timestamp: Long): IntruderEntity? {
    return performBlocking(__db, true, false) { _connection -> queryById(timestamp, _connection) }
  }

  public override fun getIntrudersData(): Flow<List<IntruderEntity>> {
    // createFlow re-runs queryIntrudersData each time Room invalidates intruder_data, so
    // collectors get a fresh full list after any insert, update or delete through Room.
    return createFlow(__db, false, arrayOf("intruder_data")) { _connection -> queryIntrudersData(_connection) }
  }

  public override fun getNotSeenIntruder(): IntruderEntity? {
    return performBlocking(__db, true, false) { _connection -> queryNotSeenIntruder(_connection) }
  }

  public override fun setIntruderSeen() {
    return performBlocking(__db, false, true) { _connection -> setIntruderSeenStatement(_connection) }
  }

  public companion object {
    @JvmStatic
    public fun insertIntruderStatement(dao: IntruderDao_Impl, intruderEntity: IntruderEntity, _connection: SQLiteConnection) {
      // Gives the entity to the shared adapter on the caller's connection, so the insert runs
      // inside the transaction that performSuspending opened.
      dao.__insertAdapterOfIntruderEntity.insert(_connection, intruderEntity)
    }

    @JvmStatic
    public fun deleteAllStatement(_connection: SQLiteConnection): Unit {
      val _sql: String = "DELETE FROM intruder_data"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the whole DELETE; it returns no rows, so the result is ignored.
        _stmt.step()
      } finally {
        // Runs even when step throws, so the prepared statement is always released.
        _stmt.close()
      }
    }

    @JvmStatic
    public fun updateById(time: Long, _connection: SQLiteConnection): Unit {
      val _sql: String = "DELETE FROM intruder_data WHERE time = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding indexes start at 1; the timestamp fills the single placeholder.
        _stmt.bindLong(_argIndex, time)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    @JvmStatic
    public fun queryById(timestamp: Long, _connection: SQLiteConnection): IntruderEntity? {
      val _sql: String = "SELECT * FROM intruder_data WHERE time=? LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      return try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, timestamp)
        // Indexes are looked up by name because SELECT * fixes no column order; a missing column
        // throws here rather than reading the wrong one.
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfIsSeen: Int = getColumnIndexOrThrow(_stmt, "isSeen")
        val _result: IntruderEntity?
        if (_stmt.step()) {
          val _tmpTime: String
          _tmpTime = _stmt.getText(_columnIndexOfTime)
          val _tmpPackageName: String?
          if (_stmt.isNull(_columnIndexOfPackageName)) {
            _tmpPackageName = null
          } else {
            _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          }
          val _tmpFilePath: String?
          if (_stmt.isNull(_columnIndexOfFilePath)) {
            _tmpFilePath = null
          } else {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          }
          val _tmpIsSeen: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsSeen)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsSeen).toInt()
          }
          // Any nonzero stored value maps to true, so 1 or 2 give true, 0 gives false, and NULL
          // stays null.
          _tmpIsSeen = _tmp?.let { it != 0 }
          _result = IntruderEntity(_tmpTime,_tmpPackageName,_tmpFilePath,_tmpIsSeen)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }

    @JvmStatic
    public fun queryIntrudersData(_connection: SQLiteConnection): List<IntruderEntity> {
      val _sql: String = "SELECT * FROM intruder_data"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      return try {
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfIsSeen: Int = getColumnIndexOrThrow(_stmt, "isSeen")
        val _result: MutableList<IntruderEntity> = mutableListOf()
        // Steps until the result set is exhausted; an empty table yields an empty list, never
        // null.
        while (_stmt.step()) {
          val _item: IntruderEntity
          val _tmpTime: String
          _tmpTime = _stmt.getText(_columnIndexOfTime)
          val _tmpPackageName: String?
          if (_stmt.isNull(_columnIndexOfPackageName)) {
            _tmpPackageName = null
          } else {
            _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          }
          val _tmpFilePath: String?
          if (_stmt.isNull(_columnIndexOfFilePath)) {
            _tmpFilePath = null
          } else {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          }
          val _tmpIsSeen: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsSeen)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsSeen).toInt()
          }
          // Same mapping as the single-row lookups: nonzero is true, NULL stays null.
          _tmpIsSeen = _tmp?.let { it != 0 }
          _item = IntruderEntity(_tmpTime,_tmpPackageName,_tmpFilePath,_tmpIsSeen)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }

    @JvmStatic
    public fun queryNotSeenIntruder(_connection: SQLiteConnection): IntruderEntity? {
      // Sorting by time descending before LIMIT 1 picks the newest row whose isSeen is 0; rows
      // with NULL isSeen are left out.
      val _sql: String = "SELECT * FROM intruder_data  WHERE isSeen is 0  ORDER BY time DESC LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      return try {
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfIsSeen: Int = getColumnIndexOrThrow(_stmt, "isSeen")
        val _result: IntruderEntity?
        if (_stmt.step()) {
          val _tmpTime: String
          _tmpTime = _stmt.getText(_columnIndexOfTime)
          val _tmpPackageName: String?
          if (_stmt.isNull(_columnIndexOfPackageName)) {
            _tmpPackageName = null
          } else {
            _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          }
          val _tmpFilePath: String?
          if (_stmt.isNull(_columnIndexOfFilePath)) {
            _tmpFilePath = null
          } else {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          }
          val _tmpIsSeen: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsSeen)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsSeen).toInt()
          }
          _tmpIsSeen = _tmp?.let { it != 0 }
          _result = IntruderEntity(_tmpTime,_tmpPackageName,_tmpFilePath,_tmpIsSeen)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }

    @JvmStatic
    public fun setIntruderSeenStatement(_connection: SQLiteConnection): Unit {
      // Marks every unseen row at once; rows already 1 or NULL are left unchanged.
      val _sql: String = "UPDATE intruder_data SET isSeen = 1 WHERE isSeen is 0"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step runs the whole UPDATE regardless of how many rows it changes.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Returns no type converters, since every column is read and written directly as text or
     * integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
