package com.jallania.applockpro.features.apps.data.di

import android.app.Application
import androidx.room.Room
import com.jallania.applockpro.features.apps.data.source.local.dao.LockedAppDao
import com.jallania.applockpro.features.apps.data.source.local.database.AppDatabase
import com.jallania.applockpro.features.intruder.data.repository.IntruderRepoImpl
import com.jallania.applockpro.features.intruder.data.source.local.dao.IntruderDao
import com.jallania.applockpro.features.intruder.domain.repository.IntruderRepository

/**
 * Provides the app's Room database (locked apps, notifications, themes, intruders, usage stats)
 * and what is read from it. The database is opened with the two migrations, so a file of version
 * 1 or 2 keeps its rows.
 */
class AppDatabaseModule {
    fun provideAppDatabase(app: Application): AppDatabase {
        return Room.databaseBuilder(
            app,
            AppDatabase::class.java,
            AppDatabase.DATABASE_NAME
        )
            .addMigrations(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3)
            .build()
    }

    fun provideLockedAppDao(db: AppDatabase): LockedAppDao = db.getLockedAppDao()

    fun provideIntruderDao(db: AppDatabase): IntruderDao = db.getIntruderDao()

    fun provideIntruderRepository(dao: IntruderDao): IntruderRepository = IntruderRepoImpl(dao)
}
