package com.jallania.applockpro.features.settings.presentation.fragment

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.jallania.applockpro.App
import com.jallania.applockpro.R
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.overlay.presentation.ui.activity.SecretAnswerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tr.com.sytavex.common.applock_common.utils.QuestionSecurity

/** Changing the recovery question from the settings: its Save button. */
@RunWith(StartProgram.Host::class)
class ChangeRecoveryKeywordFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    // Hosted in one of the program's Hilt activities, the way the navigation host adds it.
    private fun screen(): ChangeRecoveryKeywordFragment {
        val host = Robolectric.buildActivity(SecretAnswerActivity::class.java, Intent().putExtra("packageName", "x")).setup().get()
        val fragment = ChangeRecoveryKeywordFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun saveStoresTheAnswerWithTheChosenQuestion() {
        val screen = screen()
        screen.binding.radioGroup.check(R.id.radioButtonQuestion2)
        screen.binding.answerEditText.setText("blue")
        screen.binding.button.performClick()
        assertEquals("blue", app.settingsDataManager.secretAnswerAfterRemoveEncrypt)
        assertEquals(QuestionSecurity.QUESTION_MOVIE.name, app.settingsDataManager.secretQuestion)
    }

    @Test
    fun anAnswerShorterThanThreeCharactersIsRefused() {
        app.settingsDataManager.secretAnswerAfterRemoveEncrypt = "rex"
        val screen = screen()
        screen.binding.answerEditText.setText("ab")
        screen.binding.button.performClick()
        assertEquals("rex", app.settingsDataManager.secretAnswerAfterRemoveEncrypt)
        assertEquals(app.getString(R.string.your_answers_must_be_at_least_3_characters_long), ShadowToast.getTextOfLatestToast())
    }
}
