package com.sytavex.evraria.core.presentation.activity

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.data2.DaoHolder
import app.vault.VaultViewModel
import app.media2.VaultViewModel as MediaViewModel
import app.vault.importFilesCoroutine
import com.jallania.applockpro.App
import com.jallania.applockpro.StartProgram
import com.sytavex.evraria.core.data.Image
import com.sytavex.evraria.core.data.source.local.database.EvraRiaDatabase
import entity.Album
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import resource.ErrorState
import resource.ResourceSuccess

/** The album rules of the vault's view model, reached through the vault activity as the screens reach it. */
@RunWith(StartProgram.Host::class)
class AlbumRulesTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    private fun settle() = repeat(3) { Thread.sleep(300); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    private fun openVault(): VaultViewModel =
        ViewModelProvider(Robolectric.buildActivity(EvraRiaActivity::class.java).setup().get())[VaultViewModel::class.java].also { settle() }

    /** Every value [this] takes from now on (the albums screen the vault shows handles each and then posts null). */
    private fun <T> LiveData<T>.seen() = mutableListOf<T>().also { values -> observeForever { values += it } }

    private fun VaultViewModel.albums() = runBlocking { folderRepository.dataSource.dao.getAlbumsWithMediaCount(null) }

    @Test
    fun theDefaultAlbumIsMadeOnTheFirstOpenOnly() {
        val first = openVault()
        repeat(10) { if (first.albums().isEmpty()) settle() } // a busy machine may take longer
        val vault = openVault()
        assertEquals(listOf("My album"), vault.albums().map { it.album.name })
    }

    @Test
    fun aTakenNameIsRefusedOnCreateAndOnRename() = runBlocking {
        val vault = openVault()
        val created = vault.mediaLiveData.seen(); val renamed = vault.renameStatus.seen()
        vault.importFilesCoroutine(Album(null, "Trips", null, null, false, false), app)
        vault.importFilesCoroutine(Album(null, "Trips", null, null, false, false), app)
        settle()
        assertEquals("Album already exists", created.filterIsInstance<ErrorState<*>>().single().message)
        val trips = vault.albums().first { it.album.name == "Trips" }.album.id!!
        vault.renameAlbum("My album", trips, app)
        settle()
        assertEquals(ErrorState::class, renamed.filterNotNull().last()::class)
        assertEquals(setOf("My album", "Trips"), vault.albums().map { it.album.name }.toSet())
    }

    @Test
    fun onlyEmptyAlbumsAreDeletedAndNullIdsCountButAreSkipped() = runBlocking {
        val activity = Robolectric.buildActivity(EvraRiaActivity::class.java).setup().get().also { settle() }
        val vault = ViewModelProvider(activity)[VaultViewModel::class.java]
        val media = ViewModelProvider(activity)[MediaViewModel::class.java]
        val myAlbum = vault.albums().single().album.id!!
        vault.importFilesCoroutine(Album(null, "Trips", null, null, false, false), app)
        val trips = vault.albums().first { it.album.name == "Trips" }.album.id!!
        val db = (media.dbHolder.source as DaoHolder).dao.database as EvraRiaDatabase
        db.getAlbumImageDao().insertImages(listOf(Image(null, trips, "/sdcard/DCIM/a.jpg", "a.jpg", "/data/a", "a",
            "2026-12-16", 1, 1, "1 B", "jpg", false, "0")))
        val deleted = vault.deleteStatus.seen()
        vault.deleteMedia(app, arrayListOf(trips, myAlbum, null))
        settle()
        assertEquals(Pair(3, 1), deleted.filterIsInstance<ResourceSuccess<*>>().single().data)
        assertEquals(listOf("Trips"), vault.albums().map { it.album.name })
    }
}
