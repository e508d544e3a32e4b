package com.sytavex.zalvetro.core.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import dao.BlockedAppDao
import app.blocker.model.ZalveTroLocalModel

/**
 * Changing ZalveTroLocalModel's columns requires raising version, or the schema check fails.
 */
@Database(
    entities = [ZalveTroLocalModel::class],
    exportSchema = true,
    version = 1
)
abstract class AppblockRMDB : RoomDatabase(){
    abstract fun getBlockedAppDao(): BlockedAppDao
}
