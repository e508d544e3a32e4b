package com.jallania.applockpro.features.service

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
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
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
