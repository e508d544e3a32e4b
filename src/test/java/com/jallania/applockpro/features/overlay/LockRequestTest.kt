package com.jallania.applockpro.features.overlay

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.settings.listeners.NewAppAlertDialog
import appsettings.ThemeSwitchEvent
import com.jallania.applockpro.App
import com.jallania.applockpro.R
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.apps.data.model.LockedApps
import com.jallania.applockpro.features.service.AppLockService
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowUsageStatsManager
import tr.com.sytavex.common.utils.listener.ShowOverlayListener

/**
 * The lock requests the program's screens send the lock service (ShowOverlayListener), and the
 * relock-time change: the service as the app starts it, with an app locked.
 */
@RunWith(StartProgram.Host::class)
class LockRequestTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val settings = app.settingsDataManager
    private lateinit var running: ServiceController<AppLockService>
    private val service get() = running.get()

    @Before
    fun startService() {
        runBlocking {
            settings.setPasswordValueAndType("1234", "TYPE_PIN_4_DIGIT")
            app.useCases.get().addLockedApp(LockedApps(BANK))
        }
        ShadowSettings.setCanDrawOverlays(true)
        app.setServiceRunning(true)
        running = Robolectric.buildService(AppLockService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1)
        settle(2)
    }

    /** The requests are process-wide: a service left running would take the next test's. */
    @After
    fun stopService() {
        running.destroy()
    }

    @Test
    fun theFakeCrashMessageSwipedTheConfiguredWayLetsTheLockScreenThrough() {
        settings.isFakeMessageActive = true
        settings.fakeMessageCloseType = "CLOSE_TYPE_RIGHT_TO_LEFT"
        toFront(BANK)
        val fake = service.lsManager.overlayController.foregroundHandler!!
        val card = fake.bindig.cardView // holds "Unfortunately, <app> has stopped."
        StartProgram.touch(card, dx = card.width / 2f) // left to right: not the configured way
        settle(1)
        assertEquals(listOf(true, false), listOf(fake.isShowing, service.lsManager.isShowing()))
        StartProgram.touch(card, dx = -card.width / 2f)
        settle(1)
        assertEquals(listOf(false, true), listOf(fake.isShowing, service.lsManager.isShowing()))
        assertEquals(BANK, service.lsManager.lockedPackage)
    }

    @Test
    fun theFakeCrashMessagesCloseAppHeldDownLetsTheLockScreenThroughWhenThatIsTheCloseType() {
        settings.isFakeMessageActive = true
        settings.fakeMessageCloseType = "CLOSE_TYPE_LONG_CLICK"
        toFront(BANK)
        val fake = service.lsManager.overlayController.foregroundHandler!!
        val close = fake.bindig.titleView // "Close app", under the message
        val at = IntArray(2).also { close.getLocationInWindow(it) }
        val x = at[0] + close.width / 2f
        val y = at[1] + close.height / 2f
        MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0).also { close.rootView.dispatchTouchEvent(it) }.recycle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // held past the long-press time
        MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, x, y, 0).also { close.rootView.dispatchTouchEvent(it) }.recycle()
        settle(1)
        assertEquals(listOf(false, true), listOf(fake.isShowing, service.lsManager.isShowing()))
        assertEquals(BANK, service.lsManager.lockedPackage)
    }

    @Test
    fun theProgramComingBackFromTheBackgroundIsLocked() {
        // MainActivity.onStart posts this when the program returns from the background.
        ShowOverlayListener.setShowOverlayValue(true)
        settle(1)
        assertTrue(service.lsManager.isShowing())
        assertEquals("com.torlelix.applocker", service.lsManager.lockedPackage)
    }

    @Test
    fun aNewRelockTimeEndsTheRunningRelockTimer() {
        settings.isRealockTimer = true
        settings.realockTimerTime = "15"
        toFront(BANK)
        service.lsManager.lockView!!.hideAppPackage("dismiss")
        settle(1)
        toFront(BANK)
        assertFalse(service.lsManager.isShowing())
        // SettingsViewModel posts this when another relock time is picked.
        ThemeSwitchEvent.themeChanged.value = true
        toFront(BANK)
        assertTrue(service.lsManager.isShowing())
    }

    @Test
    fun everyLockOfTheEngineGoesOnTheRightPin() {
        // The same overlay view is shown again on each lock (no ad refreshed it in between).
        repeat(2) {
            toFront(BANK)
            assertTrue(service.lsManager.isShowing())
            StartProgram.typePin(service.lsManager.lockView!!, "1234")
            settle(1)
            assertFalse(service.lsManager.isShowing())
            toFront(HOME)
        }
    }

    @Test
    fun theNewAppAlertsLockLocksTheAppAsTheHomeSwitchDoes() {
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$CHAT")))
        toFront(CHAT)
        (service.lsManager.dialog as NewAppAlertDialog).findViewById<View>(R.id.save_button_2).performClick() // Lock
        // The system hands the alert's lock request to the running service.
        running.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        settle(1)
        // Stored, as the home list's switch stores it (the list and a restart read the store).
        assertTrue(runBlocking { app.useCases.get().syncManager.getAllLockedAppsCallback().invoke() }.containsKey(CHAT))
        toFront(HOME)
        toFront(CHAT)
        assertEquals(listOf(true, CHAT), listOf(service.lsManager.isShowing(), service.lsManager.lockedPackage))
    }

    private fun toFront(packageName: String) {
        val usageStats = app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        shadowOf(usageStats).addEvent(
            ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(packageName).setClass("$packageName.Main")
                .setTimeStamp(System.currentTimeMillis()).setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build()
        )
        settle(2)
    }

    private fun settle(seconds: Int) = repeat(seconds * 4) {
        Thread.sleep(250)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
    }

    private companion object {
        const val BANK = "com.example.bank"
        const val CHAT = "com.example.chat"
        const val HOME = "com.example.home"
    }
}
