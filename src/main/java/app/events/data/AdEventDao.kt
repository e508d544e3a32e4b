package app.events.data

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import app.database.InsertAdapter

public class AdEventDao_Impl(
  __db: RoomDatabase,
) {
  val __db: RoomDatabase

  val __insertAdapterOfEventEntity: InsertAdapter

  init {
    this.__db = __db
    this.__insertAdapterOfEventEntity = InsertAdapter(2)
  }

  public suspend fun deleteByIds(
    ids: List<String>,
  ) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM ad_events WHERE id IN (")
    val _inputSize: Int = ids.size
    // One placeholder per id; for example, 3 ids give "IN (?,?,?)", and the count must match the
    // arguments bound later.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Runs as a write, not read-only, inside a transaction.
    performSuspending(__db, false, true, DaoStatementLambda(0, _sql, ids))
  }
}
