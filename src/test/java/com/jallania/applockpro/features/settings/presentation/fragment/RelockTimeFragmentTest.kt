package com.jallania.applockpro.features.settings.presentation.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.jallania.applockpro.App
import com.jallania.applockpro.R
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.overlay.presentation.ui.activity.SecretAnswerActivity
import com.rm.rmswitch.RMSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The relock-time setting: its switch, its list of times and its save button. */
@RunWith(StartProgram.Host::class)
class RelockTimeFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun turningTheTimerOnAndPickingATimeSavesBoth() {
        app.settingsDataManager.isRealockTimer = false
        val host = Robolectric.buildActivity(SecretAnswerActivity::class.java, Intent().putExtra("packageName", "x")).setup().get()
        val screen = RelockTimeFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, screen.b.addButton.visibility)

        screen.b.actionButton.findViewById<RMSwitch>(R.id.rmSwitch).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, screen.b.addButton.visibility)
        screen.b.recyclerView.measure(0, 0)
        screen.b.recyclerView.layout(0, 0, 1000, 2000)
        screen.b.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        screen.b.addButton.performClick()

        assertTrue(app.settingsDataManager.isRealockTimer)
        assertEquals("45", app.settingsDataManager.realockTimerTime)
    }
}
