/*
 * Handles what Room runs when it opens the event database: building the tables on a fresh file,
 * dropping them, checking the stored schema and starting invalidation tracking on open. The
 * constructor hands version 1 and two hash strings to RoomOpenDelegate. The first hash is the same
 * value createAllTables writes into room_master_table, so the two must stay equal. Schema checks
 * compare the live table with an expected layout built in code.
 */
package app.events.data

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.solvelix.eventtrackersdk.database.EventDatabase_Impl

/** Creates, drops and validates the `ad_events` schema of [EventDatabase_Impl]. */
class EventDatabaseOpenDelegate(
  val database: EventDatabase_Impl,
) : RoomOpenDelegate(1, "8d6e17e5806ddfe082eec2de839192b2", "743ca93cafbc5b190d8f712a256d78fa") {
  public override fun onPostMigrate(connection: SQLiteConnection) {}

  public override fun onPreMigrate(connection: SQLiteConnection) {
    dropFtsSyncTriggers(connection)
  }

  public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
    val columnsAdEvents: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // The fourth Column argument is the primary-key position: 1 for id and 0 for every other
    // column, matching PRIMARY KEY(`id`) in createAllTables.
    columnsAdEvents.put(
        "id",
        TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
    )
    columnsAdEvents.put(
        "eventName",
        TableInfo.Column("eventName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
    )
    columnsAdEvents.put(
        "identifier",
        TableInfo.Column("identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
    )
    columnsAdEvents.put(
        "propertiesJson",
        TableInfo.Column("propertiesJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
    )
    columnsAdEvents.put(
        "timestamp",
        TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
    )
    columnsAdEvents.put(
        "synced",
        TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
    )
    // Empty sets mean the table must have no foreign keys and no indices, so adding either in
    // createAllTables without listing it here makes validation fail.
    val foreignKeysAdEvents: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val indicesAdEvents: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoAdEvents: TableInfo = TableInfo("ad_events", columnsAdEvents, foreignKeysAdEvents,
        indicesAdEvents)
    // Reads the actual table layout from the connection. Any difference in column names, types,
    // not-null flags or key positions returns false with an Expected/Found message.
    val _existingAdEvents: TableInfo = TableInfo.read(connection, "ad_events")
    if (!_infoAdEvents.equals(_existingAdEvents)) {
      return ValidationResult(false,
          "ad_events(com.solvelix.eventtrackersdk.database.EventEntity).\n Expected:\n" + _infoAdEvents + "\n Found:\n" + _existingAdEvents)
    }
    return ValidationResult(true, null)
  }

  public override fun onCreate(connection: SQLiteConnection) {}

  public override fun onOpen(connection: SQLiteConnection) {
    // Runs on every open, after creation or migration, so the database's invalidation tracker is
    // set up on that connection before it is used.
    database.initInvalidationTracker(connection)
  }

  public override fun createAllTables(connection: SQLiteConnection) {
    connection.execSQL("CREATE TABLE IF NOT EXISTS `ad_events` (`id` TEXT NOT NULL, `eventName` TEXT NOT NULL, `identifier` TEXT NOT NULL, `propertiesJson` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `synced` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // The fixed row id keeps room_master_table at a single row, which REPLACE overwrites each time
    // the tables are created.
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8d6e17e5806ddfe082eec2de839192b2')")
  }

  public override fun dropAllTables(connection: SQLiteConnection) {
    connection.execSQL("DROP TABLE IF EXISTS `ad_events`")
  }
}
