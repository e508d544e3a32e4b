package com.jallania.applockpro.features.splash

import android.os.PowerManager
import androidx.test.core.app.ApplicationProvider
import com.jallania.applockpro.App
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.overlay.presentation.ui.activity.OverlayActivity
import com.jallania.applockpro.features.splash.presentation.ui.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import server.FlagServer
import server.ProgramServer

/** The splash's app-open ad, switched on by its flag: no ad fills, and the splash leads to the lock screen after its wait. */
@RunWith(StartProgram.Host::class)
class SplashAppOpenAdTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @After
    fun serverFlagsAsFound() {
        ProgramServer.flags.flags.remove("FF_Show_Ads_On_App_Open")
    }

    @Test
    fun withNoAppOpenAdTheSplashGoesOnToTheLockScreen() {
        ProgramServer.flags.flags["FF_Show_Ads_On_App_Open"] = FlagServer.Flag("FF_Show_Ads_On_App_Open", "B", null)
        runBlocking { app.settingsDataManager.setPasswordValueAndType("1234", "TYPE_PIN_4_DIGIT") }
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        val opens = app.settingsDataManager.totalAppOpenCountForAppOpenAds
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = StartProgram.nextStarted(20)
        assertEquals(OverlayActivity::class.java.name, next?.component?.className)
        // The splash asked for the ad (its count of opens went up) and, with none filled, went on.
        assertTrue(app.settingsDataManager.totalAppOpenCountForAppOpenAds > opens)
    }
}
