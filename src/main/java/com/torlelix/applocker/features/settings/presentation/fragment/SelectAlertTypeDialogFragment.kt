/*
 * Lets the user pick an alert type from a radio group and hands the choice back through the
 * Fragment Result API. The navigation argument decides which button starts checked. Confirm posts
 * the group's checked id under AlertTypeClickListener.REQUEST_KEY and dismisses. Cancel only
 * dismisses, so the caller receives nothing.
 */
package com.torlelix.applocker.features.settings.presentation.fragment

import layouts.AlertTypeDialogBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import screens.AlertTypeClickListener
import screens.SelectAlertTypeDialogFragmentArgs
import com.torlelix.applocker.R
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectAlertTypeDialogFragment : Hilt_SelectAlertTypeDialogFragment() {

    /**
     * Set in onCreateView once all five views are found; onViewCreated relies on that order.
     */
    private lateinit var binding: AlertTypeDialogBinding

    private val args by navArgs<SelectAlertTypeDialogFragmentArgs>()

    companion object {

        const val DEFAULT_ARG = 0

    }

    /**
     * Styles the dialog window with DialogTheme instead of the default dialog theme.
     */
    override fun getTheme(): Int {
        return R.style.DialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onStart() {
        super.onStart()

        // Dialog width, applied once the dialog window exists
        dialog?.window?.setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = layoutInflater.inflate(2131558647, null, false)
        // Look up each required view; the id being looked up is kept for the error message
        var missingId = 2131362059
        // Uses the same lookup pattern as the settings fragment: the first missing view exits run,
        // and the throw reports its resource name.
        run {
            val firstButton = ViewBindings.findChildViewById<MaterialButton>(rootView, missingId) ?: return@run
            missingId = 2131362075
            val secondButton = ViewBindings.findChildViewById<MaterialButton>(rootView, missingId) ?: return@run
            missingId = 2131363193
            val firstRadioButton = ViewBindings.findChildViewById<RadioButton>(rootView, missingId) ?: return@run
            missingId = 2131363194
            val secondRadioButton = ViewBindings.findChildViewById<RadioButton>(rootView, missingId) ?: return@run
            missingId = 2131363195
            val radioGroup = ViewBindings.findChildViewById<RadioGroup>(rootView, missingId) ?: return@run
            binding = AlertTypeDialogBinding(rootView as ConstraintLayout, firstButton, secondButton,
                firstRadioButton, secondRadioButton, radioGroup, 9)
            return binding.root
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    /**
     * The argument's id has to match one of this layout's radio buttons for a button to appear
     * preselected.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // selected radio button
        binding.radioGroup.check( args.selected.id )

        // confirm button
        binding.btnConfirm.setOnClickListener {
            // The result is stored before dismiss, so it survives the dialog going away; the
            // registered listener receives it once its lifecycle is started.
            setFragmentResult( AlertTypeClickListener.REQUEST_KEY, Bundle().apply {
                // checkedRadioButtonId is -1 when no button is checked, and that value is sent
                // unchanged.
                putInt(AlertTypeClickListener.SELECTED_KEY, binding.radioGroup.checkedRadioButtonId )
            })
            dismiss()
        }

        // cancel button
        binding.btnCancel.setOnClickListener {
            dismiss()
        }

    }

}
