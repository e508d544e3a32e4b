/*
 * Shows a non-cancelable, full-width dialog confirming permissions are done. onCreateView inflates
 * the layout and builds the binding, onStart widens the window, and onViewCreated logs a screen
 * visit, fills the message from an HTML string and wires the button. The host should set
 * onContinueClick before the user taps, because the button runs it (if set) and then always
 * dismisses.
 */
package com.jallania.applockpro.features.main.presentation.fragment

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import dialogs.AllowNotificationDialogBinding
import javax.inject.Inject
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade

@AndroidEntryPoint
class PermissionSuccessDialog : Hilt_PermissionSuccessDialog() {
  var binding: AllowNotificationDialogBinding? = null
  /**
   * The button invokes this before dismissing; if it is still null when tapped, the dialog just
   * closes.
   */
  var onContinueClick: (() -> Unit)? = null

  @Inject
  lateinit var analyticsFacade: AnalyticsFacade

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(2131558718, container, false)
    // Each required child is looked up in turn; the id of the first missing one is reported.
    var missingId = 2131362170
    val button = ViewBindings.findChildViewById<View>(view, 2131362170) as MaterialButton?
    if (button != null) {
      // The second child is only checked for presence; it is not passed to the binding.
      missingId = 2131362467
      if (ViewBindings.findChildViewById<View>(view, 2131362467) as TextView? != null) {
        missingId = 2131364126
        val messageText = ViewBindings.findChildViewById<View>(view, 2131364126) as TextView?
        if (messageText != null) {
          binding = AllowNotificationDialogBinding(view as LinearLayout, button, messageText, 17)
          // Back presses and outside touches do not close the dialog, so the button's dismiss() is
          // its own way out.
          isCancelable = false
          return binding!!.root
        }
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onStart() {
    super.onStart()
    // Done in onStart because the dialog's window exists by then; this width replaces the theme's
    // default.
    dialog?.window?.setLayout(
      WindowManager.LayoutParams.MATCH_PARENT,
      WindowManager.LayoutParams.WRAP_CONTENT
    )
  }

  override fun onViewCreated(
    view: View, savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    analyticsFacade.visitScreen(
      "Permissions Completed"
    )
    (binding!!.button as MaterialButton).setOnClickListener { onContinueClick?.invoke(); dismiss() }
    (binding!!.messageText as TextView).text =
      Html.fromHtml(getString(2132018603), Html.FROM_HTML_MODE_LEGACY)
  }

  override fun getTheme(): Int = 2132083142
}
