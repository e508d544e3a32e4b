/*
 * Shows the user's saved secret question on a screen whose views are looked up one by one from an
 * inflated layout, and closes on the button or the toolbar back icon. onCreate inflates the
 * layout, fetches each required child by ID, wraps them in an o_2 binding and sets it as content.
 * It then reads the stored question name from settingsDataManager to pick the matching string, and
 * requires a "packageName" intent extra.
 */
package com.torlelix.applocker.features.main.presentation.activity

import android.os.Bundle
import android.support.v4.media.o_2
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import base.BaseActivity
import com.torlelix.applocker.core.presentation.view.CustomToolbar
import com.otaliastudios.cameraview.CameraView
import javax.inject.Inject
import questions.SecretQuestion
import settings.SettingsDataManager
import transitions.ViewTransitions

class SecretAnswerActivity : BaseActivity() {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: o_2

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Runs the default back handling, then the ViewTransitions exit transition, then finish(), so
     * a system back press also gets the exit transition.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ViewTransitions.applyExitTransition(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558441, null, false)
        // Each lookup fails fast: a missing child throws a NullPointerException naming the
        // resource, so a layout change breaks here at creation rather than later as a null.
        val button = ViewBindings.findChildViewById<AppCompatButton>(view, 2131362062)
            ?: throw missingViewError(view, 2131362062)
        val cameraView = ViewBindings.findChildViewById<CameraView>(view, 2131362098)
            ?: throw missingViewError(view, 2131362098)
        val toolbar = ViewBindings.findChildViewById<CustomToolbar>(view, 2131362238)
            ?: throw missingViewError(view, 2131362238)
        val answerInput = ViewBindings.findChildViewById<EditText>(view, 2131362335)
            ?: throw missingViewError(view, 2131362335)
        val firstLabel = ViewBindings.findChildViewById<TextView>(view, 2131363183)
            ?: throw missingViewError(view, 2131363183)
        val secondLabel = ViewBindings.findChildViewById<TextView>(view, 2131363451)
            ?: throw missingViewError(view, 2131363451)
        val questionText = ViewBindings.findChildViewById<TextView>(view, 2131363452)
            ?: throw missingViewError(view, 2131363452)
        binding = o_2(
            view as ConstraintLayout, button, cameraView, toolbar,
            answerInput, firstLabel, secondLabel, questionText, 2
        )
        setContentView(binding.a())

        // The stored value is matched against enum constant names. If none matches, question stays
        // null and the question view keeps its layout text. The as String cast throws if the
        // stored value is not a String.
        val question = SecretQuestion.values().firstOrNull {
            it.name == settingsDataManager["QUESTION_TEACHER", "SECRET_QUESTION"] as String
        }

        question?.let {
            // The when is exhaustive over SecretQuestion, so adding a constant needs a new branch
            // here or this won't compile.
            val questionString = when (it) {
                SecretQuestion.PET -> resources.getString(2132018200)
                SecretQuestion.HOBBY -> resources.getString(2132018198)
                SecretQuestion.FATHERS_NAME -> resources.getString(2132018199)
                SecretQuestion.MOTHERS_NAME -> resources.getString(2132018197)
            }
            (binding.i as TextView).text = questionString
        }

        // The package name extra is required to open this screen.
        intent.getStringExtra("packageName")!!

        (binding.c as AppCompatButton).setOnClickListener {
            finish()
        }

        (binding.e as CustomToolbar).setImgBackClickListener { finish() }
    }

    /**
     * Builds the message with the resource's full name in package:type/entry form; getResourceName
     * itself throws if the ID is unknown.
     */
    private fun missingViewError(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

}
