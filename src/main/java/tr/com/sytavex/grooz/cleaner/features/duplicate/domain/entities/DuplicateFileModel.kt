/*
 * Room row in table duplicate_file with path as the primary key, so each path is stored at most
 * once.
 */
package tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "duplicate_file")
data class DuplicateFileModel(
    var hash: String,

    @PrimaryKey
    var path: String,
    var size: Long,
    var displayName: String,
)
