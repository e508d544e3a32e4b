/*
 * Lets the user pick one of four password types in a dialog. The radio group starts on the id of
 * the passed-in model. OK turns the checked button into a PasswordTypeMapper result and hands it
 * to PasswordTypeViewModel.select, then closes the dialog; Cancel closes it without selecting.
 */
package com.torlelix.applocker.presentation.lock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import com.torlelix.applocker.R
import com.torlelix.applocker.databinding.LayoutDialogFragmentSelectPassTypeBinding
import dagger.hilt.android.AndroidEntryPoint
import datamanager.SettingsDataManager
import datamanager.ThemeDataManager
import javax.inject.Inject

@AndroidEntryPoint
class SelectPasswordTypeDialogFragment : DialogFragment() {

    private lateinit var binding: LayoutDialogFragmentSelectPassTypeBinding

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    @Inject
    lateinit var themeDataManager: ThemeDataManager


    /**
     * Read lazily from the fragment arguments on first use in onCreateView.
     */
    private val args by navArgs<SelectPasswordTypeDialogFragmentArgs>()

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog window exists, to stretch it to full width while
        // keeping its height to its content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = LayoutDialogFragmentSelectPassTypeBinding.inflate(layoutInflater)

        binding.btnCancel.setOnClickListener {
            dismiss()
        }


        // The model's id is used directly as a view id, so it must be one of btnItem1 to btnItem4
        // for a button to show as checked.
        binding.radioGroup.check(args.passwordTypeModel.id)

        binding.btnOk.setOnClickListener {

            // If nothing is checked, no branch matches, so nothing is selected, though the dialog
            // still closes.
            when (binding.radioGroup.checkedRadioButtonId) {
                R.id.btnItem1 -> {
                    PasswordTypeViewModel.select(PasswordTypeMapper().toPattern())
                }
                R.id.btnItem2 -> {
                    PasswordTypeViewModel.select(PasswordTypeMapper().toPin())
                }
                R.id.btnItem3 -> {
                    PasswordTypeViewModel.select(PasswordTypeMapper().toPassword())
                }
                R.id.btnItem4 -> {
                    PasswordTypeViewModel.select(PasswordTypeMapper().toNone())
                }

            }

            dismiss()
        }



        return binding.root
    }

    override fun getTheme(): Int = R.style.FullScreenDialog

}
