package com.sytavex.evraria.core.presentation.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.data2.DaoHolder
import app.media2.VaultViewModel
import com.jallania.applockpro.App
import com.jallania.applockpro.StartProgram
import com.sytavex.evraria.R
import com.sytavex.evraria.core.data.Image
import com.sytavex.evraria.core.data.source.local.database.EvraRiaDatabase
import com.sytavex.evraria.features.album.presentation.fragment.AlbumsFragment
import com.sytavex.evraria.features.album_detail.presentation.fragment.AlbumDetailFragment
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The user's way through the vault's screens (media access granted), shared by the vault's screen tests. */
object VaultScreens {
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    fun settle() = repeat(4) { Thread.sleep(300); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    fun openVault(): EvraRiaActivity {
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_EXTERNAL_STORAGE")
        return Robolectric.buildActivity(EvraRiaActivity::class.java).setup().get().also { settle() }
    }

    /** The screen the vault's navigation host shows. */
    fun EvraRiaActivity.screen(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    fun EvraRiaActivity.db() = (ViewModelProvider(this)[VaultViewModel::class.java].dbHolder.source as DaoHolder).dao.database as EvraRiaDatabase

    /** A photo (type 1) or video (type 2) kept in the vault's private storage, as an import leaves it. */
    fun EvraRiaActivity.media(albumId: Long, name: String, type: Int) = runBlocking {
        val db = db()
        val file = File(app.filesDir, "evraRia/media/$name.vault").apply { parentFile!!.mkdirs(); writeText("pixels of $name") }
        db.getAlbumImageDao().insertImages(listOf(Image(null, albumId, "/sdcard/DCIM/$name.jpg", "$name.jpg", file.path, file.name,
            "2026-12-16T10:00Z", type, 14, "14 B", "jpg", false, "0"))) // the date as the import writes it
    }

    /** Opens the default album, holding [names], with a tap on the albums screen. */
    fun openAlbum(vararg names: String, type: Int = 1): Pair<EvraRiaActivity, AlbumDetailFragment> {
        val first = openVault() // the first opening makes the default album; a busy machine may take longer
        repeat(10) { if (runBlocking { first.db().getAlbumDao().getAlbumsWithMediaCount(null) }.isEmpty()) settle() }
        val vault = openVault()
        val albums = vault.screen() as AlbumsFragment
        for (name in names) vault.media(albums.adapter.items.single().album.id!!, name, type)
        albums.loadAlbums()
        settle()
        albums.binding!!.rvAlbums.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        return vault to vault.screen() as AlbumDetailFragment
    }

    /** A finger's tap on [view] where it shows on its window: a view without size gets none. */
    fun touch(view: View) {
        StartProgram.touch(view)
        settle()
    }

    /** Lets the program run for six seconds, reading each (short) snackbar that shows on [activity] meanwhile. */
    fun said(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        repeat(30) {
            activity.findViewById<TextView?>(com.google.android.material.R.id.snackbar_text)?.text?.toString()?.let { if (it !in texts) texts += it }
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        return texts
    }

    /** Taps the album's first item. */
    fun AlbumDetailFragment.tapFirst() {
        binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
    }
}
