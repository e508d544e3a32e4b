/*
 * Lets the user pick a password type from four radio buttons and returns the choice through the
 * Fragment Result API under PasswordTypeClickListener.REQUEST_KEY. Unlike the alert-type dialog,
 * the initial check and both button listeners are wired inside onCreateView right after the
 * binding is built, so there is no onViewCreated step. Cancel dismisses without posting a result.
 */
package com.torlelix.applocker.features.settings.presentation.fragment

import android.os.Bundle
import android.support.v4.media.o_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import screens.PasswordTypeClickListener
import screens.SelectPasswordTypeDialogFragmentArgs
import com.torlelix.applocker.R
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectPasswordTypeDialogFragment : Hilt_SelectPasswordTypeDialogFragment() {

    /**
     * Built in onCreateView from the root and the looked-up views; its members i and d are cast to
     * RadioGroup and MaterialButton where they are used.
     */
    private lateinit var binding: o_2

    private val args by navArgs<SelectPasswordTypeDialogFragmentArgs>()

    companion object {

        const val DEFAULT_ARG = 0

    }

    override fun getTheme(): Int {
        return R.style.DialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Runs after the dialog window exists, which is why the size is set here and not in
     * onCreateView.
     */
    override fun onStart() {
        super.onStart()

        // Dialog width
        dialog?.window?.setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT )

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = layoutInflater.inflate(2131558648, null, false)
        // Look up each required view; the id being looked up is kept for the error message
        var missingId = 2131362059
        // Each missing view exits run early, leaving missingId on the failed id for the error
        // below.
        run {
            val firstButton = ViewBindings.findChildViewById<MaterialButton>(rootView, missingId) ?: return@run
            missingId = 2131362075
            val secondButton = ViewBindings.findChildViewById<MaterialButton>(rootView, missingId) ?: return@run
            missingId = 2131363186
            val firstRadioButton = ViewBindings.findChildViewById<RadioButton>(rootView, missingId) ?: return@run
            missingId = 2131363187
            val secondRadioButton = ViewBindings.findChildViewById<RadioButton>(rootView, missingId) ?: return@run
            missingId = 2131363191
            val thirdRadioButton = ViewBindings.findChildViewById<RadioButton>(rootView, missingId) ?: return@run
            missingId = 2131363192
            val fourthRadioButton = ViewBindings.findChildViewById<RadioButton>(rootView, missingId) ?: return@run
            missingId = 2131363195
            val radioGroup = ViewBindings.findChildViewById<RadioGroup>(rootView, missingId) ?: return@run
            // Reached only once all seven views exist; the root must be a ConstraintLayout for the
            // cast to succeed.
            binding = o_2(rootView as ConstraintLayout, firstButton, secondButton, firstRadioButton,
                secondRadioButton, thirdRadioButton, fourthRadioButton, radioGroup, 4)

            // Confirm Button
            firstButton.setOnClickListener {
                setFragmentResult( PasswordTypeClickListener.REQUEST_KEY, Bundle().apply {
                    // Sends -1 if no radio button is checked.
                    putInt(PasswordTypeClickListener.SELECTED_KEY, (binding.i as RadioGroup).checkedRadioButtonId )
                })
                dismiss()
            }

            // selected radio button
            (binding.i as RadioGroup).check( args.selected.id )

            // Cancel Button
            (binding.d as MaterialButton).setOnClickListener {
                dismiss()
            }

            return binding.a()
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

}
