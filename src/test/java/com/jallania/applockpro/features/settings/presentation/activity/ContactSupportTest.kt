package com.jallania.applockpro.features.settings.presentation.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.injection.AppComponent
import app.settings.event.SettingsEvent
import app.settings2.SettingsEventCollector
import app.support.ZendeskSupportRepository
import com.jallania.applockpro.App
import com.jallania.applockpro.StartProgram
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tr.com.sytavex.common.utils.FeedbackInfo
import tr.com.sytavex.common.ads.common.AdsHolder

/** Contact support and feedback, as the settings screen's collector handles their effects. */
@RunWith(StartProgram.Host::class)
class ContactSupportTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val graph = app.generatedComponent() as AppComponent
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Hands [effect] to the settings screen's collector and returns the activity it starts. */
    private fun handle(effect: SettingsEvent): Intent {
        val launcher = object : ActivityResultLauncher<String>() {
            override fun launch(input: String, options: ActivityOptionsCompat?) {}
            override fun unregister() {}
            override val contract: ActivityResultContract<String, *> get() = throw UnsupportedOperationException()
        }
        runBlocking {
            SettingsEventCollector(
                host, View(host), mutableStateOf(false), mutableStateOf(false), launcher, MainScope(),
                graph.zendeskSupportRepositoryProvider.get() as ZendeskSupportRepository, mutableStateOf(false), mutableStateOf(false),
                mutableStateOf(false), null, graph.provider14.get() as AdsHolder, app.premiumManager.get(), mutableStateOf(null),
            ).emit(effect)
        }
        return shadowOf(host).nextStartedActivity
    }

    @Test
    fun contactSupportOpensTheRequestFormWithTheAppsDetails() {
        val started = handle(SettingsEvent.ContactSupport)
        assertEquals(ZendeskActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(ZendeskActivity::class.java, started).setup().get()
        val web = shadowOf(activity.binding!!.webview)
        idleUntil { web.lastLoadedUrl != null }
        val page = Uri.parse(web.lastLoadedUrl)
        assertEquals("/hc/en-us/requests/new", page.path)
        assertEquals("1.0", page.getQueryParameter("app_version"))
        assertEquals("free", page.getQueryParameter("subscription_status"))
        assertEquals(true, page.getQueryParameter("description")!!.startsWith("App version: 1.0\nSubscription status: free\n"))
    }

    @Test
    fun feedbackOpensAMailWithTheAppsSubjectAndTheDevicesDetails() {
        val chooser = handle(SettingsEvent.FeedbackRequest(FeedbackInfo(subject = "AppLock Pro Feedback", deviceId = "device-7")))
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("mailto:", mail.dataString)
        assertEquals("AppLock Pro Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Device Id: device-7\n"))
    }
}
