/*
 * Writes a DuplicatePhotoModel as one duplicate_photo row. INSERT OR IGNORE skips a conflicting
 * model rather than replacing the stored row.
 */
package tr.com.sytavex.grooz.cleaner.core.data.source.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicatePhotoModel

class DuplicatePhotoInsertAdapter : EntityInsertAdapter<DuplicatePhotoModel>() {
    override fun createQuery(): String {
        return "INSERT OR IGNORE INTO `duplicate_photo` (`hash`,`path`,`size`,`displayName`) VALUES (?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: DuplicatePhotoModel) {
        // 1. Hash (String)
        statement.bindText(1, entity.hash)
        // The parameters follow the column order in createQuery: hash, path, size, then
        // displayName.
        statement.bindText(2, entity.path)
        statement.bindLong(3, entity.size)
        statement.bindText(4, entity.displayName)
    }
}
