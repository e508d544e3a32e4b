/*
 * Declares the Room DAO for the ad_events table and a class that implements it on a RoomDatabase.
 * Each implementing method gets a connection from performSuspending, prepares its SQL, binds
 * arguments by 1-based position, steps the statement and closes it. Writes pass read-only false
 * and transaction true, and reads pass the opposite. The only state the methods share is the
 * database and the insert adapter, both set once in init.
 */
package app.events.data

import androidx.room.Dao
import androidx.room.EntityInsertAdapter
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/** The queries the event tracker runs on `ad_events`. */
@Dao
interface AdEventDao {
  /**
   * REPLACE means that inserting an event whose id already exists removes the old row and stores
   * the new one, so saving a copy with synced = true overwrites the stored event.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(event: EventEntity)

  /** The oldest unsent events first, at most [limit]. */
  @Query("SELECT * FROM ad_events WHERE synced = 0 ORDER BY timestamp ASC LIMIT :limit")
  suspend fun getUnsyncedEvents(limit: Int): List<EventEntity>

  /**
   * Uses the same synced = 0 filter as getUnsyncedEvents but has no limit, so the count can be
   * larger than what one getUnsyncedEvents call returns.
   */
  @Query("SELECT COUNT(*) FROM ad_events WHERE synced = 0")
  suspend fun countUnsyncedEvents(): Int

  /** Deletes events created before [cutoff] (epoch ms); returns how many went. */
  @Query("DELETE FROM ad_events WHERE timestamp < :cutoff")
  suspend fun deleteOlderThan(cutoff: Long): Int

  /**
   * Ids with no matching row are skipped, and the statement gets one placeholder for each list
   * element.
   */
  @Query("DELETE FROM ad_events WHERE id IN (:ids)")
  suspend fun deleteByIds(ids: List<String>)
}

public class AdEventDao_Impl(
  __db: RoomDatabase,
) : AdEventDao {
  val __db: RoomDatabase

  val __insertAdapterOfEventEntity: EntityInsertAdapter<EventEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfEventEntity = object : EntityInsertAdapter<EventEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ad_events` (`id`,`eventName`,`identifier`,`propertiesJson`,`timestamp`,`synced`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EventEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.eventName)
        statement.bindText(3, entity.identifier)
        statement.bindText(4, entity.propertiesJson)
        statement.bindLong(5, entity.timestamp)
        // synced is stored as the integer 1 or 0, which both the synced = 0 filters and the != 0
        // check on read-back rely on.
        statement.bindLong(6, if (entity.synced) 1L else 0L)
      }
    }
  }

  public override suspend fun insert(event: EventEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEventEntity.insert(_connection, event)
  }

  public override suspend fun getUnsyncedEvents(limit: Int): List<EventEntity> {
    val _sql: String = "SELECT * FROM ad_events WHERE synced = 0 ORDER BY timestamp ASC LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, limit.toLong())
        // Columns are found by name, so the order in which SELECT * returns them does not matter,
        // and a missing column throws instead of being read as the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEventName: Int = getColumnIndexOrThrow(_stmt, "eventName")
        val _columnIndexOfIdentifier: Int = getColumnIndexOrThrow(_stmt, "identifier")
        val _columnIndexOfPropertiesJson: Int = getColumnIndexOrThrow(_stmt, "propertiesJson")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfSynced: Int = getColumnIndexOrThrow(_stmt, "synced")
        val _result: MutableList<EventEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(
              EventEntity(
                  _stmt.getText(_columnIndexOfId),
                  _stmt.getText(_columnIndexOfEventName),
                  _stmt.getText(_columnIndexOfIdentifier),
                  _stmt.getText(_columnIndexOfPropertiesJson),
                  _stmt.getLong(_columnIndexOfTimestamp),
                  _stmt.getLong(_columnIndexOfSynced).toInt() != 0,
              ),
          )
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or the mapping of a
        // row throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun countUnsyncedEvents(): Int {
    val _sql: String = "SELECT COUNT(*) FROM ad_events WHERE synced = 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // COUNT(*) yields exactly one row, so the 0 branch applies only if step returns no row.
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteOlderThan(cutoff: Long): Int {
    val _sql: String = "DELETE FROM ad_events WHERE timestamp < ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, cutoff)
        _stmt.step()
        // After the single step, this returns the rows changed by that DELETE on this connection;
        // for example, 3 events older than cutoff give 3.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteByIds(
    ids: List<String>,
  ) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM ad_events WHERE id IN (")
    val _inputSize: Int = ids.size
    // Adds one placeholder per id, so three ids give DELETE FROM ad_events WHERE id IN (?,?,?).
    // The SQL is built before a connection is taken because its text depends on the list size.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        // SQLite bind positions are 1-based, so the first id goes to position 1.
        var _argIndex = 1
        for (_item in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      }
    }
  }
}
