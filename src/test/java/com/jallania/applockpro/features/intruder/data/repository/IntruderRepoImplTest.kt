package com.jallania.applockpro.features.intruder.data.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jallania.applockpro.features.apps.data.di.AppDatabaseModule
import com.jallania.applockpro.features.intruder.domain.entities.IntruderEntity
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

/** Intruder photos, kept in the app database the way the application component wires it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntruderRepoImplTest {

    @Test
    fun photosAreListedTheNewestUnseenIsShownOnceAndOneIsDeletedByItsTime() = runBlocking {
        val module = AppDatabaseModule()
        val repository = module.provideIntruderRepository(
            module.provideIntruderDao(module.provideAppDatabase(ApplicationProvider.getApplicationContext<Application>()))
        )
        repository.addIntruder(IntruderEntity(time = "1000", packageName = "com.example.mail", filePath = "/a.jpg"))
        repository.addIntruder(IntruderEntity(time = "2000", packageName = "com.example.chat", filePath = "/b.jpg"))

        assertEquals(setOf("1000", "2000"), repository.intrudersData.first().map { it.time }.toSet())
        withContext(Dispatchers.IO) {
            assertEquals("com.example.chat", repository.getNotSeenIntruder()?.packageName)
            repository.setIntruderSeen()
            assertNull(repository.getNotSeenIntruder())
            repository.deleteIntruderItem(1000)
            assertNull(repository.getIntruderWithTimeStamp(1000))
        }
        assertEquals(listOf("/b.jpg"), repository.intrudersData.first().map { it.filePath })
    }
}
