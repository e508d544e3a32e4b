/*
 * Shows a full-width dialog with three radio options. It preselects the option whose id comes from
 * its navigation argument. OK maps the checked radio id to the matching IntruderOptionsLoader
 * method and passes the result to ActionDispatcher.dispatch, and OK and Cancel both dismiss the
 * dialog.
 */
package com.torlelix.applocker.presentation.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint

import com.torlelix.applocker.R
import com.torlelix.applocker.databinding.LayoutDialogFragmentSelectAlertTypeBinding
import com.torlelix.applocker.presentation.view.ActionDispatcher

import alert.IntruderOptionsLoader

@AndroidEntryPoint
class SelectAlertTypeDialogFragment : DialogFragment() {
    /**
     * selectAlertTypeModel.id is passed straight to radioGroup.check, so it must be the id of one
     * of the group's radio buttons for any option to appear selected.
     */
    private val args: SelectAlertTypeDialogFragmentArgs by navArgs()
    private lateinit var binding: LayoutDialogFragmentSelectAlertTypeBinding
    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart. Setting the layout here makes the dialog fill the
        // screen width, while its height wraps its content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = LayoutDialogFragmentSelectAlertTypeBinding.inflate(layoutInflater)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.radioGroup.check(args.selectAlertTypeModel.id)
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnOk.setOnClickListener {
            // If no button is checked (-1), no branch runs and nothing is dispatched, but the
            // dialog is still dismissed.
            when (binding.radioGroup.checkedRadioButtonId) {
                R.id.rbOption1 -> {
                    val ctx = requireContext()
                    // A new loader is built from the current context on each click.
                    val actions = IntruderOptionsLoader(ctx).loadOption1()
                    ActionDispatcher.dispatch(actions)
                }
                R.id.rbOption2 -> {
                    val ctx = requireContext()
                    val actions = IntruderOptionsLoader(ctx).loadOption2()
                    ActionDispatcher.dispatch(actions)
                }
                R.id.rbOption3 -> {
                    val ctx = requireContext()
                    val actions = IntruderOptionsLoader(ctx).loadOption3()
                    ActionDispatcher.dispatch(actions)
                }
            }
            dismiss()
        }
    }
    /**
     * This theme applies to the dialog together with the width set in onStart.
     */
    override fun getTheme(): Int = R.style.FullWidthDialog
}
