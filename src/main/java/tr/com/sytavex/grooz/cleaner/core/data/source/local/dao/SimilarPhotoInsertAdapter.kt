/*
 * Writes a SimilarPhotoModel into similar_photos with INSERT OR IGNORE, so a conflicting row stays
 * as it was. The six parameters follow the column list in createQuery, and a missing hash is
 * stored as SQL NULL.
 */
package tr.com.sytavex.grooz.cleaner.core.data.source.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import tr.com.sytavex.grooz.cleaner.features.similar.domain.entities.SimilarPhotoModel

class SimilarPhotoInsertAdapter : EntityInsertAdapter<SimilarPhotoModel>() {
    override fun createQuery(): String {
        return "INSERT OR IGNORE INTO `similar_photos` (`path`,`displayName`,`fileSize`,`hash`,`width`,`height`) VALUES (?,?,?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: SimilarPhotoModel) {
        statement.bindText(1, entity.path)
        statement.bindText(2, entity.displayName)
        statement.bindLong(3, entity.fileSize)
        val hash = entity.hash
        // A null hash becomes NULL rather than 0, so rows without a hash stay distinct from a hash
        // of zero.
        if (hash == null) statement.bindNull(4) else statement.bindLong(4, hash.toLong())
        statement.bindLong(5, entity.width.toLong())
        statement.bindLong(6, entity.height.toLong())
    }
}
