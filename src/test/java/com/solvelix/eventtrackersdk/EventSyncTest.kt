package com.solvelix.eventtrackersdk

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.events2.EventRepository
import app.injection.AppComponent
import com.jallania.applockpro.App
import com.jallania.applockpro.StartProgram
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.FlagServer
import server.ProgramServer
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.harness.data.HarnessFlagsSyncManager
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults

/**
 * The event tracker as the program runs it: an ad impression reported to the analytics facade is
 * stored by the tracker (FF_Singular_Event_Config with api on), and EventSyncWorker, queued on
 * WorkManager with a network constraint, sends the stored events in a batch once the device has a
 * connected, validated network.
 */
@RunWith(StartProgram.Host::class)
class EventSyncTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val graph = app.generatedComponent() as AppComponent
    private val flag = HarnessDefaults.FF_SINGULAR_EVENT_CONFIG.name

    @Before
    fun theFlagServerTurnsTheTrackerOn() {
        ProgramServer.flags.flags[flag] = FlagServer.Flag(flag, "on", """{"singular":false,"api":true}""")
        runBlocking { (graph.provider110.get() as HarnessFlagsSyncManager).syncOnAppStart() }
    }

    @After
    fun theFlagServerAsFound() {
        ProgramServer.flags.flags.remove(flag)
    }

    private fun runUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The device's network becomes connected and validated (Robolectric's reports neither); the system tells its callbacks. */
    private fun online() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    private fun sent(adUnitId: String) = synchronized(ProgramServer.events) {
        ProgramServer.events.received.filter { it.getAsJsonObject("properties")?.get("ad_unit_id")?.asString == adUnitId }
    }

    @Test
    fun anAdImpressionIsKeptOfflineThenSentInABatchAndCleared() {
        val events = graph.provider120.get() as EventRepository
        val unit = "rewarded-${System.nanoTime()}"
        (graph.provider5.get() as AnalyticsFacade)
            .trackAdImpression(app, "max", unit, "REWARDED", "max", 0.02, "USD", "exact", "reward", "US", "")
        runUntil("the event stored") { runBlocking { events.countUnsyncedEvents() } == 1 }
        assertEquals(emptyList<Any>(), sent(unit))

        online()
        runUntil("the batch sent and cleared") { sent(unit).isNotEmpty() && runBlocking { events.countUnsyncedEvents() } == 0 }
        val event = sent(unit).single()
        assertEquals("ad_impression", event.get("event_name").asString)
        assertEquals("USD", event.getAsJsonObject("properties").get("currency").asString)
    }
}
