package com.jallania.applockpro.features.settings

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.soundlist.SoundAdapter
import app.settings3.SettingsViewModel
import com.jallania.applockpro.App
import com.jallania.applockpro.R
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.main.presentation.fragment.MainFragment
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum
import com.jallania.applockpro.features.settings.presentation.fragment.AlertInIncorrectFragment
import com.jallania.applockpro.features.settings.presentation.fragment.AttemptLimitFragment
import com.jallania.applockpro.features.settings.presentation.fragment.FakeAppIconFragment
import com.jallania.applockpro.features.settings.presentation.fragment.FakeCrashMessageFragment
import com.jallania.applockpro.features.settings.presentation.fragment.RelockTimeFragment
import com.jallania.applockpro.features.settings.presentation.fragment.SafeTimeIntervalFragment
import com.jallania.applockpro.features.settings.presentation.fragment.UnlockAnimationFragment
import com.jallania.applockpro.features.settings.presentation.activity.ZendeskActivity
import com.jallania.applockpro.features.settings_compose.ui.main.SettingsMainFragment
import com.rm.rmswitch.RMSwitch
import dialog.ConfirmDialog
import events.ChildClickedEvent
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.flags.SubSettingFlags
import com.jallania.applockpro.features.service.AppLockService
import com.jallania.applockpro.features.settings.presentation.fragment.BiometricScreenFragmentTest
import com.jallania.applockpro.features.settings_compose.ui.biometric.BiometricScreenFragment as ComposeBiometricScreenFragment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import androidx.compose.ui.graphics.toArgb
import tr.com.sytavex.common.compose.theme.applockpro.AppLockProDarkColors
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import android.net.ConnectivityManager
import android.view.ViewGroup
import androidx.core.view.children
import app.injection.AppComponent
import com.applovin.mediation.nativeAds.MaxNativeAdView
import kotlinx.coroutines.runBlocking
import server.FlagServer
import server.ProgramServer
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.applock_common.harness.data.HarnessFlagsSyncManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager

/**
 * Rows of the settings tab (MainActivity's fourth tab) as a premium user taps them: each opens its
 * screen, and what the screen saves is the setting the lock engine reads.
 */
@RunWith(StartProgram.Host::class)
class SettingsRowsTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val settings: SettingsDataManager get() = app.settingsDataManager
    private lateinit var activity: MainActivity
    private lateinit var list: SettingsViewModel
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun run() = repeat(5) { Thread.sleep(200); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    /** The settings tab, shown to a user who has bought premium (the billing stand-in answers unpaid at start), or not. */
    private fun settingsTab(premium: Boolean = true) {
        StartProgram.giveDisksRoom()
        activity = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible().get()
        run()
        if (premium) app.premiumManager.get().premium = true
        val main = host.childFragmentManager.fragments.first() as MainFragment
        main.binding.tabLayout.getTabAt(3)!!.select()
        run()
        list = ViewModelProvider(main.childFragmentManager.fragments.filterIsInstance<SettingsMainFragment>().single())[SettingsViewModel::class.java]
    }

    /** Taps the row [row] of the list; the screen it opens. */
    private fun tap(row: SettingsEnum) {
        list.onEvent(ChildClickedEvent(list.uiState.value.parents.flatMap { it.childList }.first { it.enum == row }))
        run()
    }

    private inline fun <reified T : Fragment> open(row: SettingsEnum): T {
        tap(row)
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    private fun nodes(): List<SemanticsNode> {
        fun roots(v: View): List<RootForTest> = if (v is RootForTest) listOf(v) else (v as? ViewGroup)?.children?.flatMap { roots(it) }?.toList().orEmpty()
        // Robolectric draws no frames: the lazy list composes its rows when measured.
        return roots(activity.window.decorView).onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
    }

    private fun shown(text: String) = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    /** The name the list shows on [row]'s line, its category opened first by a touch where it shows. */
    private fun line(row: SettingsEnum): SemanticsNode {
        val category = list.uiState.value.parents.first { p -> p.childList.any { it.enum == row } }
        val name = category.childList.first { it.enum == row }.name
        if (shown(name) == null) touch(shown(category.name)!!)
        return shown(name)!!
    }

    private fun switchOf(row: SettingsEnum) = line(row).parent!!.children.first { SemanticsProperties.ToggleableState in it.config }

    /** A finger's touch where [node] shows. */
    private fun touch(node: SemanticsNode) {
        val at = node.boundsInWindow.center
        StartProgram.touch(activity.window.decorView, x = at.x, y = at.y)
        run()
    }

    private fun isOn(row: SettingsEnum) = switchOf(row).config[SemanticsProperties.ToggleableState] == ToggleableState.On

    private fun View.flip() { findViewById<RMSwitch>(R.id.rmSwitch).performClick(); run() }

    private fun RecyclerView.tapItem(position: Int) {
        measure(1000, 2000); layout(0, 0, 1000, 2000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        run()
    }

    @Test
    fun relockTimeIsTurnedOnWithThePickedTime() {
        settings.isRealockTimer = false
        settingsTab()
        val screen = open<RelockTimeFragment>(SettingsEnum.RELOCK_TIME)
        screen.binding.actionButton.flip()
        screen.binding.recyclerView.tapItem(2)
        screen.binding.addButton.performClick()
        run()
        assertTrue(settings.isRealockTimer)
        assertEquals("45", settings.realockTimerTime)
    }

    @Test
    fun theSafeTimeIntervalIsStoredAsItsFourFields() {
        settingsTab()
        val screen = open<SafeTimeIntervalFragment>(SettingsEnum.SAFE_TIME_INTERVAL)
        // Off: no hours and no Save; on: the hours and Save show.
        assertEquals(listOf(View.GONE, View.GONE), listOf(screen.binding.editTextStart.visibility, screen.binding.btnSave.visibility))
        screen.binding.swtLockTimer.flip()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(screen.binding.editTextStart.visibility, screen.binding.btnSave.visibility))
        screen.binding.editTextStart.setText("22:15")
        screen.binding.editTextFinish.setText("07:30")
        screen.binding.btnSave.performClick()
        run()
        assertTrue(settings.isLockTimer)
        assertEquals("22-15-07-30", settings.lockTimerZamanAraligi)
        // Opened again it shows the stored hours; turned off, it hides them and stores off.
        val again = open<SafeTimeIntervalFragment>(SettingsEnum.SAFE_TIME_INTERVAL)
        assertEquals(View.VISIBLE, again.binding.btnSave.visibility)
        again.binding.swtLockTimer.flip()
        assertEquals(View.GONE, again.binding.btnSave.visibility)
        assertFalse(settings.isLockTimer)
    }

    @Test
    fun thePickedAttemptLimitIsSaved() {
        settingsTab()
        val screen = open<AttemptLimitFragment>(SettingsEnum.ATTEMPT_LIMIT)
        screen.binding.recyclerView.tapItem(2)
        screen.binding.addButton.performClick()
        run()
        assertEquals(10, settings.attemptLimit)
    }

    @Test
    fun thePickedUnlockAnimationIsSavedAndOn() {
        settings.isUnlockAnimationActive = false
        settingsTab()
        val screen = open<UnlockAnimationFragment>(SettingsEnum.UNLOCK_ANIMATION)
        screen.binding!!.actionButton.flip()
        screen.binding!!.recyclerView.tapItem(4)
        screen.binding!!.addButton.performClick()
        run()
        assertTrue(settings.isUnlockAnimationActive)
        assertEquals(SettingsDataManager.UnlockAnimationValue.FadeOut.id, settings.unlockAnimationValue)
    }

    @Test
    fun aFreeUsersRowAsksForTheInterstitialAndItsScreensNativeSlotStaysEmptyWithNoFill() {
        ProgramServer.flags.flags[NATIVE_ADS] = FlagServer.Flag(NATIVE_ADS, "on", null)
        try {
            runBlocking { ((app.generatedComponent() as AppComponent).provider110.get() as HarnessFlagsSyncManager).syncOnAppStart() }
            settingsTab(premium = false)
            val connectivity = app.getSystemService(ConnectivityManager::class.java)
            shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
            val screen = open<FakeCrashMessageFragment>(SettingsEnum.FAKE_ERROR_MESSAGE)
            // The row went on to its screen; the interstitial it asked for got no fill.
            assertEquals(AdsHolder.AdsListenerEnum.FAIL, screen.adsHolder.interstitialLiveData.value)
            fun ads(v: View): Int = if (v is MaxNativeAdView) 1 else (v as? ViewGroup)?.children?.sumOf { ads(it) } ?: 0
            assertEquals(0, ads(screen.binding.listLayout))
            assertFalse(app.premiumManager.get().premium)
        } finally {
            ProgramServer.flags.flags.remove(NATIVE_ADS)
        }
    }

    @Test
    @Config(qualifiers = "w400dp-h2400dp") // the first close type shows whole
    fun theFakeCrashMessageIsTurnedOnWithThePickedCloseType() {
        settings.isFakeMessageActive = false
        settingsTab()
        val screen = open<FakeCrashMessageFragment>(SettingsEnum.FAKE_ERROR_MESSAGE)
        screen.binding.actionButton.flip()
        StartProgram.touch(screen.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView) // long press
        run()
        screen.binding.addButton.performClick()
        run()
        assertTrue(settings.isFakeMessageActive)
        assertEquals("CLOSE_TYPE_LONG_CLICK", settings.fakeMessageCloseType)
    }

    @Test
    fun applyingAFakeIconSwitchesTheLauncherIconAfterConfirming() {
        settingsTab()
        val screen = open<FakeAppIconFragment>(SettingsEnum.FAKE_APP_ICON)
        screen.requireView().findViewById<View>(R.id.setting_switch).flip()
        screen.requireView().findViewById<View>(R.id.action_button).performClick() // the stored choice: the calculator
        run()
        val confirm = ShadowDialog.getLatestDialog() as ConfirmDialog
        confirm.binding.positiveButton.performClick()
        run()
        assertTrue(settings.isFakeAppIconActive)
        assertEquals("CALCULATOR", settings.fakeAppIconValue)
        fun state(alias: String) = app.packageManager.getComponentEnabledSetting(ComponentName(app, "com.jallania.applockpro.$alias"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("CalculatorMode"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("NormalMode"))
    }

    @Test
    fun helpAndAboutRowsOpenWhatTheyName() {
        settingsTab()
        tap(SettingsEnum.GET_ANSWER) // support messaging
        assertEquals("zendesk.messaging.android.internal.messagingscreen.MessagingActivity", shadowOf(app).nextStartedActivity.component!!.className)
        tap(SettingsEnum.FEATURE_REQUEST) // the support request form
        assertEquals(ZendeskActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        tap(SettingsEnum.PRIVACY_POLICY)
        assertEquals("android.intent.action.VIEW", shadowOf(app).nextStartedActivity.action)
        tap(SettingsEnum.TERMS_OF_USE)
        assertEquals("android.intent.action.VIEW", shadowOf(app).nextStartedActivity.action)
        tap(SettingsEnum.RATE_US)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        tap(SettingsEnum.FOLLOW_US)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        tap(SettingsEnum.RELEASE_NOTES_AND_LICENCE)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        tap(SettingsEnum.USER_ID)
        val clip = (app.getSystemService(ClipboardManager::class.java)).primaryClip!!
        assertEquals(app.settingsDataManager.userId, clip.getItemAt(0).text)
    }

    @Test
    fun aSoundFromTheServerIsDownloadedAndBecomesTheWrongAttemptAlert() {
        settings.isAlertInIncorrect = false
        settingsTab()
        val screen = open<AlertInIncorrectFragment>(SettingsEnum.ALERT_IN_INCORRECT)
        screen.binding.settingSwitch.flip()
        val sounds = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = sounds.adapter as SoundAdapter
        val card = adapter.sounds.indexOfFirst { it.viewType == 1 && it.isPremium == false }
        val sound = adapter.sounds[card]
        StartProgram.touch(sounds.findViewHolderForAdapterPosition(card)!!.itemView) // downloads it and picks it
        val file = File(File(app.getDir("sound", Context.MODE_PRIVATE), "sound"), sound.post_url!!)
        repeat(20) { if (!file.exists()) run() }
        assertTrue(file.exists())
        screen.binding.btnSave.performClick()
        run()
        assertTrue(settings.isAlertInIncorrect)
        assertEquals("REACTION_TYPE_SOUND", settings.alertReactionType)
        assertEquals(sound.post_url, settings.alertReactionSoundId) // the lock screen plays this file
    }

    /** A touch on each switch row's switch flips it and stores it; the lock status stops and starts the lock service. */
    @Test
    @Config(qualifiers = "w400dp-h2400dp") // the opened category's rows all show
    fun aTouchOnEachSwitchFlipsItsSetting() {
        settings.isAppLockStatus = true
        settingsTab()
        val rows = mapOf(SettingsEnum.LOCKER_STATUS to settings::isAppLockStatus, SettingsEnum.ADAPTIVE_FINGERPRINT to settings::isAdaptiveFingerprint,
            SettingsEnum.VIBRATE_ON_TOUCH to settings::isVibrationOnTouch, SettingsEnum.VIBRATE_IN_INCORRECT to settings::isVibrationIncorrect,
            SettingsEnum.LINE_VISIBILITY to settings::isLineVisibility, SettingsEnum.NEW_APPLICATION_ALERT to settings::isNewAppAlert)
        for ((row, stored) in rows) {
            val was = isOn(row)
            assertEquals(row.name, was, stored.get())
            touch(switchOf(row))
            assertEquals(row.name, listOf(!was, !was), listOf(stored.get(), isOn(row)))
        }
        assertTrue(generateSequence { shadowOf(app).nextStoppedService }.any { it.component?.className == AppLockService::class.java.name })
        shadowOf(app).clearStartedServices()
        touch(switchOf(SettingsEnum.LOCKER_STATUS))
        assertTrue(settings.isAppLockStatus)
        assertTrue(generateSequence { shadowOf(app).nextStartedService }.any { it.action == AppLockService.ACTION_START_SERVICE })
    }

    /** A free user's touch on Invisible pattern lines: the paywall, and the switch stays off. */
    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    fun aFreeUsersInvisibleLinesSwitchOpensThePaywallAndStaysOff() {
        settings.isLineVisibility = false
        settingsTab(premium = false)
        touch(switchOf(SettingsEnum.LINE_VISIBILITY))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(settings.isLineVisibility)
        assertFalse(isOn(SettingsEnum.LINE_VISIBILITY))
    }

    /** The biometric row's compose screen: a touch on its switch asks for the finger, a recognised one turns it on. */
    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    fun theComposeBiometricSwitchAsksForTheFingerAndARecognisedOneTurnsItOn() {
        SubSettingFlags.useComposeScreens = true
        try {
            Shadow.extract<ShadowBiometricManager>(app.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true)
            settings.isBiometric = false
            settingsTab()
            touch(line(SettingsEnum.BIOMETRIC_AND_FINGERPRINT))
            assertTrue(host.childFragmentManager.primaryNavigationFragment is ComposeBiometricScreenFragment)
            fun switch() = nodes().first { SemanticsProperties.ToggleableState in it.config }
            touch(switch())
            assertEquals(ToggleableState.On, switch().config[SemanticsProperties.ToggleableState])
            assertFalse(settings.isBiometric)
            BiometricScreenFragmentTest.recognisedFinger(activity)
            run()
            assertTrue(settings.isBiometric)
        } finally {
            SubSettingFlags.useComposeScreens = null // the flag's cache outlives a test
        }
    }

    /** The dark mode switch; the tab as the next start draws it (its background). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w400dp-h2400dp")
    fun theDarkModeSwitchDrawsTheSettingsTabDarkFromTheNextStart() {
        settingsTab()
        touch(switchOf(SettingsEnum.DARK_MODE))
        assertTrue(settings.isDarkModeEnable)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        settingsTab()
        val tab = (host.childFragmentManager.fragments.first() as MainFragment).childFragmentManager.fragments.filterIsInstance<SettingsMainFragment>().single().requireView()
        val drawn = Bitmap.createBitmap(tab.width, tab.height, Bitmap.Config.ARGB_8888).also { tab.draw(Canvas(it)) }
        assertEquals(AppLockProDarkColors.surface.toArgb(), drawn.getPixel(1, tab.height - 2))
    }

    private companion object {
        const val NATIVE_ADS = "FF_Show_Native_Ads_On_Settings"
    }
}
