package com.jallania.applockpro.features.onboarding_revamp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.injection.AppComponent
import com.jallania.applockpro.App
import com.jallania.applockpro.R
import com.jallania.applockpro.features.apps.data.source.local.dao.LockedAppDao
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.overlay.presentation.ui.activity.OverlayActivity
import com.jallania.applockpro.features.splash.presentation.ui.SplashActivity
import com.jallania.applockpro.features.welcome.WelcomeActivity
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.FlagServer
import server.ProgramServer
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults

/** A first run with FF_Onboarding_New_Flow_V1 at "variant" goes through the compose onboarding. */
@RunWith(StartProgram.Host::class)
class OnboardingRevampTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val flag = HarnessDefaults.FF_ONBOARDING_NEW_FLOW_V1.name
    private val dao = (app.generatedComponent() as AppComponent).provider55.get() as LockedAppDao

    @Before
    fun theFlagServerSendsFirstRunsToTheNewOnboarding() {
        ProgramServer.flags.flags[flag] = FlagServer.Flag(flag, "variant", null)
    }

    @After
    fun theFlagServerAsFound() {
        ProgramServer.flags.flags.remove(flag)
    }

    private fun nodes(view: View): List<SemanticsNode> =
        if (view is RootForTest) view.semanticsOwner.getAllSemanticsNodes(true)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { nodes(g.getChildAt(it)) } } ?: emptyList()

    private fun texts(view: View) = nodes(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    private fun click(root: View, text: String) = nodes(root).first { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsActions.OnClick in n.config
    }.config[SemanticsActions.OnClick].action!!()

    /** Idles the main looper (and lets the IO threads work) until [done]. */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        error("waited in vain")
    }

    @Test
    fun theSplashLeadsThroughTheWelcomeToTheOnboardingWhoseStepsEndOnTheMainScreen() {
        StartProgram.install("com.whatsapp", "WhatsApp")
        StartProgram.install("com.example.notes", "Notes")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val welcome = StartProgram.nextStarted()!!
        assertEquals(WelcomeActivity::class.java.name, welcome.component!!.className)
        Robolectric.buildActivity(WelcomeActivity::class.java, welcome).setup()
        val onboarding = StartProgram.nextStarted()!!
        assertEquals(OnboardingRevampActivity::class.java.name, onboarding.component!!.className)
        val screen = Robolectric.buildActivity(OnboardingRevampActivity::class.java, onboarding).setup().get()
        assertEquals(true, app.settingsDataManager.isOnboardingInProgress)

        val steps = mutableListOf<String>()
        while (!screen.isFinishing && steps.size < 20) {
            shadowOf(Looper.getMainLooper()).idle()
            val root = screen.window.decorView
            val step = app.settingsDataManager.onboardingResumeStep
            steps += step
            when (step) {
                // The choose-apps page loads the launchable apps with the known one (a messenger) picked.
                "CHOOSE_APPS" -> {
                    val lockOne = app.getString(R.string.onboarding_choose_apps_button_lock_app, 1).uppercase()
                    waitFor { lockOne in texts(root) }
                    click(root, lockOne)
                }
                // The passcode page: a PIN typed, then typed again to confirm, is stored as the lock;
                // a confirmation that differs stores nothing and starts over.
                "PASSCODE" -> {
                    val set = app.getString(R.string.onboarding_passcode_set).uppercase()
                    waitFor { set in texts(root) }
                    fun enter(code: String) {
                        code.forEach { click(root, it.toString()); shadowOf(Looper.getMainLooper()).idle() }
                        click(root, set)
                        shadowOf(Looper.getMainLooper()).idle()
                    }
                    enter("123456")
                    enter("654321")
                    assertEquals("PASSCODE" to "", app.settingsDataManager.run { onboardingResumeStep to passwordValueAfterRemoveEncrypt })
                    enter("123456")
                    enter("123456")
                }
                // The ready step has no buttons: it moves on after its pause.
                "READY" -> assertEquals(listOf("READY"), texts(root))
                else -> click(root, "Continue")
            }
            waitFor { screen.isFinishing || app.settingsDataManager.onboardingResumeStep != step }
        }
        assertEquals(
            listOf("WELCOME", "TELL_US_WHY", "USAGE_ACCESS", "CHOOSE_APPS", "PASSCODE", "FINGERPRINT", "OVERLAY_PERMISSION", "READY"),
            steps,
        )
        assertEquals(listOf("com.whatsapp"), runBlocking(Dispatchers.IO) { dao.getLockedAppsSync() }.map { it.packageName })
        assertEquals("123456" to "TYPE_PIN_6_DIGIT", app.settingsDataManager.run { passwordValueAfterRemoveEncrypt to passwordType })
        assertEquals(MainActivity::class.java.name, StartProgram.nextStarted()!!.component!!.className)
        assertEquals("", app.settingsDataManager.onboardingResumeStep)
        // The next start leads to the lock screen, not back to the welcome.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(OverlayActivity::class.java.name, StartProgram.nextStarted()!!.component!!.className)
    }
}
