package com.jallania.applockpro.features.fcm_notification

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.injection.AppComponent
import com.jallania.applockpro.App
import com.jallania.applockpro.R
import com.jallania.applockpro.features.feature_discovery_push.trampoline.FeatureDiscoveryPushTrampolineActivity
import com.jallania.applockpro.features.overlay.presentation.ui.activity.OverlayActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import server.FlagServer
import server.ProgramServer
import tr.com.sytavex.common.applock_common.harness.data.HarnessFlagsSyncManager
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.fcm_notification.service.AppLockFCMService
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.premium.presentation.fragment.PaywallTrialDialog
import deeplink.DeepLink
import offers.OfferType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A server push, delivered to the manifest's messaging service as Firebase delivers it. */
@RunWith(StartProgram.Host::class)
class PushNotificationTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    private fun receivePush(vararg data: Pair<String, String>): Notification {
        val service = Robolectric.buildService(AppLockFCMService::class.java).create().get()
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").apply { data.forEach { putExtra(it.first, it.second) } })
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
    }

    @Test
    fun aPushWithADeepLinkShowsANotificationWhoseTapOpensTheOffer() {
        val notification = receivePush("title" to "Last chance", "message" to "Half price today", "deep_link" to "applockpro://first_offer")
        assertEquals("Last chance", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("applock_pro_channel", notification.channelId)
        val tap = shadowOf(notification.contentIntent).savedIntent
        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val offer = main.supportFragmentManager.findFragmentByTag(OfferType.FIRST_OFFER.value)
        assertTrue(offer is PaywallTrialDialog)
        assertEquals(OfferType.FIRST_OFFER, (offer as PaywallTrialDialog).offerType)
    }

    @Test
    fun pushesPostedTogetherEachOpenTheirOwnLink() {
        val service = Robolectric.buildService(AppLockFCMService::class.java).create().get()
        val links = listOf("applockpro://third_offer", "applockpro://second_offer", "applockpro://no_such_screen")
        for (link in links) {
            service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", link).putExtra("deep_link", link))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        val taps = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.associate {
            it.extras.getString(Notification.EXTRA_TITLE) to shadowOf(it.contentIntent).savedIntent.getSerializableExtra("deeplink", DeepLink::class.java)
        }
        assertEquals(links.zip(listOf(DeepLink.THIRD_OFFER, DeepLink.SECOND_OFFER, null)).toMap(), taps)
    }

    /** The feature-discovery push: scheduled after install (remote flag on), posted on its day, its tap opens its screen behind the lock. */
    @Test
    fun theFeatureDiscoveryPushIsScheduledPostedOnItsDayAndOpensItsScreenBehindTheLock() {
        // Installed two days ago less 14 s: day 3 begins a few seconds after the app schedules
        // its pushes (some ten seconds after its start).
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime =
            System.currentTimeMillis() - Duration.ofDays(2).toMillis() + 14_000
        val flag = HarnessDefaults.FF_FEATURE_DISCOVERY_PUSHES_ENABLED.name
        ProgramServer.flags.flags[flag] = FlagServer.Flag(flag, "on", null)
        try {
            runBlocking { ((app.generatedComponent() as AppComponent).provider110.get() as HarnessFlagsSyncManager).syncOnAppStart() }
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            val work = WorkManager.getInstance(app)
            assertEquals(WorkInfo.State.ENQUEUED, waitFor { work.getWorkInfosByTag("feature_discovery_push").get().singleOrNull() }.state)
            val posted = waitFor {  shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.singleOrNull { it.channelId == "CHANNEL_ID_FEATURE_DISCOVERY" } }
            assertEquals(app.getString(R.string.feature_discovery_premium_title), posted.extras.getString(Notification.EXTRA_TITLE))
            Robolectric.buildActivity(FeatureDiscoveryPushTrampolineActivity::class.java, shadowOf(posted.contentIntent).savedIntent).setup()
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(OverlayActivity::class.java.name to DeepLink.ONBOARDING_PAYWALL,
                opened.component!!.className to opened.getSerializableExtra("deeplink", DeepLink::class.java))
        } finally {
            ProgramServer.flags.flags.remove(flag)
        }
    }

    private fun <T> waitFor(what: () -> T?): T {
        repeat(80) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            what()?.let { return it }
            Thread.sleep(250)
        }
        error("waited in vain")
    }

    @Test
    fun aPushWithoutALinkOrWithAnUnknownOneOpensTheMainScreenAsItIs() {
        for (link in listOf(null, "applockpro://no_such_screen")) {
            val notification = receivePush(*listOfNotNull("title" to "Hello", link?.let { "deep_link" to it }).toTypedArray())
            val tap = shadowOf(notification.contentIntent).savedIntent
            assertEquals(MainActivity::class.java.name, tap.component!!.className)
            assertNull(tap.getSerializableExtra("deeplink", DeepLink::class.java))
            app.getSystemService(NotificationManager::class.java).cancelAll()
        }
    }
}
