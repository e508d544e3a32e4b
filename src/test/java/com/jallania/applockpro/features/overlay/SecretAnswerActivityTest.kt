package com.jallania.applockpro.features.overlay

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.jallania.applockpro.App
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.overlay.presentation.ui.activity.SecretAnswerActivity
import Yf.n_2
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Forgot password: the secret answer lets the user into the program, a wrong one is refused. */
@RunWith(StartProgram.Host::class)
class SecretAnswerActivityTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    private fun idle() = repeat(5) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    private fun screen(): SecretAnswerActivity {
        app.settingsDataManager.secretAnswerAfterRemoveEncrypt = "rex"
        app.settingsDataManager.secretQuestion = "QUESTION_PET"
        return Robolectric.buildActivity(SecretAnswerActivity::class.java, Intent().putExtra("packageName", "com.example.mail"))
            .setup().get().also { idle() }
    }

    private fun SecretAnswerActivity.answer(text: String) {
        (binding.input as EditText).setText(text)
        binding.button.performClick()
    }

    @Test
    fun theRightAnswerOpensTheProgramAndAWrongOneIsRefused() {
        val activity = screen()
        activity.answer("cat")
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertEquals(listOf(false, ""), listOf(activity.isFinishing, (activity.binding.input as EditText).text.toString()))
        activity.answer("rex")
        assertEquals(true, activity.isFinishing)
        assertEquals("com.jallania.applockpro.features.main.presentation.activity.MainActivity",
            shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun theRightAnswerIsNotSentToAnalytics() {
        screen().answer("rex")
        // The Mixpanel stand-in of this App keeps the events the program tracked.
        val sent = n_2.k.values.mapNotNull { it[app] }.flatMap { it.trackedEvents }
            .filter { it.first == "Security Question Changed" }.map { it.second.toString() }
        assertEquals(1, sent.size)
        assertFalse(sent[0], sent[0].contains("rex"))
        assertEquals("QUESTION_PET", org.json.JSONObject(sent[0]).getString("Question"))
    }

}
