/*
 * Shows a full-width dialog asking the user to allow notifications, which cannot be closed by
 * tapping outside it or pressing back. onCreateView binds two required buttons from the layout and
 * fails on any missing view. The first button opens the app's settings through
 * openAppSettingsForNotificationPermission, and the second button dismisses the dialog.
 */
package com.jallania.applockpro.features.settings.presentation.fragment

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.jallania.applockpro.R
import notificationdialog.AllowNotificationDialogBinding

class AllowNotificationDialogFragment : DialogFragment() {

    private lateinit var binding: AllowNotificationDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout is inflated without a parent, so the window size is set separately in
        // onStart.
        val rootView = layoutInflater.inflate(R.layout.allow_notification_dialog, null, false)

        // Builds the exception for a required view that is absent, naming the missing resource.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val firstButton = ViewBindings.findChildViewById<View>(rootView, R.id.first_button) as MaterialButton?
            ?: throw missingView(R.id.first_button)
        val secondButton = ViewBindings.findChildViewById<View>(rootView, R.id.second_button) as MaterialButton?
            ?: throw missingView(R.id.second_button)
        // These lookups only check that the image and text views exist; the binding keeps only the
        // root and the two buttons.
        ViewBindings.findChildViewById<View>(rootView, R.id.imageview_dialog) as ImageView?
            ?: throw missingView(R.id.imageview_dialog)
        ViewBindings.findChildViewById<View>(rootView, R.id.textview_dialog_description) as TextView?
            ?: throw missingView(R.id.textview_dialog_description)
        ViewBindings.findChildViewById<View>(rootView, R.id.textview_dialog_title) as TextView?
            ?: throw missingView(R.id.textview_dialog_title)

        binding = AllowNotificationDialogBinding(
            rootView as ConstraintLayout,
            firstButton,
            secondButton,
            16
        )
        // Back presses and outside taps no longer close the dialog, so the second button is the
        // only way this code dismisses it.
        isCancelable = false
        return binding.root
    }

    /**
     * The window exists by onStart, so the layout set here applies, with the height wrapping the
     * content.
     */
    override fun onStart() {
        super.onStart()
        // set dialog to match parent
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.secondButton.setOnClickListener {
            dismiss()
        }

        binding.firstButton.setOnClickListener {
            // Dismiss is not called here, so the dialog stays open after the settings screen is
            // opened.
            openAppSettingsForNotificationPermission(requireContext())
        }
    }

    /**
     * DialogFragment reads this style when it creates the dialog.
     */
    override fun getTheme(): Int {
        return R.style.AllowNotificationDialog

    }
}
