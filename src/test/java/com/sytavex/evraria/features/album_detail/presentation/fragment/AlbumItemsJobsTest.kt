package com.sytavex.evraria.features.album_detail.presentation.fragment

import android.os.Environment
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.data2.DaoHolder
import app.media2.ClearImagesStart
import app.media2.VaultViewModel
import app.media2.moveImagesToAlbum
import com.jallania.applockpro.App
import com.jallania.applockpro.StartProgram
import com.sytavex.evraria.core.data.Image
import com.sytavex.evraria.core.data.source.local.database.EvraRiaDatabase
import com.sytavex.evraria.core.presentation.activity.EvraRiaActivity
import entity.Album
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** An album's items as the album screen's view model (the program's own, from the vault activity) handles them. */
@RunWith(StartProgram.Host::class)
class AlbumItemsJobsTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val viewModel = ViewModelProvider(Robolectric.buildActivity(EvraRiaActivity::class.java).setup().get())[VaultViewModel::class.java]
    private val db = (viewModel.dbHolder.source as DaoHolder).dao.database as EvraRiaDatabase
    private val images = db.getAlbumImageDao()

    private fun album(name: String) = runBlocking { db.getAlbumDao().insertAlbum(Album(null, name, null, null, false, false)) }

    /** A photo kept in the vault's private storage, as an import leaves it. */
    private fun photo(albumId: Long, name: String): Image = runBlocking {
        val file = File(app.filesDir, "evraRia/media/$name.vault").apply { parentFile!!.mkdirs(); writeText("pixels of $name") }
        images.insertImages(listOf(Image(null, albumId, "/sdcard/DCIM/$name.jpg", "$name.jpg", file.path, file.name,
            "2026-12-16", 1, 14, "14 B", "jpg", false, "0")))
        images.getImagesOfAlbum(albumId).last()
    }

    @Test
    fun aMovedItemGoesToTheOtherAlbumOnly() = runBlocking {
        val trips = album("Trips"); val family = album("Family")
        val beach = photo(trips, "beach"); photo(trips, "hotel")
        viewModel.moveImagesToAlbum(family, listOf(beach.id.toString()))
        assertEquals(listOf("beach.jpg"), images.getImagesOfAlbum(family).map { it.originalFileName })
        assertEquals(listOf("hotel.jpg"), images.getImagesOfAlbum(trips).map { it.originalFileName })
    }

    @Test
    fun anExportedItemIsCopiedBackToPictures() = runBlocking {
        val beach = photo(album("Trips"), "beach")
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        viewModel.copyImagesToGallery(app, listOf(beach))
        val copy = File(pictures, "beach.jpg")
        assertEquals("pixels of beach", copy.readText())
        ShadowLooper.idleMainLooper()
        assertEquals(100, viewModel.exportProgress.value)
    }

    @Test
    fun aDeletedItemLosesItsFileAndRow() = runBlocking {
        val trips = album("Trips")
        val beach = photo(trips, "beach"); photo(trips, "hotel")
        ClearImagesStart(viewModel, listOf(beach)).run()
        assertFalse(File(beach.internalFilePath).exists())
        assertEquals(listOf("hotel.jpg"), images.getImagesOfAlbum(trips).map { it.originalFileName })
    }
}
