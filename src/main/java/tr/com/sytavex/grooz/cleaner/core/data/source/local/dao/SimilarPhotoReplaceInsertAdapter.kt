/*
 * Binds the same six similar_photos columns in the same order as SimilarPhotoInsertAdapter, but
 * uses INSERT OR REPLACE. A conflicting row is removed and the new values are written in its
 * place, so later data wins.
 */
package tr.com.sytavex.grooz.cleaner.core.data.source.local.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import tr.com.sytavex.grooz.cleaner.features.similar.domain.entities.SimilarPhotoModel

class SimilarPhotoReplaceInsertAdapter : EntityInsertAdapter<SimilarPhotoModel>() {
    override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `similar_photos` (`path`,`displayName`,`fileSize`,`hash`,`width`,`height`) VALUES (?,?,?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: SimilarPhotoModel) {
        statement.bindText(1, entity.path)
        statement.bindText(2, entity.displayName)
        statement.bindLong(3, entity.fileSize)
        val hash = entity.hash
        // A missing hash is stored as NULL. Any other hash goes through toLong() to fit SQLite's
        // integer binding.
        if (hash == null) statement.bindNull(4) else statement.bindLong(4, hash.toLong())
        statement.bindLong(5, entity.width.toLong())
        statement.bindLong(6, entity.height.toLong())
    }
}
