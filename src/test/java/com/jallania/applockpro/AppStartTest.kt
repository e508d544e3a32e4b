package com.jallania.applockpro

import android.app.Activity
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.config.SettingsMigrator
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.overlay.presentation.ui.activity.OverlayActivity
import com.jallania.applockpro.features.settings.presentation.activity.SetLockActivity
import com.jallania.applockpro.features.splash.presentation.ui.SplashActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings

/** The program's start: the launcher leads to the lock screen once a lock is set, and the PIN rules. */
@RunWith(StartProgram.Host::class)
class AppStartTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    /** A 4-digit PIN stored as the set-lock screen stores it, with the permissions its first run asks. */
    private fun lockScreen(): Activity {
        runBlocking { app.settingsDataManager.setPasswordValueAndType("1234", "TYPE_PIN_4_DIGIT") }
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = StartProgram.nextStarted()!!
        assertEquals(OverlayActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(OverlayActivity::class.java, next).setup().get()
    }

    @Test
    fun theLauncherLeadsToTheLockScreenAndTheRightPinOpensTheMainScreen() {
        val lock = lockScreen()
        StartProgram.typePin(lock, "1234")
        assertEquals(MainActivity::class.java.name, StartProgram.nextStarted(5)!!.component!!.className)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theLockScreenAsksForThePinBeforeAnyEntryAndItsPromptAndDotsStandOut() {
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (view is TextView && view.isShown) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        val lock = lockScreen()
        collect(lock.window.decorView)
        assertEquals(listOf("Enter your PIN"), texts.filter { it.isNotBlank() })
        // One digit typed: the prompt and each dot, typed or not, stand out from the default background.
        StartProgram.typePin(lock, "1")
        repeat(5) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) } // the background's load
        StartProgram.assertPromptAndDotsStandOut(lock.findViewById(R.id.lockTitle))
    }

    @Test
    fun aWrongPinKeepsTheLockScreen() {
        val lock = lockScreen()
        StartProgram.typePin(lock, "1235")
        // The pad checks the PIN on the touch that completes it (LockScreenContent); the wrong
        // PIN's shake animation keeps running, so no clock is advanced here.
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(false, lock.isFinishing)
    }

    @Test
    fun aMismatchedConfirmationSavesNothingAndTheSetupDoneAgainSavesThePin() {
        val setLock = Robolectric.buildActivity(SetLockActivity::class.java).setup().get()
        // Key by key, the looper not run in between: a refused confirmation's shake repeats without end.
        fun enterAndConfirm(first: String, second: String) = listOf(first, second).forEach { pin ->
            pin.forEach { StartProgram.typePin(setLock, "$it") }
            setLock.binding.actionText.performClick()
        }
        val reads = { with(setLock.binding) { listOf(actionText, tvTitle, tvSubTitle).map { it.text.toString() } } }
        val firstEntry = reads()
        enterAndConfirm("1234", "5678")
        assertEquals("", app.settingsDataManager.passwordValueAfterRemoveEncrypt)
        assertEquals(firstEntry, reads()) // label, title and subtitle of a first entry again
        assertEquals(SetLockActivity.DEFAULT_STEP, setLock.passcodeStage)
        assertEquals("", setLock.firstPasscode)
        enterAndConfirm("2580", "2580")
        // The save writes on an IO thread and goes on on the main one, task by task: the refused
        // confirmation's shake is stopped once it starts.
        repeat(100) {
            if (app.settingsDataManager.passwordValueAfterRemoveEncrypt.isEmpty()) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).runOneTask()
                setLock.binding.messageText.clearAnimation()
            }
        }
        assertEquals("2580", app.settingsDataManager.passwordValueAfterRemoveEncrypt)
    }

    @Test
    fun theOldLockedAppsListIsClearedOnceMoved() {
        app.settingsDataManager.lockedApps = "[com.example.mail]"
        runBlocking { SettingsMigrator(app.settingsDataManager, app.encryptedSharedPreferences.get(), app.useCases.get()).syncLockedApps() }
        assertEquals("", app.settingsDataManager.lockedApps)
    }
}
