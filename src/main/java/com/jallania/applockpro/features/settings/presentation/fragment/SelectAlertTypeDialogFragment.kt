/*
 * Shows a bottom-sheet style dialog with a radio group of alert types and two buttons wired to
 * SelectAlertTypeClickListener, and logs a screen visit. onCreateView builds the binding from the
 * inflated layout, and onStart stretches the dialog window to full width. onViewCreated then
 * pre-selects the radio button whose ID comes from the navigation arguments.
 */
package com.jallania.applockpro.features.settings.presentation.fragment

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import bindings.DialogSelectAlertTypeBinding
import com.google.android.material.button.MaterialButton
import com.jallania.applockpro.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.settings.listeners.SelectAlertTypeClickListener
import app.settings.listeners.SelectAlertTypeDialogFragmentArgs
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade

@AndroidEntryPoint
class SelectAlertTypeDialogFragment : Hilt_SelectAlertTypeDialogFragment() {
    /**
     * Set only in onCreateView, which runs before onViewCreated reads it.
     */
    lateinit var binding: DialogSelectAlertTypeBinding

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    override fun getTheme() = R.style.CustomBottomSheetDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, so full width and content height set here take
        // effect; the ?. calls skip this when the fragment has no dialog.
        dialog?.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * navArgs reads the fragment's arguments lazily on first access, so this must not be touched
     * before the arguments are set; it holds navigation arguments, not a ViewModel.
     */
    private val viewModel by navArgs<SelectAlertTypeDialogFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val alertTypeModelList = viewModel.selectAlertTypeModel
        // The model's id is used directly as the view ID to check, so it must match one of the
        // group's radio buttons for a selection to appear.
        binding.group.check(alertTypeModelList.id)
        binding.btnFailAttempts.setOnClickListener(
            SelectAlertTypeClickListener(this, 0)
        )
        binding.btnClose.setOnClickListener(
            SelectAlertTypeClickListener(this, 1)
        )

        analyticsFacade.visitScreen("Select Alert Type Dialog Screen")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = layoutInflater.inflate(2131558890, null, false)
        // Binds every required child view; the first missing ID is reported
        var missingId = 2131362156
        val btnFailAttempts = ViewBindings.findChildViewById<View>(rootView, 2131362156) as MaterialButton?
        if (btnFailAttempts != null) {
            missingId = 2131362186
            val btnClose = ViewBindings.findChildViewById<View>(rootView, 2131362186) as MaterialButton?
            if (btnClose != null) {
                missingId = 2131363713
                // Both radio buttons are only checked for presence; the group reaches them as its
                // children.
                if ((ViewBindings.findChildViewById<View>(rootView, 2131363713) as RadioButton?) != null) {
                    missingId = 2131363714
                    if ((ViewBindings.findChildViewById<View>(rootView, 2131363714) as RadioButton?) != null) {
                        missingId = 2131363715
                        val group = ViewBindings.findChildViewById<View>(rootView, 2131363715) as RadioGroup?
                        if (group != null) {
                            val root = rootView as ConstraintLayout
                            binding = DialogSelectAlertTypeBinding(root, btnFailAttempts, btnClose, group, 15)
                            return root
                        }
                    }
                }
            }
        }
        // missingId names the first absent view. For example, if btnFailAttempts is found but
        // btnClose is not, the message names btnClose's resource.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
