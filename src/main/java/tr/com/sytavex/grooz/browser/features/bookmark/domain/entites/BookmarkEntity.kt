package tr.com.sytavex.grooz.browser.features.bookmark.domain.entites

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bookmark_entity")
data class BookmarkEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var bookmarkName: String,
    var bookmarkUrl: String
) {
    /**
     * Returns only the name, so any default string rendering shows the bookmark title.
     */
    override fun toString(): String {
        return bookmarkName
    }
}
