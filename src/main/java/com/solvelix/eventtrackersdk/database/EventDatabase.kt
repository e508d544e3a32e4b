package com.solvelix.eventtrackersdk.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.events.data.AdEventDao
import app.events.data.EventEntity

/**
 * The event tracker's own database: one table, `ad_events`, of events waiting to be sent.
 */
@Database(entities = [EventEntity::class], version = 1, exportSchema = false)
abstract class EventDatabase : RoomDatabase() {
    abstract fun adEventDao(): AdEventDao

    companion object {
        const val DATABASE_NAME = "event_tracker_db"
    }
}
