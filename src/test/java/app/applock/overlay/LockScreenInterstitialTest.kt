package app.applock.overlay

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.injection.AppComponent
import com.jallania.applockpro.App
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.apps.data.model.LockedApps
import com.jallania.applockpro.features.service.AppLockService
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.applovin.mediation.MaxError
import org.junit.After
import org.junit.Test
import server.FlagServer
import server.ProgramServer
import tr.com.sytavex.common.applock_common.harness.data.HarnessFlagsSyncManager
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowUsageStatsManager
import tr.com.sytavex.common.ads.interstitial_ads.InterstitialLockScreenAdManager
import tr.com.sytavex.common.ads.interstitial_ads.InterstitialLockScreenAdManager.LockScreenInterstitialState

/**
 * The lock screen's ads after an unlock (LockOverlayController.decideAdAction, then the ad slots of
 * the served configuration), for a free user online, with the lock service as the app starts it:
 * no ad fills.
 */
@RunWith(StartProgram.Host::class)
class LockScreenInterstitialTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val settings = app.settingsDataManager
    private val interstitial = (app.generatedComponent() as AppComponent).provider31.get() as InterstitialLockScreenAdManager

    private fun settle(seconds: Int) = repeat(seconds * 4) {
        Thread.sleep(250)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
    }

    @Test
    fun theUnlockDueForAnInterstitialAsksForItAndForTheConfiguredMrecAndWithNoFillShowsNoAdAndNoPaywall() {
        runBlocking {
            settings.setPasswordValueAndType("1234", "TYPE_PIN_4_DIGIT")
            app.useCases.get().addLockedApp(LockedApps(BANK))
        }
        ShadowSettings.setCanDrawOverlays(true)
        ProgramServer.flags.flags[CONFIG] = FlagServer.Flag(CONFIG, "mrec", """{"rules":[{"minRamMb":-1,"scenario":"MREC","showMrec":true}]}""")
        runBlocking { ((app.generatedComponent() as AppComponent).provider110.get() as HarnessFlagsSyncManager).syncOnAppStart() }
        app.setServiceRunning(true)
        val running = Robolectric.buildService(AppLockService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        settle(2)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        // Installed two days ago (interstitials start on the first day), and the shipped frequency
        // is 8: this lock screen is the eighth, the one that shows the ad.
        app.adsDataManager.get().firstInstallTimeForOrganicAndPaidUserInterstitialAd = System.currentTimeMillis() - 2 * 86_400_000L
        settings.showOverlayCount = 7
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addEvent(
            ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(BANK).setClass("$BANK.Main")
                .setTimeStamp(System.currentTimeMillis()).setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build()
        )
        settle(2)
        assertEquals(8, settings.showOverlayCount)
        StartProgram.typePin(running.get().lsManager.lockView!!, "1234") // on the engine's lock screen
        settle(2)
        // No ad was held at show time: the lock screen asked the network for one and got none.
        assertEquals(LockScreenInterstitialState.FAILED_TO_LOAD, interstitial.lockScreenInterstitialState)
        // The next lock screen's MREC, as the served ad configuration asks, was asked for and not filled.
        val ads = running.get().lsManager.overlayController.adsHolder
        assertEquals(listOf(true, false), listOf(ads.checkMrectIsReadyToShow(), ads.checkMrecIsFilled()))
        val started = generateSequence { shadowOf(app).nextStartedActivity }.mapNotNull { it.component?.shortClassName }.toList()
        assertEquals(emptyList<String>(), started.filter { "Interstitial" in it || "Premium" in it || "Paywall" in it })
        assertFalse(app.premiumManager.get().premium)
        running.destroy()
    }

    @Test
    fun aLoadAfterANetworkErrorGoesToTheFallbackUnitAndWithNoneSetLeavesTheNextLoadFree() {
        // Retry backoff on, with no wait after a network error: the next load asks the fallback
        // unit, which this build leaves blank, so no request goes out.
        ProgramServer.flags.flags[BACKOFF] = FlagServer.Flag(BACKOFF, "on", null)
        ProgramServer.flags.flags[COOLDOWN] = FlagServer.Flag(COOLDOWN, "0", null)
        runBlocking { ((app.generatedComponent() as AppComponent).provider110.get() as HarnessFlagsSyncManager).syncOnAppStart() }
        interstitial.maxAdListener.onAdLoadFailed("YOUR_LOCK_SCREEN_INTERSTITIAL_AD_UNIT_ID", object : MaxError {
            override fun getCode() = -1000
            override fun getMessage() = "network error"
        })
        interstitial.loadInterstitial()
        assertFalse(interstitial.isInterstitialRequestActive)
        assertEquals(LockScreenInterstitialState.IDLE, interstitial.lockScreenInterstitialState)
    }

    @After
    fun serverFlagsAsFound() {
        ProgramServer.flags.flags.remove(CONFIG)
        ProgramServer.flags.flags.remove(BACKOFF)
        ProgramServer.flags.flags.remove(COOLDOWN)
    }

    private companion object {
        const val BANK = "com.example.bank"
        const val CONFIG = "FF_Ad_Config_V2"
        const val BACKOFF = "FF_Use_Retry_Backoff"
        const val COOLDOWN = "FF_Ls_Int_Retry_Network_Cooldown_Seconds"
    }
}
