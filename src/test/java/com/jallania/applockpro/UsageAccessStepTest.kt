package com.jallania.applockpro

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import com.jallania.applockpro.features.main.presentation.activity.PermissionBridgeActivity
import com.telmeto.PanelSDK
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The permission steps' usage-access step (the lock service reads the apps that come to the front
 * from UsageStatsManager): the bridge the step opens (tag 200) sends the user to the usage-access
 * settings (in the US after the research panel's consent) and closes once access is given.
 */
@RunWith(StartProgram.Host::class)
class UsageAccessStepTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    private fun usageAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)

    private fun bridge(): PermissionBridgeActivity {
        val intent = Intent(app, PermissionBridgeActivity::class.java).putExtra("TAG", 200)
        return Robolectric.buildActivity(PermissionBridgeActivity::class.java, intent).setup().get().also { settle() }
    }

    private fun settle() = repeat(6) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }

    @Test
    fun withoutUsageAccessTheStepOpensItsSettingsAndClosesOnceGiven() {
        usageAccess(AppOpsManager.MODE_DEFAULT)
        val bridge = bridge()
        val asked = shadowOf(bridge).nextStartedActivityForResult
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, asked.intent.action)
        assertEquals(false, bridge.isFinishing)
        usageAccess(AppOpsManager.MODE_ALLOWED)
        shadowOf(bridge).receiveResult(asked.intent, Activity.RESULT_CANCELED, null)
        settle()
        assertEquals(true, bridge.isFinishing)
    }

    @Test
    fun inTheUsTheStepGivesThePanelConsentBeforeItOpensTheSettings() {
        usageAccess(AppOpsManager.MODE_DEFAULT)
        PanelSDK.setConsent(false)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("us")
        val bridge = bridge()
        assertEquals(true, PanelSDK.consent)
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(bridge).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun withUsageAccessGivenTheStepClosesAtOnce() {
        usageAccess(AppOpsManager.MODE_ALLOWED)
        val bridge = bridge()
        assertNull(shadowOf(bridge).nextStartedActivityForResult)
        assertEquals(true, bridge.isFinishing)
    }
}
