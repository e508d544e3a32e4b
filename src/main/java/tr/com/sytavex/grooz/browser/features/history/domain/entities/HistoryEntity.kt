/*
 * Room row for one history entry, holding a page name and url.
 */
package tr.com.sytavex.grooz.browser.features.history.domain.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id defaults to 0 so that Room generates the key on insert.
 */
@Entity(tableName = "history_entity")
data class HistoryEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var historyName: String,
    var historyUrl: String
)
