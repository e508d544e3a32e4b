package com.jallania.applockpro.features.settings.presentation.fragment

import android.content.Intent
import android.os.Looper
import android.widget.RadioButton
import androidx.test.core.app.ApplicationProvider
import com.jallania.applockpro.App
import com.jallania.applockpro.R
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.overlay.presentation.ui.activity.SecretAnswerActivity
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tr.com.sytavex.common.applock_common.utils.QuestionSecurity

/** Changing the recovery question from the settings: its questions and Save button. */
@RunWith(StartProgram.Host::class)
class ChangeRecoveryKeywordFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    private fun idle() = repeat(5) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    // Hosted in one of the program's Hilt activities, the way the navigation host adds it.
    private fun screen(): ChangeRecoveryKeywordFragment {
        val host = Robolectric.buildActivity(SecretAnswerActivity::class.java, Intent().putExtra("packageName", "x")).setup().get()
        val fragment = ChangeRecoveryKeywordFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun theSettingsRowsScreenReadsItsQuestionsAndSaveStoresTheAnswerWithTheTouchedOne() {
        StartProgram.giveDisksRoom()
        val main = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible().get()
        idle()
        val screen = StartProgram.openSettingsRow(main, SettingsEnum.CHANGE_HIDDEN_ANSWER) as ChangeRecoveryKeywordFragment
        val questions = with(screen.binding.radioGroup) { (0 until childCount).map { getChildAt(it) as RadioButton } }
        assertEquals(listOf(R.string.app_poor_favorite_teacher, R.string.app_poor_favorite_movie, R.string.app_poor_pet_name, R.string.app_poor_magic_word, R.string.save).map(app::getString),
            (questions + screen.binding.button).map { it.text.toString() })
        StartProgram.touch(questions[1])
        screen.binding.answerEditText.setText("blue")
        StartProgram.touch(screen.binding.button)
        idle()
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
