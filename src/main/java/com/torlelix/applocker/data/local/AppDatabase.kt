/*
 * Declares the Room database over the LockedApps and ThemeModel tables and exposes one DAO per
 * table through abstract getters that Room implements at build time. The name and migration
 * constants live in the companion. Opening an existing version 1 database at version 2 needs
 * MIGRATION_1_2 added to the database builder.
 */
package com.torlelix.applocker.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.torlelix.applocker.data.local.apps.LockedAppDao
import com.torlelix.applocker.domain.model.LockedApps
import com.torlelix.applocker.presentation.design.features.domain.model.entities.ThemeModel

import theme.ThemeDao

@Database(
    entities = [
        LockedApps::class,
        ThemeModel::class,
    ],
    version = 2,
    exportSchema = true
)
/**
 * Entity Date fields are stored as Long epoch milliseconds through DateTypeConverters.
 */
@TypeConverters(DateTypeConverters::class)
abstract class AppDatabase() : RoomDatabase() {
    abstract fun getLockedAppDao(): LockedAppDao
    abstract fun getThemeDao(): ThemeDao

    companion object {
        const val DATABASE_NAME = "applock_db"

        /**
         * Runs once when a version 1 database is upgraded, and creates the intruder_data table
         * with time as its text primary key.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE `intruder_data` (`time` TEXT NOT NULL, `packageName` TEXT, `filePath` TEXT, `isSeen` INTEGER, PRIMARY KEY(`time`))"
                )
            }
        }

    }
}
