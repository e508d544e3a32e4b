/*
 * Shows a dialog that the user cannot cancel, with a layout inflated by hand. Four required child
 * views are checked before the dialog is shown. onCreateView stores them in a holder kept in
 * binding, onViewCreated fills the message text from two string resources, and onDestroyView
 * clears the holder. onCreateDialog removes the title bar and makes the window background
 * transparent so the layout draws its own background. onStart then stretches the window to full
 * width.
 */
package com.jallania.applockpro.features.websiteBlocker

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.jallania.applockpro.R
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.bridge.b_2

class WebsiteBlockerDialog : DialogFragment() {

    /**
     * Non-null only from the end of onCreateView until onDestroyView, and null at all other times.
     */
    private var binding: b_2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and taps outside the dialog do not dismiss it.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Must be requested before the dialog's content view is set, which happens after
            // onCreateDialog returns.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_website_blocker, container, false)
        // Bind the required child views, remembering which one was looked up last
        var missingId = 2131362156
        val firstButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362156)
        if (firstButton != null) {
            missingId = 2131362185
            val secondButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362185)
            if (secondButton != null) {
                missingId = 2131362814
                val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362814)
                if (imageView != null) {
                    missingId = 2131364254
                    val messageView = ViewBindings.findChildViewById<TextView>(view, 2131364254)
                    if (messageView != null) {
                        // The cast assumes the layout root is a ConstraintLayout. Any other root
                        // type throws ClassCastException here.
                        val root = view as ConstraintLayout
                        binding = b_2(root, firstButton, secondButton, imageView, messageView)
                        return root
                    }
                }
            }
        }
        // missingId names the first lookup that returned null. For example, if both buttons are
        // found but the image view is not, the image view's resource name appears in the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the holder does not outlive the destroyed view.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, after the dialog window exists, giving full width and a height that fits
        // the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe to assert, because onCreateView either sets binding before returning or throws.
        val dialogBinding = binding!!

        val permissionName = getString(R.string.str_web_blocker)
        // The web blocker label is put into the format string's placeholder to build the message.
        val message = getString(R.string.str_allow_displaying_over_other_apps, permissionName)

        (dialogBinding.d as TextView).text = message
    }
}
