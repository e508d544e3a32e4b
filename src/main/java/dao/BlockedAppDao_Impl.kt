package dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.blocker.model.ZalveTroLocalModel
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

public class BlockedAppDao_Impl(
  __db: RoomDatabase,
) : BlockedAppDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfZalveTroLocalModel: EntityInsertAdapter<ZalveTroLocalModel>

  private val __deleteAdapterOfZalveTroLocalModel: EntityDeleteOrUpdateAdapter<ZalveTroLocalModel>
  init {
    this.__db = __db
    this.__insertAdapterOfZalveTroLocalModel = object : EntityInsertAdapter<ZalveTroLocalModel>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `zalvetro_table` (`packageName`,`time`,`durationInSecond`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ZalveTroLocalModel) {
        statement.bindText(1, entity.packageName)
        statement.bindLong(2, entity.time.toLong())
        val _tmpDurationInSecond: Long? = entity.durationInSecond
        if (_tmpDurationInSecond == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpDurationInSecond)
        }
      }
    }
    // Rows are matched by packageName alone.
    this.__deleteAdapterOfZalveTroLocalModel = object : EntityDeleteOrUpdateAdapter<ZalveTroLocalModel>() {
      protected override fun createQuery(): String =
          "DELETE FROM `zalvetro_table` WHERE `packageName` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ZalveTroLocalModel) {
        statement.bindText(1, entity.packageName)
      }
    }
  }

  public override suspend fun insertBlockedApp(blockedApp: ZalveTroLocalModel): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfZalveTroLocalModel.insert(_connection, blockedApp)
  }

  public override suspend fun deleteBlockedApp(blockedApp: ZalveTroLocalModel): Unit =
      performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfZalveTroLocalModel.handle(_connection, blockedApp)
  }

  public override fun getAllBlockedApps(): Flow<List<ZalveTroLocalModel>> {
    val _sql: String = "SELECT * FROM zalvetro_table"
    return createFlow(__db, false, arrayOf("zalvetro_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfDurationInSecond: Int = getColumnIndexOrThrow(_stmt, "durationInSecond")
        val _result: MutableList<ZalveTroLocalModel> = mutableListOf()
        while (_stmt.step()) {
          val _item: ZalveTroLocalModel
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpTime: Int
          _tmpTime = _stmt.getLong(_columnIndexOfTime).toInt()
          val _tmpDurationInSecond: Long?
          if (_stmt.isNull(_columnIndexOfDurationInSecond)) {
            _tmpDurationInSecond = null
          } else {
            _tmpDurationInSecond = _stmt.getLong(_columnIndexOfDurationInSecond)
          }
          _item = ZalveTroLocalModel(_tmpPackageName, _tmpTime, _tmpDurationInSecond)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
