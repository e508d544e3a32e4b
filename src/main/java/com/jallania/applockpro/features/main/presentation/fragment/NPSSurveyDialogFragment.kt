/*
 * Shows a non-cancelable survey dialog where the user picks a score from a radio group, can type a
 * comment, and submits both to NpsViewModel. onCreateView resolves each child view by ID and fails
 * fast with an exception naming the first missing one, then builds the binding that every later
 * callback uses. onStart sizes the window to the screen width minus side margins on a transparent
 * background, and onViewCreated fills in the option labels and wires the listeners. The listeners
 * keep score and comment up to date, and both are read only when submit is pressed. The dialog
 * closes itself on submit, later or close, or as soon as the view model's survey state stops being
 * idle.
 */
package com.jallania.applockpro.features.main.presentation.fragment

import androidx.viewbinding.ViewBindings

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.NpsSurveyBinding
import app.databinding.SurveyOptionBinding
import kotlinx.coroutines.launch
import app.permission.NpsIdleState
import app.permission.NpsViewModel

@AndroidEntryPoint
class NPSSurveyDialogFragment : Hilt_NPSSurveyDialogFragment() {
    /**
     * Assigned only inside onCreateView; onViewCreated and every listener read it, so nothing may
     * touch it before the view is created.
     */
    lateinit var binding: NpsSurveyBinding
    val viewModel: NpsViewModel by viewModels()
    /**
     * 1-based position of the checked radio button within scoreGroup, or 0 when nothing is
     * checked; if the user never picks one, submit sends 0.
     */
    var score: Int = 0
    /**
     * Mirrors the comment box exactly as typed, untrimmed; trimming happens only at submit.
     */
    var comment: String = ""

    /**
     * DialogFragment applies the style returned here when it builds the dialog.
     */
    override fun getTheme(): Int {
        return 2132083142
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so layout params declared on the root are not applied; the
        // window size set in onStart governs the width instead.
        val view = layoutInflater.inflate(2131558708, null, false)
        // Binds the child views in order; the first missing one ends the run with its ID left in `id`
        var id = 2131361978
        run {
            val commentInput = ViewBindings.findChildViewById<View>(view, id) as EditText? ?: return@run
            id = 2131362157
            val backButton = ViewBindings.findChildViewById<View>(view, id) as MaterialButton? ?: return@run
            id = 2131362187
            val skipButton = ViewBindings.findChildViewById<View>(view, id) as AppCompatButton? ?: return@run
            id = 2131362188
            val laterButton = ViewBindings.findChildViewById<View>(view, id) as AppCompatButton? ?: return@run
            id = 2131362221
            // Lookups without a name keep no reference; they only confirm that the view exists
            // before the binding is built.
            ViewBindings.findChildViewById<View>(view, id) as RadioButton? ?: return@run
            id = 2131362222
            ViewBindings.findChildViewById<View>(view, id) as RadioButton? ?: return@run
            id = 2131362223
            ViewBindings.findChildViewById<View>(view, id) as RadioButton? ?: return@run
            id = 2131362224
            ViewBindings.findChildViewById<View>(view, id) as RadioButton? ?: return@run
            id = 2131362225
            ViewBindings.findChildViewById<View>(view, id) as RadioButton? ?: return@run
            id = 2131362226
            ViewBindings.findChildViewById<View>(view, id) as RadioButton? ?: return@run
            id = 2131362227
            ViewBindings.findChildViewById<View>(view, id) as RadioButton? ?: return@run
            id = 2131362228
            ViewBindings.findChildViewById<View>(view, id) as RadioButton? ?: return@run
            id = 2131362229
            ViewBindings.findChildViewById<View>(view, id) as RadioButton? ?: return@run
            id = 2131362230
            ViewBindings.findChildViewById<View>(view, id) as RadioButton? ?: return@run
            id = 2131362198
            val commentButton = ViewBindings.findChildViewById<View>(view, id) as MaterialButton? ?: return@run
            id = 2131362199
            val clearButton = ViewBindings.findChildViewById<View>(view, id) as MaterialButton? ?: return@run
            id = 2131362205
            val submitButton = ViewBindings.findChildViewById<View>(view, id) as MaterialButton? ?: return@run
            id = 2131362297
            val messageText = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = 2131362347
            ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@run
            id = 2131362468
            val scoreLayout = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@run
            id = 2131362469
            val answersLayout = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = 2131362470
            val commentLayout = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@run
            id = 2131362471
            val thanksLayout = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@run
            id = 2131362776
            ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = 2131362814
            val closeImage = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = 2131362840
            ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = 2131362841
            ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = 2131363117
            // Each option is an included layout, bound through its own binding class rather than
            // cast to a single view type.
            val option1View = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            val option1 = SurveyOptionBinding.bind(option1View)
            id = 2131363118
            val option2View = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            val option2 = SurveyOptionBinding.bind(option2View)
            id = 2131363119
            val option3View = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            val option3 = SurveyOptionBinding.bind(option3View)
            id = 2131363120
            val option4View = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            val option4 = SurveyOptionBinding.bind(option4View)
            id = 2131363220
            ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = 2131363807
            val scoreGroup = ViewBindings.findChildViewById<View>(view, id) as RadioGroup? ?: return@run
            id = 2131364244
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = 2131364245
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = 2131364250
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = 2131364253
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = 2131364267
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = 2131364268
            val titleText = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = 2131364283
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = 2131364296
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run

            // Only the views that the dialog uses are passed, and their positions must match the
            // parameters of NpsSurveyBinding's constructor.
            binding = NpsSurveyBinding(
                view as ConstraintLayout, commentInput,
                backButton, skipButton, laterButton, commentButton,
                clearButton, submitButton, messageText, scoreLayout,
                answersLayout, commentLayout, thanksLayout, closeImage, option1,
                option2, option3, option4, scoreGroup, titleText
            )
            // Turns off dismissal by back press and outside touch, so only the buttons, the close
            // image or a state change can close the dialog.
            isCancelable = false
            return binding.root
        }
        // Reached only when a lookup returned null; the exception names the resource, so the
        // layout entry that is missing is easy to find.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStart() {
        super.onStart()
        val paddingDp = 24f
        val density = resources.displayMetrics.density
        // Leaves a 24dp margin on each side. For example, density 2.75 gives 24 × 2.75 × 2 = 132
        // px, so a screen 1080 px wide yields a dialog 948 px wide.
        val paddingPx = (paddingDp * density * 2).toInt()
        dialog?.apply {
            window?.apply {
                // A transparent window background lets the layout's own background show in place
                // of the default dialog frame.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val width = resources.displayMetrics.widthPixels - paddingPx
                val height = WindowManager.LayoutParams.WRAP_CONTENT
                setLayout(width, height)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title resource is a format string with one argument, filled with a second string
        // resource.
        binding.titleText.text = getString(2132018407, getString(2132017310))

        val labels = listOf(
            2132018413,
            2132018412,
            2132018410,
            2132018411,
        )

        // Rebinds the option roots in the order 4, 3, 1, 2, so zip pairs the first label with
        // option4, the second with option3, and so on. Reordering either list changes which option
        // shows which text.
        val answerViews = listOf(
            SurveyOptionBinding.bind(binding.option4.root),
            SurveyOptionBinding.bind(binding.option3.root),
            SurveyOptionBinding.bind(binding.option1.root),
            SurveyOptionBinding.bind(binding.option2.root)
        )

        // zip stops at the shorter list; both lists hold four entries here, so every option gets a
        // label.
        answerViews.zip(labels) { viewBinding, label ->
            viewBinding.optionText.text = getString(label)
        }

        // This is tied to the fragment's lifecycle, not the view's. Once the survey leaves its
        // idle state (dismissed or submitted), the dialog closes. The state-loss variant avoids a crash if this comes after the
        // state is saved.
        lifecycleScope.launch {
            viewModel.surveyStateFlow.collect { state ->
                if (state != NpsIdleState) {
                    dismissAllowingStateLoss()
                }
            }
        }

        // Score is the checked button's child index plus one, so the third child gives 3. When the
        // check is cleared, checkedId is -1, findViewById returns null, indexOfChild returns -1,
        // and score drops back to 0.
        binding.scoreGroup.setOnCheckedChangeListener { group, checkedId ->
            score = group.indexOfChild(group.findViewById<View>(checkedId)) + 1
        }

        binding.clearButton.setOnClickListener {
            binding.scoreGroup.clearCheck()
        }

        // Only reveals the comment section; the watcher below tracks the typed text all the time,
        // whether or not the section is visible.
        binding.commentButton.setOnClickListener {
            binding.commentLayout.visibility = View.VISIBLE
        }

        // Runs after every edit, including the clear done by the back button, which resets comment
        // to an empty string.
        binding.commentInput.addTextChangedListener {
            comment = it.toString()
        }

        // Submits whatever score and comment are held at that moment, then closes the dialog
        // without waiting for the view model to finish.
        binding.submitButton.setOnClickListener {
            viewModel.submitSurvey(score, comment.trim())
            dismissAllowingStateLoss()
        }

        // Hides the comment section and clears its text, so a discarded comment cannot be
        // submitted later.
        binding.backButton.setOnClickListener {
            binding.commentLayout.visibility = View.GONE
            binding.commentInput.text?.clear()
        }

        // Shows the thanks section but does not dismiss; the dialog stays until another control
        // closes it or the survey state leaves idle.
        binding.skipButton.setOnClickListener {
            binding.thanksLayout.visibility = View.VISIBLE
        }

        // Later and the close image both close the dialog without sending anything to the view
        // model.
        binding.laterButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.closeImage.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
