package com.solvelix.eventtrackersdk

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.injection.AppComponent
import app.events2.EventRepository
import com.jallania.applockpro.App
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.splash.presentation.ui.SplashActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.FlagServer
import server.ProgramServer
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tracking.EventTrackerConfigHolder

/** Ad impressions go to the program's event tracker (FF_Singular_Event_Config's api on): stored, then sent by its worker. */
@RunWith(StartProgram.Host::class)
class EventTrackerTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val flag = HarnessDefaults.FF_SINGULAR_EVENT_CONFIG.name
    private val store get() = (app.generatedComponent() as AppComponent).provider120.get() as EventRepository

    private fun runUntil(what: String, done: () -> Boolean) {
        repeat(120) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(250)
        }
        val sync = WorkManager.getInstance(app).getWorkInfosForUniqueWork("event_tracker_sync_work").get()
        error("not reached: $what (sync work: ${sync.map { "${it.state} after ${it.runAttemptCount} runs" }})")
    }

    /** The flag server turns the tracker on; the splash's sync brings the flag in; the tracker has started. */
    @Before
    fun theTrackerIsOn() {
        theDeviceIsOnline()
        ProgramServer.flags.flags[flag] = FlagServer.Flag(flag, "api", """{"singular":true,"api":true}""")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        runUntil("flag synced") { HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_SINGULAR_EVENT_CONFIG).api }
        runUntil("tracker started") { EventTrackerSDK.getInstance(app).isInitialized() }
    }

    @After
    fun theFlagServerAsFound() {
        ProgramServer.flags.flags.remove(flag)
    }

    /**
     * The host's network is up: the system tells the program's network listeners (WorkManager's
     * among them), as Android does when one is registered; Robolectric does not.
     */
    private fun theDeviceIsOnline() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // What WorkManager's network request asks for (the framework's defaults with internet).
        listOf(
            NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
            NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
            NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED,
            NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED, NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING,
            NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED, NetworkCapabilities.NET_CAPABILITY_FOREGROUND,
        ).forEach { shadowOf(capabilities).addCapability(it) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }
    }

    private fun anAdImpression(unit: String) = app.analyticsFacade.get().trackAdImpression(
        app, "max", unit, "BANNER", "max", 0.002, "USD", "exact", "home", "US", "")

    @Test
    fun anAdImpressionIsStoredAndTheSyncWorkerSendsItOrKeepsItWhenTheServerRefuses() {
        val before = ProgramServer.events.received.size
        anAdImpression("unit-1")
        runUntil("event stored") { runBlocking { store.countUnsyncedEvents() } == 1 }
        runUntil("event sent") { theDeviceIsOnline(); ProgramServer.events.received.size > before }
        val sent = ProgramServer.events.received.last()
        assertEquals("ad_impression", sent.get("event_name").asString)
        assertEquals("unit-1", sent.getAsJsonObject("properties").get("ad_unit_id").asString)
        assertEquals(EventTrackerConfigHolder.configFlow.value!!.projectName, sent.get("project_name").asString)
        runUntil("sent event deleted") { runBlocking { store.countUnsyncedEvents() } == 0 }

        val config = EventTrackerConfigHolder.configFlow.value!!
        EventTrackerConfigHolder.install(config.copy(baseUrl = "${config.baseUrl}no_such_path/"))
        try {
            // Each impression asks for a sync at once, which may run before the impression is
            // stored: the second one's sync finds the first.
            anAdImpression("unit-2")
            runUntil("event stored") { runBlocking { store.countUnsyncedEvents() } == 1 }
            anAdImpression("unit-3")
            // The refused send is to be tried again later: the run ends and is queued anew.
            val sync = WorkManager.getInstance(app)
            runUntil("send refused") {
                theDeviceIsOnline()
                sync.getWorkInfosForUniqueWork("event_tracker_sync_work").get().single()
                    .let { it.runAttemptCount > 0 && it.state == WorkInfo.State.ENQUEUED }
            }
            runUntil("both kept") { runBlocking { store.countUnsyncedEvents() } == 2 }
        } finally {
            EventTrackerConfigHolder.install(config)
        }
    }
}
