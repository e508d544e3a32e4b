package com.jallania.applockpro

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.PowerManager
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.onboarding_paywall.presentation.fragment.OnboardingPaywallDialog
import com.jallania.applockpro.features.overlay.presentation.ui.activity.OverlayActivity
import com.jallania.applockpro.features.premium.presentation.fragment.PaywallTrialDialog
import com.jallania.applockpro.features.premium_compose.PremiumComposeActivity
import com.jallania.applockpro.features.splash.presentation.ui.SplashActivity
import kotlinx.coroutines.runBlocking
import offers.OfferType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** Links that open the app (a view URL, or a push's deep_link extra) reach their screen behind the lock screen. */
@RunWith(StartProgram.Host::class)
class DeepLinkTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun aLockIsSet() {
        runBlocking { app.settingsDataManager.setPasswordValueAndType("1234", "TYPE_PIN_4_DIGIT") }
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
    }

    // The splash's route waits 2 s of real time before it starts the lock screen.
    private fun nextStarted(): Intent = StartProgram.nextStarted() ?: error("nothing started")

    /** The splash opened with [link]; the lock screen it leads to unlocked with the PIN; the main screen it opens. */
    private fun openThroughTheLockScreen(link: Intent): MainActivity {
        Robolectric.buildActivity(SplashActivity::class.java, link.setClass(app, SplashActivity::class.java)).setup()
        val lock = nextStarted()
        assertEquals(OverlayActivity::class.java.name, lock.component!!.className)
        StartProgram.typePin(Robolectric.buildActivity(OverlayActivity::class.java, lock).setup().get(), "1234")
        val main = nextStarted()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, main).setup().get().also {
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun FragmentActivity.shown(tag: String) = supportFragmentManager.findFragmentByTag(tag)

    @Test
    fun aViewUrlOpensItsOfferAfterTheUnlock() {
        val main = openThroughTheLockScreen(Intent(Intent.ACTION_VIEW, Uri.parse("applockpro://second_offer")))
        assertEquals(OfferType.SECOND_OFFER, (main.shown(OfferType.SECOND_OFFER.value) as PaywallTrialDialog).offerType)
    }

    @Test
    fun theDeepLinkExtraReachesTheOnboardingPaywallAndThePremiumScreen() {
        val paywall = openThroughTheLockScreen(Intent().putExtra("deep_link", "applockpro://onboarding_paywall"))
        assertTrue(paywall.shown("OnboardingPaywallDialog") is OnboardingPaywallDialog)
        openThroughTheLockScreen(Intent().putExtra("deep_link", "applockpro://special_offer_3"))
        assertEquals(PremiumComposeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
