package com.jallania.applockpro.features.main

import android.content.Intent
import android.os.Looper
import android.os.PowerManager
import androidx.test.core.app.ApplicationProvider
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.jallania.applockpro.App
import com.jallania.applockpro.R
import com.jallania.applockpro.features.overlay.presentation.ui.activity.SecretAnswerActivity
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.overlay.presentation.ui.activity.OverlayActivity
import com.jallania.applockpro.features.settings.presentation.fragment.SetupDialog
import com.jallania.applockpro.features.splash.presentation.ui.SplashActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import com.jallania.applockpro.features.premium_compose.PremiumComposeActivity
import server.FlagServer
import server.ProgramServer

/** The recovery-question prompt: the main screen asks for one from its second opening while none is stored. */
@RunWith(StartProgram.Host::class)
class RecoveryPromptTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun aLockIsSet() {
        runBlocking { app.settingsDataManager.setPasswordValueAndType("1234", "TYPE_PIN_4_DIGIT") }
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
    }

    private fun nextStarted(): Intent {
        repeat(60) {
            Thread.sleep(250)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            shadowOf(app).nextStartedActivity?.let { return it }
        }
        error("nothing started")
    }

    /** The launcher, the lock screen it leads to unlocked with the PIN, and the main screen it opens. */
    private fun openTheApp(): MainActivity {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val lock = nextStarted()
        assertEquals(OverlayActivity::class.java.name, lock.component!!.className)
        StartProgram.typePin(Robolectric.buildActivity(OverlayActivity::class.java, lock).setup().get(), "1234")
        val main = nextStarted()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, main).setup().get().also {
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theSecondOpeningAsksForTheRecoveryQuestionUntilOneIsStored() {
        assertNull(openTheApp().supportFragmentManager.findFragmentByTag("RECOVERY"))
        assertTrue(openTheApp().supportFragmentManager.findFragmentByTag("RECOVERY") is SetupDialog)
        app.settingsDataManager.secretAnswerAfterRemoveEncrypt = "blue"
        assertNull(openTheApp().supportFragmentManager.findFragmentByTag("RECOVERY"))
    }

    @Test
    fun thePromptsFourQuestionsAndAnswerAreStoredAndTheSecretAnswerScreenTakesOnlyThatAnswer() {
        openTheApp()
        val prompt = (openTheApp().supportFragmentManager.findFragmentByTag("RECOVERY") as SetupDialog).binding!!
        val questions = (0 until prompt.radioGroupQuestions.childCount).map { prompt.radioGroupQuestions.getChildAt(it) as RadioButton }
        assertEquals(listOf(R.string.app_poor_favorite_teacher, R.string.app_poor_favorite_movie, R.string.app_poor_pet_name,
            R.string.app_poor_magic_word).map(app::getString), questions.filter { it.isShown }.map { it.text.toString() })
        assertTrue(prompt.inputText.isShown && prompt.actionButton.text.isNotBlank())
        prompt.root.findViewById<RadioButton>(R.id.radioPet).performClick()
        prompt.inputText.setText("rex")
        prompt.actionButton.performClick()
        assertEquals("rex" to "QUESTION_PET", app.settingsDataManager.run { secretAnswerAfterRemoveEncrypt to secretQuestion })

        val secret = Robolectric.buildActivity(SecretAnswerActivity::class.java, Intent().putExtra("packageName", "com.example.mail")).setup().get()
        assertEquals(app.getString(R.string.app_poor_pet_name), (secret.binding.textView as TextView).text.toString())
        // A wrong answer keeps the screen; the stored one lets the user in.
        assertEquals(listOf(false, true), listOf("cat", "rex").map { answer ->
            (secret.binding.input as EditText).setText(answer)
            secret.binding.button.performClick()
            secret.isFinishing
        })
    }

    @Test
    fun theFlagServedPaywallAfterSetupOpensOnceFromThePromptsButtonAndLeavesTheUserUnpaid() {
        ProgramServer.flags.flags[AFTER_SETUP] = FlagServer.Flag(AFTER_SETUP, "on", null)
        try {
            openTheApp()
            val prompt = openTheApp().supportFragmentManager.findFragmentByTag("RECOVERY") as SetupDialog
            prompt.binding!!.actionButton.performClick()
            assertEquals(PremiumComposeActivity::class.java.name, nextStarted().component!!.className)
            assertTrue(app.settingsDataManager.isSetupPaywallShown)
            assertFalse(app.premiumManager.get().premium)
        } finally {
            ProgramServer.flags.flags.remove(AFTER_SETUP)
        }
    }

    private companion object {
        const val AFTER_SETUP = "FF_Should_Show_Paywall_After_Setup"
    }
}
