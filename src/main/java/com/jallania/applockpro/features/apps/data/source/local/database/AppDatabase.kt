/*
 * Declares the Room database that holds five entity tables at schema version 3, applies the date
 * and general type converters to all of them, and exposes one DAO per feature through abstract
 * getters that a concrete subclass fills in. The companion object holds the database file name and
 * two migrations that bring older files up to version 3 by creating any tables that are missing.
 */
package com.jallania.applockpro.features.apps.data.source.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.jallania.applockpro.core.utils.Converters
import com.jallania.applockpro.features.app_usage.data.source.local.dao.StatsDao
import com.jallania.applockpro.features.app_usage.domain.entity.DayUsageStatsModel
import com.jallania.applockpro.features.apps.data.model.LockedApps
import com.jallania.applockpro.features.apps.data.source.local.converter.DateTypeConverters
import com.jallania.applockpro.features.apps.data.source.local.dao.LockedAppDao
import com.jallania.applockpro.features.intruder.data.source.local.dao.IntruderDao
import com.jallania.applockpro.features.intruder.domain.entities.IntruderEntity
import com.jallania.applockpro.features.themes.domain.model.entities.ThemeModel
import app.notification.NotificationModel
import app.notifications.dao.NotificationDao
import app.theme3.EventDao

/**
 * Any change to an entity's columns needs a higher version number, or opening an existing file
 * fails schema validation; exportSchema asks Room to write each version's schema at build time.
 */
@Database(
    entities = [
        LockedApps::class,
        NotificationModel::class,
        ThemeModel::class,
        IntruderEntity::class,
        DayUsageStatsModel::class
    ],
    version = 3,
    exportSchema = true
)
/**
 * Converters named here apply to every entity and DAO of this database, so no field needs its own
 * converter annotation.
 */
@TypeConverters(DateTypeConverters::class, Converters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getLockedAppDao(): LockedAppDao
    abstract fun getNotificationDao(): NotificationDao
    abstract fun getThemeDao(): EventDao
    abstract fun getIntruderDao(): IntruderDao
    abstract fun getStatsDao(): StatsDao
    companion object {
        const val DATABASE_NAME = "applock_db"
        /**
         * IF NOT EXISTS keeps this step from failing on a version 1 file that already has the
         * intruder table.
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `intruder_data` (`time` TEXT NOT NULL, `packageName` TEXT, `filePath` TEXT, `isSeen` INTEGER, PRIMARY KEY(`time`))",
                )
            }
        }

        /**
         * Creates intruder_data again so that a version 2 file without it still ends up with the
         * table. Each statement uses IF NOT EXISTS, so tables that are already present are left
         * untouched. The column types, nullability and key order must match what schema validation
         * expects after migrating.
         */
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `intruder_data` (`time` TEXT NOT NULL, `packageName` TEXT, `filePath` TEXT, `isSeen` INTEGER, PRIMARY KEY(`time`))",
                )
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `NotificatonTable` (`title` TEXT NOT NULL, `desc` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `appName` TEXT NOT NULL, `packageName` TEXT NOT NULL, `path` TEXT NOT NULL, `isReaded` INTEGER NOT NULL, `id` INTEGER, PRIMARY KEY(`id`))",
                )
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `day_usage_stats_table` (`packageName` TEXT NOT NULL, `totalTime` INTEGER NOT NULL, `dayId` INTEGER NOT NULL, PRIMARY KEY(`packageName`, `dayId`))",
                )
            }
        }

    }
}
