package com.jallania.applockpro.features.fcm_notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.jallania.applockpro.App
import java.time.Duration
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
