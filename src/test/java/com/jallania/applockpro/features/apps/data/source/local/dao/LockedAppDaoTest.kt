package com.jallania.applockpro.features.apps.data.source.local.dao

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.jallania.applockpro.features.apps.data.di.AppDatabaseModule
import com.jallania.applockpro.features.apps.data.model.LockedApps
import com.jallania.applockpro.features.apps.data.source.local.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Locked apps, kept in the app database the way the application component opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LockedAppDaoTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private fun openDao() = AppDatabaseModule().let { it.provideLockedAppDao(it.provideAppDatabase(app)) }

    @Test
    fun appsAreLockedOnceEachAndUnlockedByPackage() = runBlocking {
        val dao = openDao()
        dao.insertLockedApps(listOf(LockedApps("com.example.mail"), LockedApps("com.example.chat")))
        dao.insertLockedApp(LockedApps("com.example.mail"))
        assertEquals(setOf("com.example.mail", "com.example.chat"), dao.getLockedApps().first().map { it.packageName }.toSet())

        dao.deleteLockedApp(LockedApps("com.example.mail"))
        assertNull(dao.getAppByPackage("com.example.mail"))
        assertEquals(listOf(LockedApps("com.example.chat")), withContext(Dispatchers.IO) { dao.getLockedAppsSync() })
        dao.deleteAll()
        assertEquals(emptyList<LockedApps>(), dao.getLockedApps().first())
    }

    @Test
    fun aVersionOneFileKeepsItsLockedAppsThroughBothMigrations() = runBlocking {
        val file = app.getDatabasePath(AppDatabase.DATABASE_NAME).apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE `locked_app` (`packageName` TEXT NOT NULL, PRIMARY KEY(`packageName`))")
            execSQL("CREATE TABLE `theme_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `passCodeType` TEXT, `backgroundType` TEXT, `backgroundImageUri` TEXT, `backgroundSolidColorId` INTEGER, `backgroundGradientColorId` INTEGER, `foregroundPrimaryColorId` INTEGER, `foregroundSecondaryColorId` INTEGER)")
            execSQL("INSERT INTO locked_app VALUES ('com.example.bank')")
            version = 1
            close()
        }
        assertEquals(listOf(LockedApps("com.example.bank")), withContext(Dispatchers.IO) { openDao().getLockedAppsSync() })
    }
}
