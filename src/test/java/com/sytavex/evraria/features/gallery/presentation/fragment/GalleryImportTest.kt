package com.sytavex.evraria.features.gallery.presentation.fragment

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import com.jallania.applockpro.StartProgram
import com.sytavex.evraria.R
import com.sytavex.evraria.core.presentation.activity.VaultScreens
import com.sytavex.evraria.core.presentation.activity.VaultScreens.db
import com.sytavex.evraria.core.presentation.activity.VaultScreens.screen
import com.sytavex.evraria.core.presentation.fragment.AttentionDialogFragment
import com.sytavex.evraria.features.album_detail.presentation.fragment.AlbumDetailFragment
import java.io.ByteArrayInputStream
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The album screen's import: a photo picked from the device's gallery goes into the album. */
@RunWith(StartProgram.Host::class)
class GalleryImportTest {
    /** The device's MediaStore (the host's part): one photo, sunset.jpg. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(projection).apply {
                if (uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()))
                    addRow(projection!!.map { mapOf("_id" to 7L, "date_added" to 1L, "_data" to "/sdcard/DCIM/sunset.jpg")[it] })
            }
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 1
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Before
    fun setUp() {
        Robolectric.buildContentProvider(Gallery::class.java).create("media")
    }

    @Test
    fun aPhotoPickedInTheGalleryIsImportedIntoTheAlbum() {
        val (vault, detail) = VaultScreens.openAlbum("old")
        val photo = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")
        shadowOf(vault.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream("sunset pixels".toByteArray()) }
        detail.binding!!.cardA.performClick()
        VaultScreens.settle()
        val gallery = vault.screen() as GalleryFragment
        assertEquals(listOf(photo), gallery.galleryAdapter.items.map { it.uri })
        gallery.binding!!.recyclerView12.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        gallery.binding!!.backButton3.performClick()
        VaultScreens.settle()
        val imported = runBlocking { vault.db().getAlbumImageDao().getImagesOfAlbum(detail.albumId!!) }.single { it.originalFileName == "sunset.jpg" }
        assertEquals("sunset pixels", File(imported.internalFilePath).readText())
        // The first import's attention dialog: its OK, where it shows, closes the gallery.
        val attention = gallery.childFragmentManager.findFragmentByTag("AttentionDialogFragment") as AttentionDialogFragment
        VaultScreens.touch(attention.requireView().findViewById(R.id.ok_card))
        assertTrue(vault.screen() is AlbumDetailFragment)
    }
}
