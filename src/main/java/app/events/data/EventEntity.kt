package app.events.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A tracking event stored in the `ad_events` table; [synced] marks whether it has been synced. */
@Entity(tableName = "ad_events")
public data class EventEntity(
  @PrimaryKey
  val id: String,
  val eventName: String,
  val identifier: String,
  val propertiesJson: String,
  val timestamp: Long,
  val synced: Boolean,
)
