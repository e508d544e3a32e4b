/*
 * Room row for one photo keyed by its file path, so each path identifies at most one row.
 */
package tr.com.sytavex.grooz.cleaner.features.similar.domain.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "similar_photos")
data class SimilarPhotoModel(
    @PrimaryKey
    val path: String,
    val displayName: String,
    val fileSize: Long,
    val hash: Int?,
    val width: Int,
    val height: Int
) {
    /**
     * Logs and string templates show only the display name.
     */
    override fun toString(): String {
        return displayName
    }
}
