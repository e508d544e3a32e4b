package com.sytavex.evraria.features.album_detail.presentation.fragment

import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.data2.DaoHolder
import app.media2.VaultViewModel
import com.jallania.applockpro.StartProgram
import com.sytavex.evraria.R
import com.sytavex.evraria.core.data.Image
import com.sytavex.evraria.core.data.source.local.database.EvraRiaDatabase
import com.sytavex.evraria.core.presentation.activity.EvraRiaActivity
import com.sytavex.evraria.core.presentation.activity.VaultScreens
import com.sytavex.evraria.core.presentation.activity.VaultScreens.db
import com.sytavex.evraria.core.presentation.activity.VaultScreens.media
import com.sytavex.evraria.core.presentation.activity.VaultScreens.screen
import com.sytavex.evraria.core.presentation.fragment.MoveDialogFragment
import entity.Album
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** An album opened on the album screen, as a user who is not premium gets it. */
@RunWith(StartProgram.Host::class)
class AlbumDetailJobsTest {
    // Opened only by the tests that use it: the tests through VaultScreens open their own vault, and a second vault opening
    // at once would make a second default album.
    private val activity by lazy { Robolectric.buildActivity(EvraRiaActivity::class.java).setup().get() }
    private val db by lazy { (ViewModelProvider(activity)[VaultViewModel::class.java].dbHolder.source as DaoHolder).dao.database as EvraRiaDatabase }

    private fun settle() = repeat(4) { Thread.sleep(300); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    private fun album(name: String) = runBlocking { db.getAlbumDao().insertAlbum(Album(null, name, null, null, false, false)) }

    private fun photo(albumId: Long, name: String) = runBlocking {
        db.getAlbumImageDao().insertImages(listOf(Image(null, albumId, "/sdcard/DCIM/$name.jpg", "$name.jpg", "/data/$name", name,
            "2026-12-16", 1, 1, "1 B", "jpg", false, "0")))
    }

    private fun open(albumId: Long): AlbumDetailFragment {
        val detail = AlbumDetailFragment().apply { arguments = bundleOf("albumId" to albumId) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, detail).commitNow()
        settle()
        return detail
    }

    @Test
    fun aNonPremiumUserGetsAnAdRowAfterEveryNinthItem() {
        val trips = album("Trips")
        repeat(10) { photo(trips, "p$it") }
        val items = open(trips).adapter.items
        assertEquals(11, items.size)
        assertEquals(-999, items[9].id)
    }

    @Test
    fun anItemMovedThroughTheMoveDialogGoesToTheChosenAlbum() {
        val trips = album("Trips"); val family = album("Family")
        photo(trips, "beach"); photo(trips, "hotel")
        val detail = open(trips)
        detail.adapter.items.first { it.originalFileName == "beach.jpg" }.isSelected = true
        detail.binding!!.layoutC.performClick()
        settle()
        val move = detail.childFragmentManager.findFragmentByTag("MoveDialogFragment") as MoveDialogFragment
        // The user taps Family among the albums the dialog lists.
        val row = move.selectionState.items.indexOfFirst { it.album.id == family }
        move.binding!!.rvSelectionVault.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        move.binding!!.moveButtonText.performClick()
        settle()
        assertEquals(listOf("beach.jpg"), runBlocking { db.getAlbumImageDao().getImagesOfAlbum(family) }.map { it.originalFileName })
    }

    @Test
    fun theMoveDialogsCreateAlbumCardAddsAnAlbum() {
        val trips = album("Trips")
        photo(trips, "beach")
        val detail = open(trips)
        detail.adapter.items.first().isSelected = true
        detail.binding!!.layoutC.performClick()
        settle()
        val move = detail.childFragmentManager.findFragmentByTag("MoveDialogFragment") as MoveDialogFragment
        fun names() = runBlocking { db.getAlbumDao().getAlbumsWithMediaCount(null) }.map { it.album.name }
        val before = names()
        StartProgram.touch(move.binding!!.moveCard)
        settle()
        assertEquals(before + "", names())
    }

    @Test
    fun anItemExportedFromTheAlbumIsWrittenToPicturesAndLeavesTheVault() {
        val (vault, detail) = VaultScreens.openAlbum("beach")
        detail.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        detail.binding!!.layoutA.performClick() // export the selection
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_card).performClick() // export is preselected
        assertEquals(listOf("Exported"), VaultScreens.said(vault))
        VaultScreens.settle()
        val copy = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "beach.jpg")
        assertEquals("pixels of beach", copy.readText())
        assertEquals(emptyList<Image>(), runBlocking { vault.db().getAlbumImageDao().getImagesOfAlbum(detail.albumId!!) })
        assertNull(detail.childFragmentManager.findFragmentByTag("ProgressDialogFragment"))
    }

    @Test
    fun anItemWhoseCopyToPicturesFailsStaysInTheVault() {
        val (vault, detail) = VaultScreens.openAlbum("beach")
        // The gallery already holds a folder named beach.jpg, so the copy cannot be written there.
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "beach.jpg").mkdirs()
        detail.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        detail.binding!!.layoutA.performClick() // export the selection
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_card).performClick() // export is preselected
        VaultScreens.said(vault)
        VaultScreens.settle()
        val kept = runBlocking { vault.db().getAlbumImageDao().getImagesOfAlbum(detail.albumId!!) }
        assertEquals(listOf("beach.jpg"), kept.map { it.originalFileName })
        assertEquals("pixels of beach", File(kept.single().internalFilePath).readText())
    }

    @Test
    fun aMoveFromTheAlbumIsReportedAsAMoveAndNotAgainByTheNextFullSizeScreen() {
        val (vault, detail) = VaultScreens.openAlbum("beach")
        val family = runBlocking { vault.db().getAlbumDao().insertAlbum(Album(null, "Family", null, null, false, false)) }
        vault.media(detail.albumId!!, "sunset", 1)
        detail.loadAlbum()
        VaultScreens.settle()
        val beach = detail.adapter.items.indexOfFirst { it.originalFileName == "beach.jpg" }
        detail.binding!!.recyclerView.findViewHolderForAdapterPosition(beach)!!.itemView.performLongClick()
        detail.binding!!.layoutC.performClick() // move the selection
        VaultScreens.settle()
        val move = detail.childFragmentManager.findFragmentByTag("MoveDialogFragment") as MoveDialogFragment
        val row = move.selectionState.items.indexOfFirst { it.album.id == family }
        move.binding!!.rvSelectionVault.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        move.binding!!.moveButtonText.performClick()
        assertEquals(listOf("Media files moved"), VaultScreens.said(vault))
        VaultScreens.settle()
        detail.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // sunset, full size
        assertFalse("File removed" in VaultScreens.said(vault))
    }

    @Test
    fun theAlbumTurnedWhileAnExportShowsItsProgressComesBackWithoutACrash() {
        val (vault, detail) = VaultScreens.openAlbum("beach")
        detail.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        detail.binding!!.layoutA.performClick() // export the selection
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_card).performClick() // export is preselected
        vault.recreate() // the screen turns while the progress dialog shows
        VaultScreens.settle()
        val turned = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<EvraRiaActivity>().single { it.screen() is AlbumDetailFragment }
        assertNull(turned.screen().childFragmentManager.findFragmentByTag("ProgressDialogFragment"))
    }
}
