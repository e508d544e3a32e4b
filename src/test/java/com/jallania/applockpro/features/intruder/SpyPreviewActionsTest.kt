package com.jallania.applockpro.features.intruder

import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.jallania.applockpro.App
import com.jallania.applockpro.R
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.intruder.domain.entities.IntruderEntity
import com.jallania.applockpro.features.intruder.presentation.fragment.SpyPreviewFragment
import com.jallania.applockpro.features.overlay.presentation.ui.activity.SecretAnswerActivity
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** One intruder photo's detail: the toolbar's action deletes it, the unlocked photo's button saves it. */
@RunWith(StartProgram.Host::class)
class SpyPreviewActionsTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private lateinit var host: SecretAnswerActivity
    private val photo = File(app.getExternalFilesDir(null), "intruders/IMG_1000.jpg")

    private fun step(until: () -> Boolean) {
        repeat(100) { if (until()) return; Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
    }

    // Hosted in one of the program's Hilt activities, the way the navigation host adds it.
    private fun detail(): SpyPreviewFragment {
        host = Robolectric.buildActivity(SecretAnswerActivity::class.java, Intent().putExtra("packageName", "x")).setup().get()
        photo.parentFile!!.mkdirs()
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        runBlocking { host.intruderRepository.addIntruder(IntruderEntity(time = "1000", packageName = "com.example.mail", filePath = photo.path)) }
        val detail = SpyPreviewFragment().apply { arguments = bundleOf("timestamp" to 1000L) }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, detail).commitNow()
        step { detail.intruderEntity != null }
        return detail
    }

    @Test
    fun theToolbarsActionDeletesThePhotoAndItsFileAfterTheConfirmation() {
        val delete = detail().binding.toolbar.stepText
        assertEquals("Delete", delete.text.toString())
        delete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive_dialog_icon).performClick()
        val photos = { runBlocking { host.intruderRepository.intrudersData.first() } }
        step { photos().isEmpty() && !photo.exists() }
        assertEquals(listOf(0, false), listOf(photos().size, photo.exists()))
    }

    @Test
    fun theUnlockedPhotosButtonSavesItToThePictures() {
        val pictures = ByteArrayOutputStream()
        // The pictures' store: the resolver numbers the next insert 1.
        shadowOf(app.contentResolver).apply {
            setNextDatabaseIdForInserts(0)
            registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), pictures)
        }
        val save = detail().binding.unlockedButton
        assertEquals("Save", save.text.toString())
        save.performClick()
        step { pictures.size() > 0 }
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(app.contentResolver).insertStatements.single().uri)
        assertEquals(true, pictures.size() > 0)
    }
}
