package com.sytavex.evraria.core.presentation.activity

import android.os.Environment
import android.view.View
import com.jallania.applockpro.StartProgram
import com.sytavex.evraria.R
import com.sytavex.evraria.core.presentation.activity.VaultScreens.db
import com.sytavex.evraria.core.presentation.activity.VaultScreens.openAlbum
import com.sytavex.evraria.core.presentation.activity.VaultScreens.screen
import com.sytavex.evraria.core.presentation.activity.VaultScreens.settle
import com.sytavex.evraria.core.presentation.activity.VaultScreens.tapFirst
import com.sytavex.evraria.core.presentation.fragment.MoveDialogFragment
import com.sytavex.evraria.features.full_size.presentation.fragment.FullSizeFragment
import entity.Album
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
        val choice = ShadowDialog.getLatestDialog()
        choice.findViewById<View>(R.id.delete_card).performClick()
        choice.findViewById<View>(R.id.confirm_card).performClick()
        settle()
        assertEquals(emptyList<String>(), runBlocking { vault.db().getAlbumImageDao().getImagesOfAlbum(albumId) }.map { it.originalFileName })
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
}
