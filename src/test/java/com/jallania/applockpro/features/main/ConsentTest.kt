package com.jallania.applockpro.features.main

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.os.PowerManager
import android.telephony.TelephonyManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.settings3.SettingsViewModel
import com.applovin.sdk.AppLovinSdk
import com.google.android.ump.ConsentInformation.ConsentStatus
import com.google.android.ump.UserMessagingPlatform
import com.jallania.applockpro.App
import com.jallania.applockpro.R
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.main.presentation.fragment.GarretiaAcceptDialogFragment
import com.jallania.applockpro.features.main.presentation.fragment.MainFragment
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum
import com.jallania.applockpro.features.settings_compose.ui.main.SettingsMainFragment
import events.ChildClickedEvent
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** The consents the main screen asks for: the ads' privacy consent and, in the US, the data-sharing consent. */
@RunWith(StartProgram.Host::class)
class ConsentTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val consent get() = UserMessagingPlatform.getConsentInformation(app)

    private fun run() = repeat(5) { Thread.sleep(200); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    /** The main screen as the user opens it again (its setup prompts included). */
    private fun main(): MainActivity {
        StartProgram.giveDisksRoom()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { run() }
    }

    /** The main screen's settings tab; its list. */
    private fun settingsList(activity: MainActivity): SettingsViewModel {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val tabs = host.childFragmentManager.fragments.first() as MainFragment
        tabs.binding.tabLayout.getTabAt(3)!!.select()
        run()
        return ViewModelProvider(tabs.childFragmentManager.fragments.filterIsInstance<SettingsMainFragment>().single())[SettingsViewModel::class.java]
    }

    private fun SettingsViewModel.rows() = uiState.value.parents.flatMap { it.childList }

    private fun permissionsHeld() {
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
    }

    @Test
    fun theMainScreenAsksForAdsConsentOnceThePermissionsAreHeldAndThePrivacyRowOpensTheConsentForm() {
        consent.reset() // a new install: nothing asked yet (the consent SDK keeps its state per process)
        // Without the overlay permission nothing is asked: the settings list offers the privacy
        // settings, whose row asks the ads SDK to show its consent form over the screen.
        val first = main()
        val list = settingsList(first)
        assertEquals(ConsentStatus.UNKNOWN, consent.consentStatus)
        list.onEvent(ChildClickedEvent(list.rows().first { it.enum == SettingsEnum.MANAGE_PRIVACY_SETTINGS }))
        run()
        assertSame(first, AppLovinSdk.getInstance(app).cmpService.shownOver)
        // With both permissions held the main screen asks: consent is not required here, so ads may
        // be requested, and the list leaves the privacy row out.
        permissionsHeld()
        val later = settingsList(main())
        assertEquals(ConsentStatus.NOT_REQUIRED, consent.consentStatus)
        assertTrue(consent.canRequestAds())
        assertFalse(later.rows().any { it.enum == SettingsEnum.MANAGE_PRIVACY_SETTINGS })
    }

    @Test
    fun inTheUsTheMainScreenAsksForDataSharingOnceItsTextOpensThePrivacyPolicyAndItsButtonClosesIt() {
        permissionsHeld()
        app.settingsDataManager.secretAnswerAfterRemoveEncrypt = "blue" // the recovery prompt is answered
        val network = shadowOf(app.getSystemService(TelephonyManager::class.java))
        network.setNetworkCountryIso("fr")
        assertNull(main().supportFragmentManager.findFragmentByTag("Garretia"))
        assertFalse(app.settingsDataManager.isInitGarretia)
        network.setNetworkCountryIso("us")
        val shown = main()
        val dialog = shown.supportFragmentManager.findFragmentByTag("Garretia") as GarretiaAcceptDialogFragment
        assertTrue(dialog.dialog!!.isShowing)
        assertTrue(app.settingsDataManager.isInitGarretia) // stored once shown: it is asked once
        assertEquals("Got it", dialog.binding.button.text.toString()) // the one way on has its word
        // With a browser installed, the text opens the privacy policy the settings' privacy row opens.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        shadowOf(app).checkActivities(true)
        dialog.binding.textView.performClick()
        val policy = shadowOf(app).nextStartedActivity.data
        dialog.binding.button.performClick()
        run()
        assertNull(shown.supportFragmentManager.findFragmentByTag("Garretia"))
        val list = settingsList(shown)
        list.onEvent(ChildClickedEvent(list.rows().first { it.enum == SettingsEnum.PRIVACY_POLICY }))
        run()
        assertEquals(shadowOf(app).nextStartedActivity.data, policy)
        assertNull(main().supportFragmentManager.findFragmentByTag("Garretia"))
    }

    @Test
    fun theDataSharingDialogComesBackWhenTheScreenTurnsAndItsButtonStillClosesIt() {
        permissionsHeld()
        app.settingsDataManager.secretAnswerAfterRemoveEncrypt = "blue"
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("us")
        StartProgram.giveDisksRoom()
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup().also { run() }
        screen.recreate().also { run() }
        val dialog = screen.get().supportFragmentManager.findFragmentByTag("Garretia") as GarretiaAcceptDialogFragment
        dialog.binding.button.performClick()
        run()
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("Garretia"))
    }
}
