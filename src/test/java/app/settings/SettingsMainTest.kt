package app.settings

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.injection.AppComponent
import app.injection.ViewModelComponent
import app.injection.ViewModelComponentImpl
import app.settings.event.SettingsEvent
import app.settings3.SettingsViewModel
import com.jallania.applockpro.App
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum
import events.ChildClickedEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The settings list's view model as the program's graph builds it for the settings tab (non-premium user). */
@RunWith(StartProgram.Host::class)
class SettingsMainTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val viewModel = (app.generatedComponent() as AppComponent).let {
        ViewModelComponent(it, ViewModelComponentImpl(it), SavedStateHandle()).provider43.get() as SettingsViewModel
    }

    /** Category index, row index and row of [enum] once the list has loaded. */
    private fun row(enum: SettingsEnum): Triple<Int, Int, StateSettingsModel.SettingsParent.SettingsChild> {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.uiState.value.parents.forEachIndexed { p, parent ->
                parent.childList.forEachIndexed { c, child -> if (child.enum == enum) return Triple(p, c, child) }
            }
            Thread.sleep(20)
        }
        throw AssertionError("no $enum row")
    }

    private fun nextEffect() = runBlocking { withTimeout(5000) { viewModel.eventFlow.first() } }

    @Test
    fun tappingChangeLockAsksTheScreenToOpenTheChangeLockStep() {
        viewModel.onEvent(ChildClickedEvent(row(SettingsEnum.CHANGE_LOCK).third))
        assertEquals(SettingsEvent.SettingsItemClick(SettingsEnum.CHANGE_LOCK), nextEffect())
    }
}
