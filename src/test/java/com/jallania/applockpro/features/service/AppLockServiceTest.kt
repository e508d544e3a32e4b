package com.jallania.applockpro.features.service

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.jallania.applockpro.R
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.secure.ThemeDataManager
import com.jallania.applockpro.App
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.apps.data.model.LockedApps
import java.time.Duration
import kotlinx.coroutines.runBlocking
import notification.ServiceNotificationBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowUsageStatsManager

/**
 * The lock engine as the app starts it (App.setServiceRunning), fed foreground apps through the
 * usage-stats event log it polls, with apps locked in the program's Room store.
 */
@RunWith(StartProgram.Host::class)
class AppLockServiceTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private lateinit var running: ServiceController<AppLockService>
    private val service get() = running.get()

    @Before
    fun startService() {
        runBlocking {
            app.settingsDataManager.setPasswordValueAndType("1234", "TYPE_PIN_4_DIGIT")
            app.useCases.get().addLockedApp(LockedApps(BANK))
        }
        ShadowSettings.setCanDrawOverlays(true)
        app.setServiceRunning(true)
        running = Robolectric.buildService(AppLockService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1)
        settle(2)
    }

    /** The lock requests are process-wide: a service left running would take the next test class's. */
    @After
    fun stopService() {
        running.destroy()
    }

    @Test
    fun aLockedAppComingToTheFrontGetsTheLockScreen() {
        toFront(BANK)
        assertTrue(service.lsManager.isShowing())
        assertEquals(BANK, service.lsManager.lockedPackage)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theLockScreenShowsTheLockedAppsIconAndThePrompt() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = BANK })
        shadowOf(app.packageManager).setApplicationIcon(BANK, BitmapDrawable(app.resources, Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)))
        toFront(BANK)
        val screen = service.lsManager.lockView!!.binding
        assertEquals(listOf(true, "Enter your PIN"), listOf(screen.tvEnterPass.isShown, screen.tvEnterPass.text.toString()))
        assertTrue(screen.appInfoLayout.isShown && (screen.appInfoLayout.getChildAt(0) as ImageView).drawable is BitmapDrawable)
        // Each key's digit or DEL stands out from its disc on the engine's background.
        assertTrue(StartProgram.keyContrasts(service.lsManager.lockView!!).all { it >= 4.5f })
        // One digit typed: the prompt and each dot, typed or not, stand out from the background.
        StartProgram.typePin(service.lsManager.lockView!!, "1")
        settle(1)
        StartProgram.assertPromptAndDotsStandOut(screen.tvEnterPass)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun inTheStretchedDesignTheLockedAppsIconFillsTheScreenBehindThePad() {
        app.themeDataManager.putString(ThemeDataManager.THEME_TYPE, "THEME_TYPE_STRECH")
        val icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(DARK_GREEN) }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = BANK })
        shadowOf(app.packageManager).setApplicationIcon(BANK, BitmapDrawable(app.resources, icon))
        toFront(BANK)
        val screen = service.lsManager.lockView!!.binding
        StartProgram.typePin(service.lsManager.lockView!!, "1")
        settle(1)
        val drawn = StartProgram.drawnWindow(screen.root)
        // Corners away from the pad, the icon and the prompt.
        assertEquals(List(2) { DARK_GREEN }, listOf(drawn.getPixel(2, 2), drawn.getPixel(drawn.width - 3, drawn.height - 3)))
        StartProgram.assertPromptAndDotsStandOut(screen.tvEnterPass)
    }

    @Test
    fun aNewlyInstalledAppGetsTheAlertAndItsLockButtonLocksIt() {
        app.settingsDataManager.isNewAppAlert = true
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = CHAT
            applicationInfo = ApplicationInfo().apply { packageName = CHAT; nonLocalizedLabel = "Chat" }
        })
        shadowOf(app.packageManager).setApplicationIcon(CHAT, BitmapDrawable(app.resources, Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)))
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$CHAT")))
        toFront(CHAT)
        val alert = ShadowDialog.getLatestDialog()
        assertEquals("Lock Chat?", alert.findViewById<TextView>(R.id.app_label).text.toString())
        val lock = alert.findViewById<Button>(R.id.save_button_2)
        assertEquals("Lock", lock.text.toString())
        lock.performClick()
        // The system hands the alert's lock request to the running service.
        running.withIntent(generateSequence { shadowOf(app).nextStartedService }.first { it.action == "ACTION_LOCK_APP" }).startCommand(0, 2)
        toFront("com.example.notes")
        toFront(CHAT)
        assertEquals(CHAT, service.lsManager.lockedPackage)
    }

    @Test
    fun anAppNotLockedGetsNoLockScreen() {
        toFront("com.example.notes")
        assertFalse(service.lsManager.isShowing())
        assertNull(service.lsManager.lastLockRequest)
    }

    @Test
    fun theServiceRunsInTheForegroundWithItsNotification() {
        val shadow = shadowOf(service)
        assertEquals(1, shadow.lastForegroundNotificationId)
        assertEquals(ServiceNotificationBuilder.CHANNEL_ID, shadow.lastForegroundNotification.channelId)
        assertFalse(shadow.isForegroundStopped)
    }

    @Test
    fun withTheRelockTimerOnAnUnlockedAppStaysOpenUntilTheTimerEnds() {
        app.settingsDataManager.isRealockTimer = true
        app.settingsDataManager.realockTimerTime = "15"
        toFront(BANK)
        // The user types the PIN on the engine's lock screen.
        StartProgram.typePin(service.lsManager.lockView!!, "1234")
        settle(1)
        assertFalse(service.lsManager.isShowing())

        toFront(BANK)
        assertFalse(service.lsManager.isShowing())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        toFront(BANK)
        assertTrue(service.lsManager.isShowing())
    }

    private fun toFront(packageName: String) {
        val usageStats = app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        shadowOf(usageStats).addEvent(
            ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(packageName).setClass("$packageName.Main")
                .setTimeStamp(System.currentTimeMillis()).setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build()
        )
        settle(2)
    }

    /** The engine polls on real threads and shows the lock on the main looper: give both time. */
    private fun settle(seconds: Int) = repeat(seconds * 4) {
        Thread.sleep(250)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
    }

    private companion object {
        const val BANK = "com.example.bank"
        const val CHAT = "com.example.chat"
        const val DARK_GREEN = 0xFF0B3D2E.toInt()
    }
}
