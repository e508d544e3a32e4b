package com.jallania.applockpro.features.overlay

import android.app.Activity
import android.net.ConnectivityManager
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.jallania.applockpro.App
import com.jallania.applockpro.R
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.overlay.presentation.ui.activity.OverlayActivity
import com.jallania.applockpro.features.splash.presentation.ui.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import server.FlagServer
import server.ProgramServer

/**
 * The lock screen's ad slots (MREC, top and bottom banners) as the ad configuration served by the
 * flag server asks for them, for a free user online: no ad fills.
 */
@RunWith(StartProgram.Host::class)
class LockScreenAdSlotsTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @After
    fun serverFlagsAsFound() {
        ProgramServer.flags.flags.remove(CONFIG)
    }

    @Test
    fun withNoFillTheMrecSlotGivesWayToTheBackgroundAndTheBannerSlotsStayEmpty() {
        ProgramServer.flags.flags[CONFIG] = FlagServer.Flag(CONFIG, "all",
            """{"rules":[{"minHeight":0,"minRamMb":-1,"scenario":"ALL","showTopBanner":true,"showMrec":true,"showBottomBanner":true}]}""")
        runBlocking { app.settingsDataManager.setPasswordValueAndType("1234", "TYPE_PIN_4_DIGIT") }
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        val next = StartProgram.nextStarted()!!
        assertEquals(OverlayActivity::class.java.name, next.component!!.className)
        val lock: Activity = Robolectric.buildActivity(OverlayActivity::class.java, next).setup().get()
        fun slot(id: Int) = lock.findViewById<ViewGroup>(id).let { listOf(it.visibility, it.childCount) }
        // No MREC was filled: its slot is hidden and the background image shows in its place.
        assertEquals(listOf(View.GONE, 0), slot(R.id.flMrec))
        assertEquals(View.VISIBLE, lock.findViewById<View>(R.id.backgroundImage).visibility)
        // The banner slots are shown for their banners, and hold none.
        assertEquals(listOf(View.VISIBLE, 0), slot(R.id.topBannerContainer))
        assertEquals(listOf(View.VISIBLE, 0), slot(R.id.bottomBannerContainer))
    }

    private companion object {
        const val CONFIG = "FF_Ad_Config_V2"
    }
}
