package com.sytavex.evraria.core.presentation.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jallania.applockpro.StartProgram
import com.sytavex.evraria.R
import com.sytavex.evraria.core.presentation.activity.VaultScreens.openAlbum
import com.sytavex.evraria.core.presentation.activity.VaultScreens.screen
import com.sytavex.evraria.core.presentation.activity.VaultScreens.settle
import com.sytavex.evraria.core.presentation.activity.VaultScreens.tapFirst
import com.sytavex.evraria.core.presentation.activity.VaultScreens.touch
import com.sytavex.evraria.core.presentation.fragment.MoveDialogFragment
import com.sytavex.evraria.features.album.presentation.fragment.AlbumsFragment
import com.sytavex.evraria.features.full_size.presentation.fragment.FullSizeFragment
import com.sytavex.evraria.features.video.presentation.fragment.VideoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The vault's navigation graph as a user goes through it from the vault activity. */
@RunWith(StartProgram.Host::class)
class VaultNavigationTest {
    @Test
    fun aTappedAlbumOpensAndATappedPhotoShowsFullSize() {
        val (vault, detail) = openAlbum("beach")
        detail.tapFirst()
        val full = vault.screen() as FullSizeFragment
        assertEquals(listOf("beach.jpg"), full.pendingImages.map { it.originalFileName })
    }

    @Test
    fun backInAnAlbumReturnsToTheAlbums() {
        val (vault, _) = openAlbum("beach")
        vault.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(vault.screen() is AlbumsFragment)
        assertFalse(vault.isFinishing)
    }

    @Test
    fun aTappedVideoPlaysOnTheVideoScreen() {
        val (vault, detail) = openAlbum("clip", type = 2)
        detail.tapFirst()
        val pages = (vault.screen() as FullSizeFragment).binding.pixelsExtractor.getChildAt(0) as RecyclerView
        pages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.image_view_9).performClick()
        settle()
        val video = vault.screen() as VideoFragment
        assertTrue(video.requireArguments().getString("videoPath")!!.endsWith("clip.vault"))
        touch(video.requireView().findViewById(R.id.card_view_5)) // back, where it shows
        assertTrue(vault.screen() is FullSizeFragment)
    }

    @Test
    fun aLongPressSelectsAnItemAndATapThenUnselectsItInsteadOfOpeningIt() {
        val (vault, detail) = openAlbum("beach")
        val item = { detail.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView }
        item().performLongClick()
        settle()
        assertEquals(1 to View.VISIBLE, detail.adapter.getSelectedImages().size to detail.binding!!.cardB.visibility)
        touch(detail.binding!!.layoutC) // the selection's move action, where its bar shows it
        val move = detail.childFragmentManager.findFragmentByTag("MoveDialogFragment") as MoveDialogFragment
        move.dismiss()
        settle()
        item().performClick()
        settle()
        assertEquals(0 to View.GONE, detail.adapter.getSelectedImages().size to detail.binding!!.cardB.visibility)
        assertSame(detail, vault.screen())
    }
}
