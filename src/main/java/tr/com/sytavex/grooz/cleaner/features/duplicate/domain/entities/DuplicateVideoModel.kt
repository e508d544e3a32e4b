/*
 * Room row in table duplicate_video keyed by path; as a plain class it compares by identity, not
 * by field values.
 */
package tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "duplicate_video")
class DuplicateVideoModel(
    var hash: String,

    @PrimaryKey
    var path: String,
    var size: Long,
    var displayName: String,
)
