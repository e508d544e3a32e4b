/*
 * Asks the stored secret question so the user can get back into the app. onCreate matches the
 * stored question type to an enum constant and shows its text, then reads the required
 * package-name extra. Continue hashes the typed answer and compares it with the stored value. A
 * match records a "dismissForRelock" event and brings MainActivity forward; a miss shakes the
 * field. The two playback helpers play either a recorded file from private storage or a configured
 * intruder sound.
 */
package com.torlelix.applocker.presentation.lock

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import animation.ErrorAnimator
import com.torlelix.applocker.R
import com.torlelix.applocker.common.PasswordHasher
import com.torlelix.applocker.databinding.ActivitySecretAnswerBinding
import com.torlelix.applocker.presentation.main.MainActivity
import com.torlelix.applocker.presentation.settings.ui.SecretQuestion
import com.torlelix.applocker.presentation.view.AppUsageHelper
import dagger.hilt.android.AndroidEntryPoint
import datamanager.SettingsDataManager
import extensions.showDialog
import intruder.IntruderOptionsLoader
import java.io.File
import javax.inject.Inject

/**
 * Asks the stored secret question and opens the main screen
 * when the entered answer matches.
 */
@AndroidEntryPoint
class SecretAnswerActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySecretAnswerBinding
    /**
     * Filled from the intent in onCreate; reading it earlier throws because it is lateinit.
     */
    private lateinit var attemptedPackageName: String

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    /**
     * The when covers every SecretQuestion constant, so a new constant needs a branch here before
     * this compiles.
     */
    private fun getIdQuestion(question: SecretQuestion) {
        binding.textView6.text = when (question) {
            SecretQuestion.QUESTION_MAGIC_WORD -> resources.getString(R.string.what_is_your_favourite_magic_word)
            SecretQuestion.QUESTION_PET -> resources.getString(R.string.what_was_your_nickname_in_childhood)
            SecretQuestion.QUESTION_MOVIE -> resources.getString(R.string.what_is_your_favourite_movie)
            SecretQuestion.QUESTION_TEACHER -> resources.getString(R.string.what_is_your_favourite_teacher)
        }
    }

    private fun incorrectForTypeRecord() {
        val cw = ContextWrapper(this)
        // getDir creates the private "record" directory if it is missing; when audio.mp3 is
        // absent, nothing plays.
        val directory = cw.getDir("record", AppCompatActivity.MODE_PRIVATE)
        val audioFile = File(directory, "audio.mp3")
        val mediaPlayer = MediaPlayer()
        if (audioFile.exists()) {
            mediaPlayer.setDataSource(audioFile.path)
            mediaPlayer.prepare()
            mediaPlayer.start()
        }
    }

    private fun incorrectForTypeSound() {
        // The loaded value is cast to Int as a raw resource id, and the cast throws if it is
        // anything else.
        val valueSound = IntruderOptionsLoader(this).loadSoundRes(settingsDataManager.getIntruderSoundId().toInt()).value as Int
        val player = MediaPlayer.create(this, valueSound)
        player.start()
        // Once playback ends, the player is stopped and reset.
        player.setOnCompletionListener {
            player.stop()
            player.reset()
        }
    }

    /**
     * Back press calls showDialog in place of the default handling, so it does not simply finish
     * this screen.
     */
    override fun onBackPressed() {
        showDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySecretAnswerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The stored type is matched by enum name; when no constant matches, textView6 keeps its
        // layout text.
        SecretQuestion.values().find {
            it.name == settingsDataManager.getSecretQuestionType()
        }?.let {
            getIdQuestion(it)
        }

        // Throws if the activity was started without the extra, which createIntent always sets.
        attemptedPackageName = intent.getStringExtra("packageName")!!

        binding.btnContinue.setOnClickListener {
            if (binding.editTextSecretAnswer.text.toString().isNotEmpty()) {
                // Only a hash is compared, so the stored answer must have been saved through the
                // same PasswordHasher.
                if (PasswordHasher().hash(binding.editTextSecretAnswer.text.toString()) == settingsDataManager.getSecretAnswer()) {
                    AppUsageHelper.recordEvent("dismissForRelock")
                    val intent = Intent(applicationContext, MainActivity::class.java).apply {
                        // If MainActivity is already in the task, the activities above it are
                        // finished and it comes to the top.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    startActivity(intent)
                    finish()
                } else {
                    ErrorAnimator.shake(binding.editTextSecretAnswer, this)
                }

            } else {
                ErrorAnimator.shake(binding.editTextSecretAnswer, this)
            }
            // Runs after every attempt, so the field is empty after both a miss and a match.
            binding.editTextSecretAnswer.text.clear()

        }

        binding.customToolbarRelock.imgBackButtonClick {
            showDialog()
        }
    }

    companion object {
        fun createIntent(context: Context, packageName: String): Intent {
            return Intent(context, SecretAnswerActivity::class.java).also {
                it.putExtra("packageName", packageName)
                // Assignment replaces any other flags; NEW_TASK allows starting from a context
                // that is not an activity.
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
    }
}
