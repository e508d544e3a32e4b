/*
 * Tells Room how to create, drop, open and validate a version 1 database with the tables Albums
 * and AlbumImages. createAllTables builds a fresh schema and records its identity hash. onOpen
 * registers the connection with the database's invalidation tracker. onValidateSchema compares the
 * live tables against the expected column sets. The column lists in createAllTables and
 * onValidateSchema describe the same tables and must change together.
 */
package app.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import com.sytavex.evraria.core.data.source.local.database.EvraRiaDatabase_Impl

internal class EvraRiaOpenDelegate(dbInstance: EvraRiaDatabase_Impl) :
    RoomOpenDelegate(1, "545f03400b7e067220a8df8dae640a79","4963f6aeadb5d7974ce819711b572228") {

    /**
     * Kept so that onOpen can reach the generated database's invalidation tracker.
     */
    val database: EvraRiaDatabase_Impl = dbInstance

    override fun createAllTables(connection: SQLiteConnection) {
        // The columns name, defaultCover and coverInAlbum are nullable, so onValidateSchema gives
        // them notNull false; any edit here must be mirrored there or validation fails.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Albums` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `defaultCover` TEXT, `coverInAlbum` TEXT, `isSelected` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL)")
        // albumId is a plain INTEGER with no foreign key, so deleting an album does not remove its
        // images at the database level.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AlbumImages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `albumId` INTEGER NOT NULL, `originalFilePath` TEXT NOT NULL, `originalFileName` TEXT NOT NULL, `internalFilePath` TEXT NOT NULL, `vaultFileName` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `fileType` INTEGER NOT NULL, `sizeAsByte` INTEGER NOT NULL, `sizeAsString` TEXT NOT NULL, `fileExtension` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `timeStamp` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 holds the identity hash, and its value must equal the first hash passed to the
        // constructor.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '545f03400b7e067220a8df8dae640a79')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Only the two entity tables are dropped; room_master_table stays.
        connection.execSQL("DROP TABLE IF EXISTS `Albums`")
        connection.execSQL("DROP TABLE IF EXISTS `AlbumImages`")
    }

    override fun onCreate(connection: SQLiteConnection) {
        // No-op
    }

    override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        return dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
        // No-op
    }

    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Each Column gives the name, type, notNull flag, primary-key position (1 for id, 0
        // otherwise), default value and createdFrom. id is not notNull because its CREATE
        // statement has no NOT NULL.
        val columnsAlbums = mapOf(
            "id" to TableInfo.Column("id", "INTEGER", false, 1, null, 1),
            "name" to TableInfo.Column("name", "TEXT", false, 0, null, 1),
            "defaultCover" to TableInfo.Column("defaultCover", "TEXT", false, 0, null, 1),
            "coverInAlbum" to TableInfo.Column("coverInAlbum", "TEXT", false, 0, null, 1),
            "isSelected" to TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1),
            "isDefault" to TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1)
        )
        // With these sets empty, the live table passes only if it has no foreign keys or indices.
        val foreignKeysAlbums = mutableSetOf<TableInfo.ForeignKey>()
        val indicesAlbums = mutableSetOf<TableInfo.Index>()
        val infoAlbums = TableInfo("Albums", columnsAlbums, foreignKeysAlbums, indicesAlbums)
        val existingAlbums = TableInfo.read(connection, "Albums")
        if (!infoAlbums.equals(existingAlbums)) {
            // The check stops at the first table that differs, so AlbumImages is not checked when
            // Albums fails; the message prints the expected and found shapes.
            return RoomOpenDelegate.ValidationResult(false, "Albums(com.sytavex.evraria.features.album.domain.entities.Album).\n Expected:\n" + infoAlbums + "\n Found:\n" + existingAlbums)
        }

        // Every column here except id is notNull, matching the NOT NULL declarations in
        // createAllTables.
        val columnsAlbumImages = mapOf(
            "id" to TableInfo.Column("id", "INTEGER", false, 1, null, 1),
            "albumId" to TableInfo.Column("albumId", "INTEGER", true, 0, null, 1),
            "originalFilePath" to TableInfo.Column("originalFilePath", "TEXT", true, 0, null, 1),
            "originalFileName" to TableInfo.Column("originalFileName", "TEXT", true, 0, null, 1),
            "internalFilePath" to TableInfo.Column("internalFilePath", "TEXT", true, 0, null, 1),
            "vaultFileName" to TableInfo.Column("vaultFileName", "TEXT", true, 0, null, 1),
            "createdAt" to TableInfo.Column("createdAt", "TEXT", true, 0, null, 1),
            "fileType" to TableInfo.Column("fileType", "INTEGER", true, 0, null, 1),
            "sizeAsByte" to TableInfo.Column("sizeAsByte", "INTEGER", true, 0, null, 1),
            "sizeAsString" to TableInfo.Column("sizeAsString", "TEXT", true, 0, null, 1),
            "fileExtension" to TableInfo.Column("fileExtension", "TEXT", true, 0, null, 1),
            "isSelected" to TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1),
            "timeStamp" to TableInfo.Column("timeStamp", "TEXT", true, 0, null, 1),
        )
        val foreignKeysAlbumImages = mutableSetOf<TableInfo.ForeignKey>()
        val indicesAlbumImages = mutableSetOf<TableInfo.Index>()
        val infoAlbumImages = TableInfo("AlbumImages", columnsAlbumImages, foreignKeysAlbumImages, indicesAlbumImages)
        val existingAlbumImages = TableInfo.read(connection, "AlbumImages")
        if (!infoAlbumImages.equals(existingAlbumImages)) {
            return RoomOpenDelegate.ValidationResult(false, "AlbumImages(com.sytavex.evraria.core.data.Image).\n Expected:\n" + infoAlbumImages + "\n Found:\n" + existingAlbumImages)
        }
        // Reached only when both tables match; null means there is no error message.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
