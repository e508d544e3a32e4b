/*
 * Writes a DuplicateVideoModel as one duplicate_video row. INSERT OR IGNORE keeps the stored row
 * on conflict and discards the new one without an error.
 */
package tr.com.sytavex.grooz.cleaner.core.data.source.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicateVideoModel

class DuplicateVideoInsertAdapter : EntityInsertAdapter<DuplicateVideoModel>() {
    override fun createQuery(): String {
        return "INSERT OR IGNORE INTO `duplicate_video` (`hash`,`path`,`size`,`displayName`) VALUES (?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: DuplicateVideoModel) {
        // 1. Hash (String)
        statement.bindText(1, entity.hash)
        statement.bindText(2, entity.path)
        // The bind order must match the column list in createQuery, or values land in the wrong
        // columns.
        statement.bindLong(3, entity.size)
        statement.bindText(4, entity.displayName)
    }
}
