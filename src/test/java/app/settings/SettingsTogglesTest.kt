package app.settings

import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.injection.AppComponent
import app.injection.ViewModelComponent
import app.injection.ViewModelComponentImpl
import app.settings3.SettingsViewModel
import com.jallania.applockpro.App
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum
import events.ChildToggledEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The settings list's switches, flipped as the list reports them (the graph's settings view model). */
@RunWith(StartProgram.Host::class)
class SettingsTogglesTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val viewModel = (app.generatedComponent() as AppComponent).let {
        ViewModelComponent(it, ViewModelComponentImpl(it), SavedStateHandle()).provider43.get() as SettingsViewModel
    }

    /** Flips the switch of the row [enum] once the list has loaded. */
    private fun flip(enum: SettingsEnum, on: Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.uiState.value.parents.forEachIndexed { p, parent ->
                parent.childList.forEachIndexed { c, child ->
                    if (child.enum == enum) return viewModel.onEvent(ChildToggledEvent(p, c, child, on)).also { Thread.sleep(200) }
                }
            }
            Thread.sleep(20)
        }
        throw AssertionError("no $enum row")
    }

    @Test
    fun darkModeIsStoredAndApplied() {
        flip(SettingsEnum.DARK_MODE, true)
        assertTrue(app.settingsDataManager.isDarkModeEnable)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun theLockSwitchTurnsTheLockOff() {
        app.settingsDataManager.isAppLockStatus = true
        flip(SettingsEnum.LOCKER_STATUS, false)
        assertFalse(app.settingsDataManager.isAppLockStatus)
    }

    @Test
    fun bothVibrationSwitchesAreStoredApart() {
        app.settingsDataManager.isVibrationOnTouch = false
        app.settingsDataManager.isVibrationIncorrect = true
        flip(SettingsEnum.VIBRATE_ON_TOUCH, true)
        flip(SettingsEnum.VIBRATE_IN_INCORRECT, false)
        assertTrue(app.settingsDataManager.isVibrationOnTouch)
        assertFalse(app.settingsDataManager.isVibrationIncorrect)
    }
}
