package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A vault album. Columns as EvraRiaOpenDelegate's schema has them; when id is null on insert,
 * Room generates the key.
 */
@Entity(tableName = "Albums")
data class Album(
    @PrimaryKey(autoGenerate = true)
    val id: Long?,
    val name: String?,
    val defaultCover: String?,
    val coverInAlbum: String?,
    var isSelected: Boolean,
    val isDefault: Boolean
)
