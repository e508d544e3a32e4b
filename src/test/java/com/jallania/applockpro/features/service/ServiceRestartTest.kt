package com.jallania.applockpro.features.service

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.PowerManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.jallania.applockpro.App
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.service.worker.ServiceCheckerWorker
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Restarting the lock service: after boot (receiver -> BootServiceStartWorker), after an app
 * update, and from the periodic ServiceCheckerWorker, each run by the app's own WorkManager
 * configuration (its worker factory).
 */
@RunWith(StartProgram.Host::class)
class ServiceRestartTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    /** The app's own start-up starts the service (its check 5 s after launch): let those starts pass first. */
    @Before
    fun letTheAppStartUp() {
        awaitStartedService(seconds = 20)
        while (awaitStartedService(seconds = 7) != null) Unit
    }

    @Test
    fun bootCompletedStartsTheLockService() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        assertEquals(AppLockService.ACTION_START_SERVICE, awaitStartedService()?.action)
    }

    @Test
    fun anAppUpdateStartsTheLockService() {
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED))
        assertEquals(AppLockService::class.java.name, awaitStartedService()?.component?.className)
    }

    @Test
    fun withTheLockSwitchedOffAnUpdateLeavesTheServiceStopped() {
        app.settingsDataManager.isAppLockStatus = false
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED))
        assertNull(awaitStartedService(seconds = 3))
    }

    @Test
    fun theServiceCheckRestartsAStoppedServiceOnlyWhenExemptFromBatteryOptimisation() {
        val check = OneTimeWorkRequest.Builder(ServiceCheckerWorker::class.java).build()
        WorkManager.getInstance(app).enqueue(check)
        assertNull(awaitStartedService(seconds = 3))

        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .setIgnoringBatteryOptimizations(app.packageName, true)
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.Builder(ServiceCheckerWorker::class.java).build())
        assertEquals(AppLockService.ACTION_START_SERVICE, awaitStartedService()?.action)
    }

    @Test
    fun afterTheAppIsSwipedFromRecentsTheAlarmRestartsTheServiceInTheForeground() {
        // The service as the app's start-up starts it; the user swipes the app from recents and
        // the system kills it.
        app.setServiceRunning(true)
        val first = Robolectric.buildService(AppLockService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        first.get().onTaskRemoved(null)
        first.destroy()

        // The alarm it scheduled fires: the system recreates the service with the alarm's intent.
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val restart = alarms.scheduledAlarms.mapNotNull { it.operation }.single { shadowOf(it).isServiceIntent }
        val restarted = Robolectric.buildService(AppLockService::class.java, shadowOf(restart).savedIntent).create().startCommand(0, 2)
        repeat(8) {
            Thread.sleep(250)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
        try {
            assertNotNull("the restarted service is not in the foreground", shadowOf(restarted.get()).lastForegroundNotification)
        } finally {
            restarted.destroy()
        }
    }

    /** Workers run on WorkManager's own threads: wait for the start they ask for. */
    private fun awaitStartedService(seconds: Int = 10): Intent? {
        repeat(seconds * 4) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            shadowOf(app).nextStartedService?.let { return it }
            Thread.sleep(250)
        }
        return null
    }
}
