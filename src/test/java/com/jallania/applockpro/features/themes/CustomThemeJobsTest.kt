package com.jallania.applockpro.features.themes

import android.os.Looper
import androidx.core.os.bundleOf
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.themes.data.model.BackgroundState
import com.jallania.applockpro.features.themes.presentation.fragment.CreateThemeFragment
import com.jallania.applockpro.features.themes.presentation.fragment.SolidColorDialog
import com.jallania.applockpro.features.themes.presentation.view_state.PasscodeState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Making a custom theme: the background colour chosen in its dialog, then saved to "my themes". */
@RunWith(StartProgram.Host::class)
class CustomThemeJobsTest {
    private fun run() {
        for (i in 1..5) { Thread.sleep(200); shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun aCustomBackgroundColourIsSavedWithTheTheme() {
        StartProgram.giveDisksRoom()
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get()
        run()
        val create = CreateThemeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, create).commitNow()
        create.viewModel.passcodeState.value = PasscodeState.Pin // chosen first, on the passcode-type step
        run()
        val dialog = SolidColorDialog().apply { arguments = bundleOf("color" to "BACKGROUND") }
        dialog.show(activity.supportFragmentManager, "solid")
        run()
        dialog.binding.colorList.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        run()
        val chosen = (create.viewModel.firstCode.value as BackgroundState.Color).id
        create.viewModel.secondCode.value = 7
        create.viewModel.patternCode.value = 8
        create.binding.toolbar.stepText.performClick()
        run()
        val db = (create.viewModel.themeRepository.dao as app.theme3.ThemeDaoHolder).database
        db.openHelper.readableDatabase.query("SELECT backgroundType, backgroundSolidColorId FROM theme_table").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("BACKGROUND_TYPE_COLOR", it.getString(0))
            assertEquals(chosen, it.getInt(1))
        }
    }
}
