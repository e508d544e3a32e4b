package com.sytavex.evraria.features.album.presentation.fragment

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import callbacks.AlbumNameClickListener
import com.jallania.applockpro.App
import com.jallania.applockpro.StartProgram
import com.sytavex.evraria.R
import com.sytavex.evraria.core.presentation.activity.EvraRiaActivity
import com.sytavex.evraria.core.presentation.activity.VaultScreens
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Albums as the user handles them on the vault's album screen (media access granted). */
@RunWith(StartProgram.Host::class)
class AlbumsJobsTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    private fun settle() = repeat(4) { Thread.sleep(300); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    private fun openAlbums(): AlbumsFragment {
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE")
        val activity = Robolectric.buildActivity(EvraRiaActivity::class.java).setup().get()
        settle()
        val albums = AlbumsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, albums).commitNow()
        settle()
        return albums
    }

    private fun names(albums: AlbumsFragment) = albums.adapter.items.map { it.album.name }.toSet()

    private fun typeName(name: String, button: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.album_name_input).setText(name)
        dialog.findViewById<View>(button).performClick()
        settle()
    }

    /** The name typed in the create dialog, handed to the program's own callback of its create button. */
    private fun create(albums: AlbumsFragment, name: String) {
        AlbumNameClickListener(albums, null, 6)(name)
        settle()
    }

    private fun select(albums: AlbumsFragment, name: String) =
        albums.adapter.items.forEach { it.album.isSelected = it.album.name == name }

    @Test
    fun aCreatedAlbumIsReportedAndListedBesideTheDefaultOne() {
        val albums = openAlbums()
        AlbumNameClickListener(albums, null, 6)("Trips")
        assertEquals(listOf("Album created"), VaultScreens.said(albums.requireActivity())) // the short snackbar, read while it shows
        settle()
        assertEquals(setOf("My album", "Trips"), names(albums))
    }

    @Test
    fun aRenamedAlbumShowsItsNewName() {
        val albums = openAlbums()
        create(albums, "Trips")
        select(albums, "Trips")
        albums.binding!!.llFiles.performClick()
        typeName("Holidays", R.id.save_button)
        assertEquals(setOf("My album", "Holidays"), names(albums))
    }

    @Test
    fun aDeletedAlbumLeavesTheList() {
        val albums = openAlbums()
        create(albums, "Trips")
        select(albums, "Trips")
        albums.binding!!.llMedia.performClick()
        assertEquals(listOf("1/1 albums deleted"), VaultScreens.said(albums.requireActivity()))
        settle()
        assertEquals(setOf("My album"), names(albums))
    }
}
