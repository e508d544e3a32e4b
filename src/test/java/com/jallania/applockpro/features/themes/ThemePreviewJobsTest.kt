package com.jallania.applockpro.features.themes

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.themes.ThemeErrorState
import app.themes.ThemeViewModel
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.themes.data.model.ButtonView
import com.jallania.applockpro.features.themes.data.model.Theme
import com.jallania.applockpro.features.themes.data.model.ThemeModel
import com.jallania.applockpro.features.themes.presentation.fragment.ThemePreviewDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** The theme preview opened from a category (type NORMAL) in the main screen, as a pattern-lock user: a download that fails; and the theme it previews, which Java serialization writes and reads back whole. */
@RunWith(StartProgram.Host::class)
class ThemePreviewJobsTest {
    private lateinit var preview: ThemePreviewDialogFragment

    private fun open(theme: ThemeModel): ThemeViewModel {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get()
        run()
        // As the category's theme list does: the theme is selected, then the preview opens.
        val viewModel = ViewModelProvider(activity)[ThemeViewModel::class].apply {
            downloadEvent.value = "Colors"
            selectedTheme.value = theme
        }
        preview = ThemePreviewDialogFragment().apply { arguments = bundleOf("type" to "NORMAL") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, preview).commitNow()
        preview.settingsDataManager.passwordType = "TYPE_PATTERN"
        run()
        return viewModel
    }

    private fun run() {
        for (i in 1..5) { Thread.sleep(200); shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun theme(id: String, from: String, premium: Boolean) =
        ThemeModel("TYPE_PATTERN", Theme(background_view_id = "#112233", theme_id = id, thumb_view_id = "$id.png", isPremium = premium), from)

    @Test
    fun aFailedDownloadReportsTheErrorAndOffersTheDownloadAgain() {
        val viewModel = open(theme("NEON_PATTERN", "REMOTE", premium = false))
        assertEquals(listOf("Download", "Apply"), listOf(preview.binding.btnActionPrimary.text.toString(), preview.binding.btnActionSecondary.text.toString()))
        preview.binding.btnActionPrimary.performClick()
        run()
        assertEquals(ThemeErrorState, viewModel.downloadState.value)
        assertEquals(View.VISIBLE, preview.binding.btnActionPrimary.visibility)
        assertEquals(View.INVISIBLE, preview.binding.btnActionSecondary.visibility)
    }

    @Test
    fun aThemeModelWithItsButtonsSurvivesJavaSerialization() {
        val model = theme("NEON_PATTERN", "REMOTE", premium = false).apply { theme.back = ButtonView("back_on.png", "back.png") }
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(model) } }.toByteArray()
        assertEquals(model, ObjectInputStream(bytes.inputStream()).readObject())
    }
}
