package com.sytavex.evraria.core.presentation.activity

import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jallania.applockpro.StartProgram
import com.sytavex.evraria.R
import com.sytavex.evraria.core.presentation.activity.VaultScreens.db
import com.sytavex.evraria.core.presentation.activity.VaultScreens.openAlbum
import com.sytavex.evraria.core.presentation.activity.VaultScreens.screen
import com.sytavex.evraria.core.presentation.activity.VaultScreens.settle
import com.sytavex.evraria.core.presentation.activity.VaultScreens.tapFirst
import com.sytavex.evraria.core.presentation.activity.VaultScreens.touch
import com.sytavex.evraria.core.presentation.fragment.MoveDialogFragment
import com.sytavex.evraria.features.album.presentation.fragment.AlbumsFragment
import com.sytavex.evraria.features.full_size.presentation.fragment.FullSizeFragment
import entity.Album
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** A photo's actions on the full-size screen, reached from its album. */
@RunWith(StartProgram.Host::class)
class FullSizeJobsTest {
    @Test
    fun theDeleteOrExportChoiceExportsThePhotoToPictures() {
        val (vault, detail) = openAlbum("beach")
        detail.tapFirst()
        val full = vault.screen() as FullSizeFragment
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs()
        full.binding.infoButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_card).performClick() // export is preselected
        settle()
        val copy = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "beach.jpg")
        assertEquals("pixels of beach", copy.readText())
    }

    @Test
    fun theDeleteChoiceTakesThePhotoOutOfItsAlbum() {
        val (vault, detail) = openAlbum("beach")
        detail.tapFirst()
        val full = vault.screen() as FullSizeFragment
        val albumId = full.images.single()!!.albumId
        full.binding.infoButton.performClick()
        settle()
        val choice = ShadowDialog.getLatestDialog()
        touch(choice.findViewById(R.id.delete_radio)) // the option's words, where they show
        StartProgram.touch(choice.findViewById(R.id.confirm_card))
        assertEquals(listOf("Image deleted"), VaultScreens.said(vault))
        settle()
        assertEquals(emptyList<String>(), runBlocking { vault.db().getAlbumImageDao().getImagesOfAlbum(albumId) }.map { it.originalFileName })
    }

    @Test
    fun theMenusDetailsShowThePhotosNameSizeAndDate() {
        val (vault, detail) = openAlbum("beach")
        detail.tapFirst()
        val full = vault.screen() as FullSizeFragment
        full.binding.menuButton.performClick()
        val menu = full.menuPopup.contentView as ViewGroup
        (0 until menu.childCount).map { menu.getChildAt(it) as TextView }.single { it.text == vault.getString(R.string.full_size_menu_details) }.performClick()
        val details = ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_name).parent as ViewGroup
        assertEquals(listOf("beach.jpg", "14 B", "16 December 2026"), (0 until details.childCount).map { (details.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun thePhotoMovedThroughTheMoveDialogGoesToTheChosenAlbum() {
        val (vault, detail) = openAlbum("beach")
        val family = runBlocking { vault.db().getAlbumDao().insertAlbum(Album(null, "Family", null, null, false, false)) }
        detail.tapFirst()
        val full = vault.screen() as FullSizeFragment
        full.binding.shareButton.performClick() // the move button (FullSizeClickListener kind 2)
        settle()
        val move = full.childFragmentManager.findFragmentByTag("MoveDialogFragment") as MoveDialogFragment
        // The user taps Family among the albums the dialog lists.
        val row = move.selectionState.items.indexOfFirst { it.album.id == family }
        move.binding!!.rvSelectionVault.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        move.binding!!.moveButtonText.performClick()
        settle()
        assertEquals(listOf("beach.jpg"), runBlocking { vault.db().getAlbumImageDao().getImagesOfAlbum(family) }.map { it.originalFileName })
    }

    @Test
    fun theMenusSetAsCoverMakesThePhotoTheAlbumsCoverAndKeepsItsName() {
        val (vault, detail) = openAlbum("beach", "mountain")
        val before = runBlocking { vault.db().getAlbumDao().getAlbumById(detail.albumId!!) }
        detail.tapFirst()
        val full = vault.screen() as FullSizeFragment
        val photo = full.images[full.binding.pixelsExtractor.currentItem]!!.internalFilePath
        full.binding.menuButton.performClick()
        val menu = full.menuPopup.contentView as ViewGroup
        (0 until menu.childCount).map { menu.getChildAt(it) as TextView }.single { it.text == vault.getString(R.string.full_size_menu_set_cover) }.performClick()
        assertTrue("Album cover set" in VaultScreens.said(vault))
        vault.onBackPressedDispatcher.onBackPressed() // to the album, then to the albums
        settle()
        vault.onBackPressedDispatcher.onBackPressed()
        settle()
        val album = (vault.screen() as AlbumsFragment).adapter.items.single().album
        assertEquals(before.name to photo, album.name to album.coverInAlbum)
    }
}
