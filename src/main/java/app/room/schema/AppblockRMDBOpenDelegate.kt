/*
 * Defines the SQLite schema for version 1 of the database and the hooks Room calls while opening
 * it. The schema is one table with one row per packageName. createAllTables builds that table and
 * stamps room_master_table with the identity hash. onOpen hooks the connection into invalidation
 * tracking. onValidateSchema compares the live table against the expected columns and reports any
 * mismatch with both versions.
 */
package app.room.schema

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.sytavex.zalvetro.core.data.local.database.AppblockRMDB_Impl

internal class AppblockRMDBOpenDelegate(
    private val database: AppblockRMDB_Impl,
) : RoomOpenDelegate(1, "3dd6b01fe5eef6d1e7cec93c20a59cc9", "ccbd5953ec964d9c36fab8cd5fb0652d") {
    override fun createAllTables(connection: SQLiteConnection) {
        // packageName is the primary key, so a package can have only one row; durationInSecond is
        // the only nullable column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `zalvetro_table` (`packageName` TEXT NOT NULL, `time` INTEGER NOT NULL, `durationInSecond` INTEGER, PRIMARY KEY(`packageName`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id makes INSERT OR REPLACE overwrite a single row, and the stored hash must
        // equal the first hash passed to the constructor.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3dd6b01fe5eef6d1e7cec93c20a59cc9')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Only the entity table is dropped; room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `zalvetro_table`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val columnsZalvetroTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Arguments are name, type, not-null flag, primary-key position (1 for packageName, 0 for
        // columns outside the key) and default value.
        columnsZalvetroTable.put("packageName", TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        columnsZalvetroTable.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        columnsZalvetroTable.put("durationInSecond", TableInfo.Column("durationInSecond", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeysZalvetroTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val indicesZalvetroTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val infoZalvetroTable: TableInfo = TableInfo("zalvetro_table", columnsZalvetroTable, foreignKeysZalvetroTable, indicesZalvetroTable)
        val existingZalvetroTable: TableInfo = TableInfo.read(connection, "zalvetro_table")
        // Any difference in column names, types, nullability or key position fails validation, and
        // the message shows the expected and found table info.
        if (!infoZalvetroTable.equals(existingZalvetroTable)) {
            return RoomOpenDelegate.ValidationResult(false, """
                |zalvetro_table(com.sytavex.zalvetro.core.domain.entities.ZalveTroLocalModel).
                | Expected:
                |""".trimMargin() + infoZalvetroTable + """
                |
                | Found:
                |""".trimMargin() + existingZalvetroTable)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
